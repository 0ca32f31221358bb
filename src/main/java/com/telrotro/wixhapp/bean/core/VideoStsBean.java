/*
 * Reply holding the video credentials in entity, which stays null until filled.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.VideoSts;

/**
 * Reply carrying the video credentials.
 */
public class VideoStsBean extends BaseBean {
    private VideoSts entity;

    public VideoSts getEntity() {
        return entity;
    }
}
