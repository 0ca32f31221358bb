/*
 * A favourite row with id, name, image and current price, all read-only; the same shape holds
 * either a goods item or a case.
 */
package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A favourite (goods or case).
 */
public class GoodsLove extends BaseEntity {
    private Long id;
    private String goodsName;
    private String imageUrl;
    private Double currentPrice;

    public Long getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }
}
