/*
 * Carries one advert record as a plain mutable bean on top of BaseEntity. Type and genre are each
 * stored as a numeric code beside optional display text, and status as a bare code. The places an
 * advert can point at are kept as separate product, company and HTTP fields. Every accessor is a
 * direct field read or write with no validation, so any field may be null.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

public class AdvertInfo extends BaseEntity {
    /**
     * 主键
     */
    private Long id;

    /**
     * 广告类型
     */
    private Integer advertType;

    /**
     * 广告性质
     */
    private Integer advertGenre;

    /**
     * 标题
     */
    private String advertTitle;

    /**
     * 广告图片Url
     */
    private String advertImageUrl;

    /**
     * 商品主键
     */
    private Long productId;

    /**
     * 商家主键
     */
    private Long companyId;

    /**
     * Http 地址
     */
    private String advertHttpUrl;

    /**
     * 广告状态
     */
    private Integer advertStatus;

    /**
     * 商家名称
     */
    private String companyName;

    /**
     * 广告类型 描述
     */
    private String advertTypeDesc;

    /**
     * 广告性质描述
     */
    private String advertGenreDesc;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The numeric type code and its text in advertTypeDesc are set independently; changing one
     * does not update the other.
     */
    public Integer getAdvertType() {
        return advertType;
    }

    public void setAdvertType(Integer advertType) {
        this.advertType = advertType;
    }

    /**
     * Same pairing as the type: the genre code is not checked against advertGenreDesc.
     */
    public Integer getAdvertGenre() {
        return advertGenre;
    }

    public void setAdvertGenre(Integer advertGenre) {
        this.advertGenre = advertGenre;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getAdvertImageUrl() {
        return advertImageUrl;
    }

    public void setAdvertImageUrl(String advertImageUrl) {
        this.advertImageUrl = advertImageUrl;
    }

    /**
     * productId, companyId and advertHttpUrl can all be set at once; this class does not choose
     * which one applies.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getAdvertHttpUrl() {
        return advertHttpUrl;
    }

    public void setAdvertHttpUrl(String advertHttpUrl) {
        this.advertHttpUrl = advertHttpUrl;
    }

    /**
     * Unlike type and genre, the status code has no companion description field.
     */
    public Integer getAdvertStatus() {
        return advertStatus;
    }

    public void setAdvertStatus(Integer advertStatus) {
        this.advertStatus = advertStatus;
    }


    /**
     * Stored beside companyId with nothing here tying the name to that id.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdvertTypeDesc() {
        return advertTypeDesc;
    }

    public void setAdvertTypeDesc(String advertTypeDesc) {
        this.advertTypeDesc = advertTypeDesc;
    }

    public String getAdvertGenreDesc() {
        return advertGenreDesc;
    }

    public void setAdvertGenreDesc(String advertGenreDesc) {
        this.advertGenreDesc = advertGenreDesc;
    }
}
