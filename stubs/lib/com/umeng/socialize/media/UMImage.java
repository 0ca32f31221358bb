// Stand-in for Umeng share (a share service, not rebuilt here): an image to share, by URL; nothing is sent, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
