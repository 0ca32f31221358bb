/*
 * Wraps one image URL so lists such as GoodsInfo's head images hold objects rather than bare
 * strings.
 */
package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * One image URL.
 */
public class ImageInfo extends BaseEntity {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
