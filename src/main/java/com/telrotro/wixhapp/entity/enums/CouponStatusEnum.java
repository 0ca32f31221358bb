package com.telrotro.wixhapp.entity.enums;

/**
 * 优惠券状态 (the state a coupon list is asked for and CouponInfo.status).
 */
public enum CouponStatusEnum {

    /**
     * 未使用
     */
    INIT(10, "未使用"),

    /**
     * 已使用
     */
    USED(20, "已使用"),

    /**
     * 已过期
     */
    EXP(30, "已过期");

    CouponStatusEnum(int code, String msg) {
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
