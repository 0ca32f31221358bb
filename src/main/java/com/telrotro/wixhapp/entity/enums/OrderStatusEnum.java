/*
 * Lists the six order states with codes 1 to 6 and their labels; OrderInfo.orderState holds one of
 * these codes.
 */
package com.telrotro.wixhapp.entity.enums;

/**
 * 订单状态 (OrderInfo.orderState).
 */
public enum OrderStatusEnum {

    /**
     * 待付款
     */
    DAI_FUKUAN(1, "待付款"),

    /**
     * 已支付
     */
    YI_ZHIFU(2, "已支付"),

    /**
     * 待发货
     */
    DAI_FAHUO(3, "待发货"),

    /**
     * 已发货
     */
    YI_FAHUO(4, "已发货"),

    /**
     * 已接单, shown as 待评价
     */
    YI_JIEDAN(5, "已接单"),

    /**
     * 已取消
     */
    YI_QUXIAO(6, "已取消");

    OrderStatusEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private String msg;
    /**
     * There is no lookup from code, so callers compare an Integer against getCode() themselves.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
