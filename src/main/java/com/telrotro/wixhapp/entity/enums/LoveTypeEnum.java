/*
 * Gives each kind of favourite an int code and a label: goods 0, case 1.
 */
package com.telrotro.wixhapp.entity.enums;

/**
 * 收藏类型 (loveType).
 */
public enum LoveTypeEnum {

    /**
     * 商品
     */
    SHANG_PING(0, "商品"),

    /**
     * 案例
     */
    AN_LI(1, "案例");

    LoveTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private String msg;
    /**
     * Codes start at 0 here, unlike the other enums shown, which start at 1.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
