package com.telrotro.wixhapp.entity.enums;

/**
 * 预约时间段 (timeSlot); msg is the text the picker shows.
 */
public enum ReserveTimeEnum {

    /**
     * 中午
     */
    NOON(1, "中午"),

    /**
     * 晚上
     */
    NIGHT(2, "晚上");

    ReserveTimeEnum(int code, String msg) {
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
