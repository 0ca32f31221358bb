package com.telrotro.core.thirdlib.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner image (a URL) with Glide, stretched to the whole view.
 */
public class GlideImageFullLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(path).apply(GlideUtils.getOptions(context)).into(imageView);
    }
}
