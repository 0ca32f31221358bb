/*
 * Shows a shop's goods in a row layout chosen by the caller, filling in the name, a ￥-prefixed
 * current price, a paid-count line and the main image.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    private Context mContext;

    public ShopGoodsAdapter(int layoutResId, Context context, List<GoodsInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_current_price, "￥" + item.getCurrentPrice());
        helper.setText(R.id.tv_pay_count, item.getTradeCount() + "人付款");

        // Glide loads asynchronously into the recycled ImageView, and with(mContext) ties the
        // request to that context's lifecycle. The options come from GlideUtils.getRadioOptions
        // with 5 as the second argument.
        Glide.with(mContext).load(item.getImageUrl())
                .apply(GlideUtils.getRadioOptions(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_main_image));
    }
}
