/*
 * Shows goods in a RecyclerView with two row layouts, chosen per item by the type code each
 * GoodsInfo reports, as BaseMultiItemQuickAdapter requires of its items. The constructor maps the
 * COMMON and EMCEE codes to their layouts. convert fills the fields both layouts share through
 * commonConvert, and for EMCEE rows it also sets the description and favorable rate.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.GoodsLayoutTypeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

public class GoodsMultiAdapter extends BaseMultiItemQuickAdapter<GoodsInfo, BaseViewHolder> {

    private Context mContext;

    public GoodsMultiAdapter(Context context, List<GoodsInfo> goodsInfoList) {
        super(goodsInfoList);
        this.mContext = context;
        addItemType(GoodsLayoutTypeEnum.COMMON.getCode(), R.layout.goods_common_item);
        addItemType(GoodsLayoutTypeEnum.EMCEE.getCode(), R.layout.goods_emcee_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        // The holder's view type is the code registered in the constructor, and formEnum turns it
        // back into the enum for the switch.
        final int itemType = helper.getItemViewType();

        this.commonConvert(helper, item);

        switch (GoodsLayoutTypeEnum.formEnum(itemType)){
            case COMMON:
                break;
            case EMCEE:
                helper.setText(R.id.tv_goods_desc, item.getGoodsDesc());
                // The rate is a fraction held as a string, shown as a percent with one decimal,
                // e.g. "0.5" shows as 好评率50.0%. Otherwise the fixed 0% text is shown.
                if(CoreUtils.isNotEmpty(item.getFavorableRate())){
                    // Rounding happens at tenths of a percent: "0.4567" gives 456.7, which rounds
                    // to 457 and shows as 45.7. A non-numeric string makes parseDouble throw
                    // NumberFormatException.
                    helper.setText(R.id.tv_favorable_rate,
                            "好评率" + Math.round(Double.parseDouble(item.getFavorableRate()) * 1000) / 10.0 + "%");
                } else {
                    helper.setText(R.id.tv_favorable_rate, "好评率 0%");
                }
                break;
        }
    }

    private void commonConvert(BaseViewHolder helper, GoodsInfo item){
        // SearchResultMultiAdapter shows this view in the same layouts, so it is hidden here on
        // every bind.
        helper.getView(R.id.tv_goods_type).setVisibility(View.GONE);

        Glide.with(mContext).load(item.getImageUrl())
                .apply(GlideUtils.getRadioOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_main_image_goods));

        helper.setText(R.id.tv_goods_name, item.getGoodsName());

        // Both text lines are built by string concatenation, so a null price or area name appears
        // as the text "null".
        helper.setText(R.id.tv_current_price, "￥" + item.getCurrentPrice());

        helper.setText(R.id.tv_company_name, "(" + item.getAreaName() + ")"
                + item.getCompanyName());

        helper.setText(R.id.tv_pay_count, item.getTradeCount() + "人付款");
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }
}
