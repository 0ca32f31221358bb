/*
 * Holds the code and message of a server reply, which Gson fills; isSuccess is true only when the
 * code equals the one CodeEnum.SUCCESS gives, so presenters branch on it.
 */
package com.telrotro.core.base.mvpbase.baseImpl;

import com.telrotro.wixhapp.entity.enums.CodeEnum;

import java.io.Serializable;

/**
 * The envelope of every server reply: a code and a message.
 */
public class BaseBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == CodeEnum.SUCCESS.getCode();
    }
}
