/*
 * Lists response status codes with their display messages; there is no lookup from a code back to
 * a constant.
 */
package com.telrotro.wixhapp.entity.enums;

public enum CodeEnum {

    /**
     * 请求成功
     */
    SUCCESS(200, "请求成功"),
    /**
     * 请求失败
     */
    FAILURE(300, "请求失败"),

    /**
     * 您还未登录
     */
    UN_LOGIN(1001, "您还未登录"),

    /**
     * 分页查询成功
     */
    PAGE_QUERY_OK(0, "分页查询成功"),

    /**
     * 您还未注册
     */
    UN_REGISTERED(1002, "您还未注册"),

    /**
     * 该手机号码已注册
     */
    HAS_REGISTERED(1003, "该手机号码已注册"),

    /**
     * 您的账号已被禁用
     */
    ACCOUNT_DISABLED(1004, "您的账号已被禁用"),

    /**
     * 无效的token
     */
    TOKEN_ERROR(1005, "无效的token");


    private String msg;
    private int code;

    /**
     * PAGE_QUERY_OK uses 0 while plain success uses 200, so a caller must compare against the
     * right constant for paged results.
     */
    CodeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
