/*
 * Binds each GoodsCase to a row showing the case image, the case title and a favourite marker. The
 * image is loaded by Glide using GlideUtils.getRadioOptions. The marker's icon and label colour
 * are chosen by comparing the case's isLove value with BooleanEnum.TRUE.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.BooleanEnum;
import com.telrotro.wixhapp.entity.goods.GoodsCase;

import java.util.List;

/**
 * 商品案例
 *
 */
public class GoodsCaseAdapter extends BaseQuickAdapter<GoodsCase, BaseViewHolder> {

    private Context mContext;

    public GoodsCaseAdapter(int layoutResId, Context mContext, List<GoodsCase> data) {
        super(layoutResId, data);
        // The context is kept for Glide loads and for resolving colours in convert.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCase goodsCase) {
        //使用Glide加载图片
        Glide.with(mContext).load(goodsCase.getCaseImgrl())
                .apply(GlideUtils.getRadioOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_main_image));
        // The title is set on every bind, so a reused row never keeps an earlier case's title.
        helper.setText(R.id.tv_case_title, goodsCase.getCaseTitle());
        // An isLove of BooleanEnum.TRUE sets the favourite icon and colour; other values set the
        // layout's normal ones, so a reused row does not keep them.
        if (goodsCase.getIsLove() == BooleanEnum.TRUE.getCode()) {
            // The selected icon is paired with colorPrimary text and the normal icon with
            // black_color_grey, so the icon and the label always show the same state.
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.icon_coll_selected);
            helper.setTextColor(R.id.tv_shoucang, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            helper.setImageResource(R.id.iv_shoucang, R.mipmap.icon_coll_normal);
            helper.setTextColor(R.id.tv_shoucang, ContextCompat.getColor(mContext, R.color.black_color_grey));
        }
    }
}
