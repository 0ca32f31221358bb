/*
 * Shows search results with the same two goods layouts as GoodsMultiAdapter, picking one per item
 * by its type code. convert always runs commonConvert, which makes the goods-type label visible
 * and loads the item's goodsUrl image with GlideUtils.getRadioOptions. Neither COMMON nor EMCEE
 * rows get any further fields.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.GoodsLayoutTypeEnum;
import com.telrotro.wixhapp.entity.goods.SearchResult;

import java.util.List;

public class SearchResultMultiAdapter extends BaseMultiItemQuickAdapter<SearchResult, BaseViewHolder> {

    private Context mContext;

    public SearchResultMultiAdapter(Context context, List<SearchResult> searchResultList) {
        super(searchResultList);
        this.mContext = context;
        addItemType(GoodsLayoutTypeEnum.COMMON.getCode(), R.layout.goods_common_item);
        addItemType(GoodsLayoutTypeEnum.EMCEE.getCode(), R.layout.goods_emcee_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        final int itemType = helper.getItemViewType();

        this.commonConvert(helper, item);

        switch (GoodsLayoutTypeEnum.formEnum(itemType)){
            case COMMON:
                break;
            case EMCEE:
                break;
        }
    }

    private void commonConvert(BaseViewHolder helper, SearchResult item){
        // This is set on every bind rather than left to the layout's default, because
        // GoodsMultiAdapter hides this same view in these layouts.
        helper.getView(R.id.tv_goods_type).setVisibility(View.VISIBLE);

        Glide.with(mContext).load(item.getGoodsUrl())
                .apply(GlideUtils.getRadioOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_main_image_goods));
    }

    @Override
    protected void addItemType(int type, int layoutResId) {
        super.addItemType(type, layoutResId);
    }
}
