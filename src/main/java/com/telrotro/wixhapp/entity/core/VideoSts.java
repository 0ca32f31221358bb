/*
 * Holds one set of temporary access credentials for the video player: a security token with its
 * key id and secret, all read-only.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * Temporary credentials for the goods video player.
 */
public class VideoSts extends BaseEntity {
    private String securityToken;
    private String accessKeyId;
    private String accessKeySecret;

    public String getSecurityToken() {
        return securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
