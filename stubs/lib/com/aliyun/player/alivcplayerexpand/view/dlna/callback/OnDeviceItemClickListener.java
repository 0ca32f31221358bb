// Stand-in for the Aliyun VOD player (a device video service, not rebuilt here): told which cast device was chosen.
package com.aliyun.player.alivcplayerexpand.view.dlna.callback;

public interface OnDeviceItemClickListener {
    void onItemClick(int index);
}
