/*
 * Tracks one picked image through upload: its local path, the path returned by the server, and
 * upload and delete flags, all with plain accessors.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

public class UploadImage extends BaseEntity {

    // 本地图片路径
    private String localImageUrl;

    // 服务端路径
    private String serverImageUrl;

    // 是否被上传
    private Integer isUploaded;

    // 是否被删除
    private Integer isDelete;

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getServerImageUrl() {
        return serverImageUrl;
    }

    public void setServerImageUrl(String serverImageUrl) {
        this.serverImageUrl = serverImageUrl;
    }

    /**
     * The flag is an Integer, so null is a third state besides whatever codes callers store;
     * nothing here maps it to true or false.
     */
    public Integer getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Integer isUploaded) {
        this.isUploaded = isUploaded;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
