/*
 * Shows shopping-cart goods with a checkbox, image, name and ￥-prefixed price in a row layout
 * chosen by the caller.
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

public class ShoppingCarAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    private Context mContext;

    public ShoppingCarAdapter(int layoutResId, Context context, List<GoodsInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {

        // The checkbox shows item.isChecked() on each bind. addOnClickListener only routes taps on
        // it to the adapter's item-child click listener, so changing the flag and refreshing the
        // row are left to whoever handles that callback.
        helper.setChecked(R.id.cb_checkbox, item.isChecked());
        helper.addOnClickListener(R.id.cb_checkbox);

        Glide.with(mContext).load(item.getImageUrl()).apply(GlideUtils.getRadioOptions(mContext, 0))
                .into((ImageView) helper.getView(R.id.iv_main_image));
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_current_price, "￥" + item.getCurrentPrice());

    }
}
