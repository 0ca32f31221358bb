/*
 * A coupon row with its values read-only, plus a local checked flag, which is the only field with
 * a setter.
 */
package com.telrotro.wixhapp.entity.coupon;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A coupon: take typeCfgValue off an order of at least typeValue; checked is set by the screens.
 */
public class CouponInfo extends BaseEntity {
    private Long id;
    /**
     * For example, typeValue 100 and typeCfgValue 20 mean 20 off an order of 100 or more.
     */
    private Double typeCfgValue;
    private Double typeValue;
    private String endTime;
    private String timeDesc;
    /**
     * status holds a CouponStatusEnum code: 10 unused, 20 used, 30 expired.
     */
    private Integer status;
    /**
     * checked is a primitive, so it starts false on every new instance.
     */
    private boolean checked;

    public Long getId() {
        return id;
    }

    public Double getTypeCfgValue() {
        return typeCfgValue;
    }

    public Double getTypeValue() {
        return typeValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public Integer getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
