package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.CustomerInfo;

/**
 * Reply carrying the customer (or an upload's fullUrl) and, on login, the token.
 */
public class CustomerBean extends BaseBean {
    private CustomerInfo entity;
    private String token;

    public CustomerInfo getEntity() {
        return entity;
    }

    public String getToken() {
        return token;
    }
}
