/*
 * Maps message type codes 1 and 2 to constants whose messages end in a full-width exclamation
 * mark.
 */
package com.telrotro.wixhapp.entity.enums;

/**
 * 消息类型枚举
 */
public enum MessageTypeEnum {

    /**
     * 消息类型 1 系统消息
     */
    XI_TONG(1, "系统消息！"),

    /**
     * 消息类型 2 客服消息
     */
    KE_FU(2, "客服消息！");

    MessageTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns the constant matching the code, or null for anything but 1 or 2, e.g. form(3).
     */
    public static MessageTypeEnum form(int code) {
        for (MessageTypeEnum mte : MessageTypeEnum.values()) {
            if (mte.getCode() == code) {
                return mte;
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
