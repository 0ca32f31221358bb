/*
 * Maps sparse goods category codes (1, 6, 10) to constants with display names.
 */
package com.telrotro.wixhapp.entity.enums;

public enum GoodsCategoryTypeEnum {

    /**
     * 商品类型枚举
     */
    SHOU_SHI_HUN_JIE(1, "首饰婚戒"),

    /**
     * 商品类型枚举
     */
    SI_YI(6, "司仪"),

    /**
     * 商品类型枚举
     */
    ZU_HUN_CHE(10, "租婚车");

    GoodsCategoryTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Unboxes the argument with intValue(), so a null code throws NullPointerException; a code
     * that matches no constant, such as 2, returns null.
     */
    public static GoodsCategoryTypeEnum formEnum(Integer code) {
        for (GoodsCategoryTypeEnum gcte : values()) {
            if (gcte.getCode() == code.intValue()) {
                return gcte;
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
