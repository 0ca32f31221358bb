// Stand-in for the Aliyun VOD player (a device video service, not rebuilt here): an STS video source (video id and temporary credentials).
package com.aliyun.player.source;

public class VidSts {
    private String vid;
    private String securityToken;
    private String accessKeyId;
    private String accessKeySecret;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
