/*
 * Shows past search keys in a list whose row layout the caller passes in. That layout must contain
 * a tv_search_key TextView, which convert fills with each record's key.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.SearchRecord;

import java.util.List;

public class SearchRecordAdapter extends BaseQuickAdapter<SearchRecord, BaseViewHolder> {

    private Context mContext;

    public SearchRecordAdapter(int layoutResId, Context context, List<SearchRecord> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecord item) {
        helper.setText(R.id.tv_search_key, item.getSearchKey());
    }
}
