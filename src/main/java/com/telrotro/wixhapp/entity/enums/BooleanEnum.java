/*
 * Maps the integer flags 1 and 0 to yes/no constants with display text.
 */
package com.telrotro.wixhapp.entity.enums;

public enum BooleanEnum {

    /**
     * 是
     */
    TRUE(1, "是"),

    /**
     * 否
     */
    FALLSE(0, "否");

    BooleanEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches, e.g.
     * form(0) gives FALLSE; any other code, such as 2, returns null.
     */
    public static BooleanEnum form(int code) {
        for (BooleanEnum be : BooleanEnum.values()) {
            if (be.getCode() == code) {
                return be;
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
