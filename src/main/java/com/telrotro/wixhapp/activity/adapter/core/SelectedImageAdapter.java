/*
 * Binds the photos chosen for upload to grid cells. Each cell is inflated from
 * layout_selected_image_item or recycled. Glide loads the photo's local path into the cell's image
 * view with the options from GlideUtils.getRadioOptions. A tap passes the photo and its position
 * to the listener.
 */
package com.telrotro.wixhapp.activity.adapter.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.UploadImage;

import java.util.List;

/**
 * Grid of the photos picked for upload, shown from their local files; a tap hands the photo to the
 * listener.
 */
public class SelectedImageAdapter extends BaseAdapter {

    /**
     * Kept because every Glide load in getView starts from this context.
     */
    private Context context;

    private LayoutInflater layoutInflater;

    /**
     * The caller's list is held by reference and not copied, so after adding or removing photos
     * the caller must call notifyDataSetChanged for the grid to match.
     */
    private List<UploadImage> imageList;

    private OnItemClickListener onItemClickListener;

    public SelectedImageAdapter(Context context, List<UploadImage> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int i) {
        return imageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids shift when a photo is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_selected_image_item, viewGroup, false);
        }
        final UploadImage uploadImage = imageList.get(position);
        ImageView ivImage = view.findViewById(R.id.iv_selected_image);
        // Glide gets the recycled image view on every bind, which replaces any load still running
        // for the cell's previous photo.
        Glide.with(context).load(uploadImage.getLocalImageUrl()).apply(GlideUtils.getRadioOptions(context)).into(ivImage);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until setOnItemClickListener is called, and taps before then do
                // nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, uploadImage, position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, UploadImage uploadImage, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
