package com.telrotro.wixhapp.event.core;

/**
 * The result of a WeChat payment: 0 paid, -1 failed, -2 cancelled.
 */
public class PayEvent {
    private final int code;

    public PayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
