// Stand-in for youth Banner 1.4 (not served by any registry here): told which banner image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the 0-based index in the image list. */
    void OnBannerClick(int position);
}
