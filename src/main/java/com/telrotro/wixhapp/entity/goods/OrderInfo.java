/*
 * A read-only order record with its ids, goods and shop names, customer contact, times, state
 * codes and four money amounts.
 */
package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * An order; see OrderStatusEnum, PayStatusEnum, PayTypeEnum and PayWayEnum (type) for the codes.
 */
public class OrderInfo extends BaseEntity {
    private Long id;
    private String orderCode;
    private String goodsName;
    private String goodsUrl;
    private String cityName;
    private String companyName;
    private String customerNickName;
    private String customerPhone;
    /**
     * The times are kept as strings as received, so sorting or comparing them needs parsing first.
     */
    private String createTime;
    private String successTime;
    private String checkCode;
    /**
     * orderState holds an OrderStatusEnum code from 1 to 6; payState holds a PayStatusEnum code,
     * where 0 means no refund was asked for.
     */
    private Integer orderState;
    private Integer payState;
    private Integer payType;
    /**
     * type holds a PayWayEnum code: 1 for full payment, 2 for a deposit reservation.
     */
    private Integer type;
    /**
     * The amounts are boxed Doubles and may be null; they are stored separately, and nothing here
     * ties one to another.
     */
    private Double orderFee;
    private Double prepayFee;
    private Double discountFee;
    private Double payment;

    public Long getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public Integer getPayState() {
        return payState;
    }

    public Integer getPayType() {
        return payType;
    }

    public Integer getType() {
        return type;
    }

    public Double getOrderFee() {
        return orderFee;
    }

    public Double getPrepayFee() {
        return prepayFee;
    }

    public Double getDiscountFee() {
        return discountFee;
    }

    public Double getPayment() {
        return payment;
    }
}
