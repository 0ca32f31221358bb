/*
 * One row of the message tab, with a name, a description, a drawable resource id and a category
 * code.
 */
package com.telrotro.wixhapp.entity.notice;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A row of the message tab; categoryCode is a MessageTypeEnum code.
 */
public class MessageCategory extends BaseEntity {
    private String categoryName;
    private String categoryDesc;
    /**
     * picResId is an int, so it is 0 until it is set; it has a setter but no getter here.
     */
    private int picResId;
    /**
     * categoryCode is boxed and stays null until it is set.
     */
    private Integer categoryCode;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public Integer getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(Integer categoryCode) {
        this.categoryCode = categoryCode;
    }
}
