package com.telrotro.core.thirdlib.takephoto;

import android.content.Context;
import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;

/**
 * Settings for taking and picking photos.
 */
public class TakePhotoUtils {

    /** A new file in the cache folder for a photo to be written to. */
    public static Uri getImageUri(Context context) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }

    /** Picks with TakePhoto's own gallery when withOwnGallery is true; photos are turned upright. */
    public static void configTakePhotoOption(TakePhoto takePhoto, boolean withOwnGallery) {
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(withOwnGallery).setCorrectImage(true).create());
    }

    /** A square crop to 400x400 for a head photo, with TakePhoto's own crop when withOwnCrop is true. */
    public static CropOptions getHeadPhotoCropOptions(boolean withOwnCrop) {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setOutputX(400).setOutputY(400)
                .setWithOwnCrop(withOwnCrop).create();
    }
}
