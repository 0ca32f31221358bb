package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.PayInfo;

/**
 * Reply carrying the payment parameters of an order.
 */
public class PayBean extends BaseBean {
    private PayInfo entity;

    public PayInfo getEntity() {
        return entity;
    }
}
