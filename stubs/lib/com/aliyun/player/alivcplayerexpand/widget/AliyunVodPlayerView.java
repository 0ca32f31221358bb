// Stand-in for the Aliyun VOD player (a device video service, not rebuilt here): a black view that takes the source and the play calls and plays nothing.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.source.VidSts;

public class AliyunVodPlayerView extends FrameLayout {
    private int screenCostingVolume;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVidSts(VidSts vidSts) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    public void setTitleBarCanShow(boolean show) {
    }

    public void setScreenBrightness(int screenBrightness) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void setOperatorPlay(boolean operatorPlay) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void setMultiWindow(boolean multiWindow) {
    }

    /** No cast devices here, so casting never starts. */
    public void screenCostPlay() {
    }

    public boolean getIsCreenCosting() {
        return false;
    }

    public int getScreenCostingVolume() {
        return screenCostingVolume;
    }

    public void setScreenCostingVolume(int screenCostingVolume) {
        this.screenCostingVolume = screenCostingVolume;
    }
}
