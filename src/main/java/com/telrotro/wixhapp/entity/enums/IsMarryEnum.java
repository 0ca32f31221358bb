/*
 * Maps marital status codes 0 to 2 to constants with display text.
 */
package com.telrotro.wixhapp.entity.enums;

public enum IsMarryEnum {

    /**
     * 未婚
     */
    WEI_HUN(0, "未婚"),

    /**
     * 已婚
     */
    YI_HUN(1, "已婚"),

    /**
     * 未知
     */
    WEI_ZHI(2, "未知");

    IsMarryEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Linear scan over the constants; codes outside 0 to 2 return null, even though WEI_ZHI exists
     * as its own constant.
     */
    public static IsMarryEnum form(int code) {
        for (IsMarryEnum ime : IsMarryEnum.values()) {
            if (ime.getCode() == code) {
                return ime;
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
