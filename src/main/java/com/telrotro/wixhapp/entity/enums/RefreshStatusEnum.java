package com.telrotro.wixhapp.entity.enums;

/**
 * 列表的刷新状态: reload from the first page or append the next one.
 */
public enum RefreshStatusEnum {

    /**
     * 刷新
     */
    REFRESH(1, "刷新"),

    /**
     * 加载更多
     */
    LOAD_MORE(2, "加载更多");

    RefreshStatusEnum(int code, String msg) {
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
