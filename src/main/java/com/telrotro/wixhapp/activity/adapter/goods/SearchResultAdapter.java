/*
 * Binds SearchResult items to a row layout chosen by the caller. convert writes nothing into the
 * row, so each row appears exactly as its layout was inflated.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.wixhapp.entity.goods.SearchResult;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    private Context mContext;

    public SearchResultAdapter(int layoutResId, Context context, List<SearchResult> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {

    }
}
