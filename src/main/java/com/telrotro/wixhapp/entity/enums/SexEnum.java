/*
 * Maps sex codes 0, 1 and 2 to constants with display text.
 */
package com.telrotro.wixhapp.entity.enums;

public enum SexEnum {

    /**
     * 性别枚举
     */
    NV(0, "女"),

    /**
     * 性别枚举
     */
    NAN(1, "男"),

    /**
     * Code 2 is a real constant, so form(2) returns it instead of null.
     */
    WEI_ZHI(2, "未知");

    SexEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Codes outside 0 to 2 return null rather than falling back to WEI_ZHI.
     */
    public static SexEnum form(int code) {
        for (SexEnum se : SexEnum.values()) {
            if (se.getCode() == code) {
                return se;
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
