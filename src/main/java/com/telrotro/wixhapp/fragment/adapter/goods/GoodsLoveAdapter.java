/*
 * Binds each GoodsLove favourite to a row with its image, goods name and price. The favourite type
 * is fixed per adapter when it is constructed. For the SHANG_PING type, every row's company-name
 * label is blanked; for other types the label is left as the layout sets it.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.LoveTypeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsLove;

import java.util.List;

public class GoodsLoveAdapter extends BaseQuickAdapter<GoodsLove, BaseViewHolder> {

    private Context mContext;
    private int loveType;

    public GoodsLoveAdapter(int layoutResId, Context mContext, List<GoodsLove> data, int loveType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.loveType = loveType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLove goodsLove) {
        //使用Glide加载图片
        Glide.with(mContext).load(goodsLove.getImageUrl())
                .apply(GlideUtils.getRadioOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_main_image));
        if (loveType == LoveTypeEnum.SHANG_PING.getCode()) {
            helper.setText(R.id.tv_company_name, "");
        }
        // String.valueOf turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tv_goods_name, String.valueOf(goodsLove.getGoodsName()));
        // The price is appended as-is, so 12.5 shows as ￥12.5, with no rounding or fixed decimals.
        helper.setText(R.id.tv_order_fee, "￥" + goodsLove.getCurrentPrice());
    }
}
