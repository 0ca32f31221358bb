/*
 * The single SMS purpose, register-or-login, whose code 1 is sent as smsType.
 */
package com.telrotro.wixhapp.entity.enums;

/**
 * 短信类型 (smsType).
 */
public enum SmsTypeEnum {

    /**
     * 注册登录
     */
    REGISTER(1, "注册登录");

    SmsTypeEnum(int code, String msg) {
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
