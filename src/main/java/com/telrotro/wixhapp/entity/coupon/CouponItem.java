/*
 * Holds one coupon entry as a mutable bean over BaseEntity, with plain accessors for every field.
 * Times are kept as strings and amounts as Double, so no parsing, rounding or range checks happen
 * here; callers must interpret them.
 */
package com.telrotro.wixhapp.entity.coupon;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

public class CouponItem extends BaseEntity {
    /**
     * Id fields are boxed Long, so null stands for an id that was not supplied.
     */
    private Long id;
    private Long customerId;
    private Long actId;
    private String actName;
    private Long cpId;
    private String cpName;
    private Integer cpType;
    /**
     * Start and end times are raw strings; nothing compares them or rejects an end before the
     * start.
     */
    private String cpSTime;
    private String cpETime;
    private String cpGoodsType;
    /**
     * Amounts are binary Double, so values such as 0.1 cannot be held exactly; sums built from
     * them can drift by tiny fractions.
     */
    private Double cpValue;
    private Integer cpCurrencyType;
    /**
     * cpValueMax and cpValueMin are set independently, and no check keeps the minimum at or below
     * the maximum.
     */
    private Double cpValueMax;
    private Double cpValueMin;
    private Double cpValueOrderBase;
    /**
     * useTime is a string like the coupon times and stays null until a caller sets it.
     */
    private String useTime;
    /**
     * Unlike the Long id fields, this order reference is held as a String.
     */
    private String useBetOrderId;
    /**
     * A bare Integer code; no enum is applied to it in this class.
     */
    private Integer cpState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getActId() {
        return actId;
    }

    public void setActId(Long actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public Long getCpId() {
        return cpId;
    }

    public void setCpId(Long cpId) {
        this.cpId = cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public Integer getCpType() {
        return cpType;
    }

    public void setCpType(Integer cpType) {
        this.cpType = cpType;
    }

    public String getCpSTime() {
        return cpSTime;
    }

    public void setCpSTime(String cpSTime) {
        this.cpSTime = cpSTime;
    }

    public String getCpETime() {
        return cpETime;
    }

    public void setCpETime(String cpETime) {
        this.cpETime = cpETime;
    }

    public String getCpGoodsType() {
        return cpGoodsType;
    }

    public void setCpGoodsType(String cpGoodsType) {
        this.cpGoodsType = cpGoodsType;
    }

    public Double getCpValue() {
        return cpValue;
    }

    public void setCpValue(Double cpValue) {
        this.cpValue = cpValue;
    }

    public Integer getCpCurrencyType() {
        return cpCurrencyType;
    }

    public void setCpCurrencyType(Integer cpCurrencyType) {
        this.cpCurrencyType = cpCurrencyType;
    }

    public Double getCpValueMax() {
        return cpValueMax;
    }

    public void setCpValueMax(Double cpValueMax) {
        this.cpValueMax = cpValueMax;
    }

    public Double getCpValueMin() {
        return cpValueMin;
    }

    public void setCpValueMin(Double cpValueMin) {
        this.cpValueMin = cpValueMin;
    }

    public Double getCpValueOrderBase() {
        return cpValueOrderBase;
    }

    public void setCpValueOrderBase(Double cpValueOrderBase) {
        this.cpValueOrderBase = cpValueOrderBase;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseBetOrderId() {
        return useBetOrderId;
    }

    public void setUseBetOrderId(String useBetOrderId) {
        this.useBetOrderId = useBetOrderId;
    }

    public Integer getCpState() {
        return cpState;
    }

    public void setCpState(Integer cpState) {
        this.cpState = cpState;
    }

}
