/*
 * Fills one message row with its creation time, article title and description, each shown as
 * stored with no formatting.
 */
package com.telrotro.wixhapp.fragment.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.notice.MessageInfo;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    private Context mContext;

    public MessageAdapter(int layoutResId, Context mContext, List<MessageInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.message_time, item.getCreateTime());
        helper.setText(R.id.article_title, item.getArticleTitle());
        helper.setText(R.id.article_desc, item.getArticleDesc());
    }
}
