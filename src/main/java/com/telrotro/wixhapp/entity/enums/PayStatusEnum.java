package com.telrotro.wixhapp.entity.enums;

/**
 * 退款状态 (OrderInfo.payState); 0 means no refund was asked for.
 */
public enum PayStatusEnum {

    /**
     * 退款中
     */
    REFUND_ING(1, "退款中"),

    /**
     * 已退款
     */
    REFUND_ED(2, "已退款"),

    /**
     * 退款失败
     */
    REFUND_FAIL(3, "退款失败");

    PayStatusEnum(int code, String msg) {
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
