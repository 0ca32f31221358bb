/*
 * Maps the two goods-list layouts to int codes and gives a lookup from a code back to its
 * constant.
 */
package com.telrotro.wixhapp.entity.enums;

/**
 * 商品列表的布局类型 (GoodsInfo.getItemType).
 */
public enum GoodsLayoutTypeEnum {

    /**
     * 普通布局
     */
    COMMON(1, "普通"),

    /**
     * 司仪布局
     */
    EMCEE(2, "司仪");

    GoodsLayoutTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns null for a code other than 1 or 2.
     */
    public static GoodsLayoutTypeEnum formEnum(int code) {
        // Scans values() in order; with two constants, formEnum(2) returns EMCEE and formEnum(3)
        // goes through both and reaches the null return.
        for (GoodsLayoutTypeEnum glte : values()) {
            if (glte.getCode() == code) {
                return glte;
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
