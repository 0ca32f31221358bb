package com.telrotro.core.thirdlib.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;

/**
 * The Glide options the app loads its images with.
 */
public class GlideUtils {

    /** Cached, with a grey placeholder while loading and on failure. */
    public static RequestOptions getOptions(Context context) {
        return new RequestOptions().placeholder(R.mipmap.ic_empty_page).error(R.mipmap.ic_empty_page)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /** Centre-cropped with 4dp rounded corners. */
    public static RequestOptions getRadioOptions(Context context) {
        return getRadioOptions(context, 4);
    }

    /** Centre-cropped with corners rounded by radius dp (0: square corners). */
    public static RequestOptions getRadioOptions(Context context, int radius) {
        return radius > 0 ? getOptions(context).transform(new CenterCrop(), new RoundedCorners(CoreUtils.dipToPix1els(radius, context)))
                : getOptions(context).centerCrop();
    }

    /** Cropped to a circle, for avatars. */
    public static RequestOptions getRoundOptions(Context context) {
        return getOptions(context).placeholder(R.drawable.hd_default_avatar).error(R.drawable.hd_default_avatar).circleCrop();
    }
}
