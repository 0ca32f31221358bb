/*
 * One goods record shared by lists, detail, cart and orders, plus a checked flag for the cart. As
 * a multi-item entity it tells the list adapter which row layout to use, and it works that out
 * from menuType. Most fields are read-only; only id, imageUrl and checked have setters.
 */
package com.telrotro.wixhapp.entity.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.wixhapp.entity.enums.GoodsCategoryTypeEnum;
import com.telrotro.wixhapp.entity.enums.GoodsLayoutTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods item as lists, detail, cart and order show it; checked is set by the cart.
 */
public class GoodsInfo extends BaseEntity implements MultiItemEntity {
    /**
     * id and goodsId are separate boxed fields, and either can be null.
     */
    private Long id;
    private Long goodsId;
    private Long companyId;
    private String goodsName;
    private String menuType;
    private String imageUrl;
    private String videoId;
    /**
     * favorableRate is text, not a number, so it is shown as given.
     */
    private String favorableRate;
    private String productDetailBottomImageUrl;
    private String cityName;
    private String areaName;
    private String companyName;
    private String categoryName;
    private String goodsDesc;
    /**
     * The prices are boxed Doubles and can be null, so check them before unboxing.
     */
    private Double currentPrice;
    private Double prepayPrice;
    private Integer tradeCount;
    private Integer isLove;
    /**
     * headImagesList starts empty rather than null.
     */
    private List<ImageInfo> headImagesList = new ArrayList<>();
    private boolean checked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public String getProductDetailBottomImageUrl() {
        return productDetailBottomImageUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public Double getPrepayPrice() {
        return prepayPrice;
    }

    public Integer getTradeCount() {
        return tradeCount;
    }

    public Integer getIsLove() {
        return isLove;
    }

    public List<ImageInfo> getHeadImagesList() {
        return headImagesList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** 司仪 goods use the emcee layout, all others the common one. */
    @Override
    public int getItemType() {
        // SI_YI's code is turned into a String because menuType is text. Calling equals on that
        // string means a null menuType gives false, and so COMMON, rather than an exception. For
        // example, a menuType equal to that code's string gives EMCEE (2), and anything else gives
        // COMMON (1).
        return String.valueOf(GoodsCategoryTypeEnum.SI_YI.getCode()).equals(menuType)
                ? GoodsLayoutTypeEnum.EMCEE.getCode() : GoodsLayoutTypeEnum.COMMON.getCode();
    }
}
