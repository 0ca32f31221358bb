/*
 * Gives the three states of an empty-page placeholder, each with a code, a prompt message and an
 * image resource id.
 */
package com.telrotro.wixhapp.entity.enums;

import com.telrotro.wixhapp.R;

public enum EmptyPageEnum {

    /**
     * 正在加载
     */
    LOADING(1001, "正在加载...", R.mipmap.ic_empty_page),
    /**
     * 提示文字为加载成功
     */
    SUCCSS(1002, "加载成功", R.mipmap.ic_empty_page),

    /**
     * 提示文字为加载失败,点击重试
     */
    ERROR(1003, "加载失败,点击重试", R.mipmap.ic_empty_page);

    private String msg;
    private int code;
    /**
     * All three constants reference the same R.mipmap image, so only the message and code tell the
     * states apart.
     */
    private int resId;

    EmptyPageEnum(int code, String msg, int resId) {
        this.code = code;
        this.msg = msg;
        this.resId = resId;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }
}
