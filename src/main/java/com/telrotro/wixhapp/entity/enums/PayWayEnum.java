package com.telrotro.wixhapp.entity.enums;

/**
 * 支付方式: the full price or a deposit for a reservation (payWay, OrderInfo.type).
 */
public enum PayWayEnum {

    /**
     * 全额支付
     */
    FULL(1, "全额支付"),

    /**
     * 定金预约
     */
    RESERVE(2, "定金预约");

    PayWayEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
