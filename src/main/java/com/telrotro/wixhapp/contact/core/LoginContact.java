/*
 * Pairs the login screen's view with its presenter. getSmsCode requests a code and setSmsCode
 * receives it. doLogin then answers through loginSuccess with the token and the customer.
 */
package com.telrotro.wixhapp.contact.core;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.CustomerInfo;

/**
 * Contract of the login screen: SMS code and login.
 */
public interface LoginContact {

    interface view extends BaseView<CustomerInfo> {
        void setSmsCode(String smsCode);

        void loginSuccess(String token, CustomerInfo customerInfo);
    }

    interface presenter extends BasePresenter {
        void getSmsCode(int type, String phone);

        void doLogin(String phoneNum, String smsCode, String deviceName, String appVersion, String deviceId);
    }
}
