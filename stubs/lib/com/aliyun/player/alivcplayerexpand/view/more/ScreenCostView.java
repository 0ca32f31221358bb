// Stand-in for the Aliyun VOD player (a device video service, not rebuilt here): the cast device list; no devices are found here.
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.widget.FrameLayout;

import com.aliyun.player.alivcplayerexpand.view.dlna.callback.OnDeviceItemClickListener;

public class ScreenCostView extends FrameLayout {
    public ScreenCostView(Context context) {
        super(context);
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
    }

    public void destroy() {
    }
}
