/*
 * Carries one order's payment parameters, read-only through getters: seven fields for a WeChat pay
 * request and returString for Alipay.
 */
package com.telrotro.wixhapp.entity.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * Payment parameters of an order: the WeChat PayReq fields and the Alipay order string.
 */
public class PayInfo extends BaseEntity {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named wxPackage because package is a Java keyword; it fills the request's package value.
     */
    private String wxPackage;
    private String noncestr;
    /**
     * timestamp is kept as a String, matching the string field it fills in the request.
     */
    private String timestamp;
    private String sign;
    private String returString;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getReturString() {
        return returString;
    }
}
