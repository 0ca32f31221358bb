package com.telrotro.wixhapp.entity.enums;

/**
 * 广告性质: a GOODS advert carries the goods id in advertHttpUrl.
 */
public enum AdvertGenreEnum {

    /**
     * 商品
     */
    GOODS(1, "商品");

    AdvertGenreEnum(int code, String msg) {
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
