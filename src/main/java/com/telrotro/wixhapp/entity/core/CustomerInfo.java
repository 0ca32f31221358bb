/*
 * The logged-in customer's profile; the name, avatar id, marriage flag and sex have setters, while
 * phone and fullUrl can only be read.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * The logged-in customer; an upload reply carries only fullUrl.
 */
public class CustomerInfo extends BaseEntity {
    /**
     * headImageId is an id and is kept apart from fullUrl.
     */
    private String headImageId;
    private String customerName;
    private String phoneNum;
    private String fullUrl;
    /**
     * isMarry and sex are boxed Integer codes and stay null until they are set.
     */
    private Integer isMarry;
    private Integer sex;

    public String getHeadImageId() {
        return headImageId;
    }

    public void setHeadImageId(String headImageId) {
        this.headImageId = headImageId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public Integer getIsMarry() {
        return isMarry;
    }

    public void setIsMarry(Integer isMarry) {
        this.isMarry = isMarry;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
