/*
 * Maps payment type codes 1 and 2 to constants with display names.
 */
package com.telrotro.wixhapp.entity.enums;

public enum PayTypeEnum {

    /**
     * 支付宝支付
     */
    ZHI_FU_BAO(1, "支付宝"),
    /**
     * 微信支付
     */
    WECHAT(2, "微信");

    PayTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans the two constants for a matching code; unknown codes such as 0 return null, so callers
     * must check before using the result.
     */
    public static PayTypeEnum form(int code) {
        for (PayTypeEnum pte : PayTypeEnum.values()) {
            if (pte.getCode() == code) {
                return pte;
            }
        }
        return null;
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
