// Stand-in for the Aliyun VOD player (a device video service, not rebuilt here): an STS video source (video id and temporary credentials) that the stand-in player does not play.
package com.aliyun.player.source;

public class VidSts {
    public void setVid(String vid) {
    }

    public void setSecurityToken(String securityToken) {
    }

    public void setAccessKeyId(String accessKeyId) {
    }

    public void setAccessKeySecret(String accessKeySecret) {
    }
}
