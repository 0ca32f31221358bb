/*
 * Binds a GoodsInfo to one goods row: its image, category, name, price, company and payment count.
 */
package com.telrotro.wixhapp.fragment.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    private Context mContext;

    public GoodsListAdapter(int layoutResId, Context mContext, List<GoodsInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        Glide.with(mContext).load(item.getImageUrl()).apply(GlideUtils.getRadioOptions(mContext)).into((ImageView) helper.getView(R.id.iv_main_image_goods));
        helper.setText(R.id.tv_goods_type, item.getCategoryName());
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // The price is appended after a "￥" sign exactly as getCurrentPrice turns into text, with
        // no rounding or formatting.
        helper.setText(R.id.tv_current_price, "￥"+item.getCurrentPrice());
        // Builds the area in brackets followed by the company, so area "A" and company "B" read
        // "(A)B".
        helper.setText(R.id.tv_company_name, "(" + item.getAreaName() + ")" + item.getCompanyName());
        // The trade count is followed by "人付款" (people paid), so 12 reads "12人付款".
        helper.setText(R.id.tv_pay_count, item.getTradeCount() + "人付款");
    }
}
