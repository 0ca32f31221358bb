/*
 * Binds each CommentInfo to a row showing the customer name, a round-cropped avatar, the comment
 * text and a grid of comment images. The image field is one semicolon-separated string. It is
 * split per bind and handed to a new CommentImageAdapter for that row's grid, or the grid is
 * hidden when the string is empty.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.CommentInfo;

import java.util.Arrays;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

    private Context mContext;

    public CommentAdapter(int layoutResId, Context mContext, List<CommentInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        helper.setText(R.id.tv_customer_name, item.getCustomerName());
        //使用Glide加载图片
        Glide.with(mContext).load(item.getHeadImage())
                .apply(GlideUtils.getRoundOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_head_image));
        helper.setText(R.id.tv_content, item.getContent());

        CustomGridView imageListView = helper.getView(R.id.gv_comment_image);
        String images = item.getImages();
        // 评论图片以分号分隔
        if (CoreUtils.isNotEmpty(images)) {
            // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" gives two images, but
            // "a;;b" keeps an empty URL in the middle. Arrays.asList gives a fixed-size list.
            List<String> imageList = Arrays.asList(images.split(";"));
            imageListView.setVisibility(View.VISIBLE);
            imageListView.setAdapter(new CommentImageAdapter(mContext, imageList));
        } else {
            // Rows are reused, so the grid must be hidden here; otherwise a comment with no images
            // would show the previous comment's grid.
            imageListView.setVisibility(View.GONE);
        }

    }
}
