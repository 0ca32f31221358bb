/*
 * Supplies one image view per comment image URL to a grid, loading each URL with Glide. getView
 * follows the view-holder pattern: it inflates comment_image_item only when no convertView is
 * passed, and it caches the ImageView in the view's tag. On every call it rebinds the URL for the
 * given position. Item ids are simply positions.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrotro.wixhapp.R;

import java.util.List;

/**
 * 评论的图片
 *
 */
public class CommentImageAdapter extends BaseAdapter {

    private Context context;
    private List<String> imageList;

    // 在构造函数中通过context获取LayoutInflater，在getView()中用它为convertView加载布局
    private LayoutInflater layoutInflater;

    public CommentImageAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position means ids are not stable when the list changes.
        return position;
    }

    /**
     * 使用ViewHolder存放控件
     */
    class ViewHolder{
        ImageView ivMainImage;
    }

    /**
     * 设置监听
     * @param onItemClickListener 点击监听
     */
    public void setOnItemClickListener(CommentImageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // 自定义接口
    private CommentImageAdapter.OnItemClickListener onItemClickListener;

    // 创建ItemClick接口
    public interface OnItemClickListener {

        void onItemClick(View view, String imageUrl, int position);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentImageAdapter.ViewHolder viewHolder;
        if(convertView == null){
            //通过LayoutInflater获取一个item，然后赋给对应的convertView
            convertView = layoutInflater.inflate(R.layout.comment_image_item,null);
            //创建一个ViewHolder
            viewHolder = new CommentImageAdapter.ViewHolder();

            //并将convertView中的View都对应的赋给ViewHolder中的View对应好
            viewHolder.ivMainImage = convertView.findViewById(R.id.iv_comment_image);
            //通过setTag将viewHolder与convertView绑定起来。
            convertView.setTag(viewHolder);
        }else{
            //然后通过getTag将viewHolder提取出来
            viewHolder = (CommentImageAdapter.ViewHolder) convertView.getTag();
        }

        //那么同样的对于viewHolder中的View就不用再调用findViewByID()了
        //你直接通过viewHolder调用你想要的控件，设置对应的属性就ok了
        String imageUrl = imageList.get(position);

        // The placeholder shows until the load finishes, and the image is then center-cropped.
        // Because the target is the recycled ImageView, a new load replaces any pending load for
        // an earlier position.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.image_placeholder) // 占位图
                .centerCrop()
                .into(viewHolder.ivMainImage);

        return convertView;
    }
}
