/*
 * Fills one message-category row with its name and description, and picks an icon and an official
 * tag from the category code.
 */
package com.telrotro.wixhapp.fragment.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.MessageTypeEnum;
import com.telrotro.wixhapp.entity.notice.MessageCategory;

import java.util.List;

public class MessageCategoryAdapter extends BaseQuickAdapter<MessageCategory, BaseViewHolder> {

    private Context mContext;

    public MessageCategoryAdapter(int layoutResId, Context mContext, List<MessageCategory> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCategory item) {
        helper.setText(R.id.msg_title, item.getCategoryName());
        helper.setText(R.id.msg_desc, item.getCategoryDesc());

        // Only the XI_TONG and KE_FU codes are matched. For any other code, the icon and
        // tv_guangfang keep whatever the holder last showed.
        if (item.getCategoryCode() == MessageTypeEnum.XI_TONG.getCode()) {
            helper.setImageDrawable(R.id.msg_image, ContextCompat.getDrawable(mContext, R.mipmap.icon_xitong));
            // 官方
            helper.setVisible(R.id.tv_guangfang, false);
        } else if (item.getCategoryCode() == MessageTypeEnum.KE_FU.getCode()) {
            // Of the two matched codes, only KE_FU shows the official tag.
            helper.setImageDrawable(R.id.msg_image, ContextCompat.getDrawable(mContext, R.mipmap.icon_kefu));
            // 官方
            helper.setVisible(R.id.tv_guangfang, true);
        }
    }

}
