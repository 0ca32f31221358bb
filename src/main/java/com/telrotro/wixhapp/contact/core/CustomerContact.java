/*
 * Pairs the profile screens' view with its presenter: getCustomer answers through setCustomer,
 * updateCustomer through afterUpdateCustomer, and uploadImage through afterUploadImage with the
 * image URL.
 */
package com.telrotro.wixhapp.contact.core;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.CustomerInfo;

/**
 * Contract of the profile screens: load, update and head photo upload.
 */
public interface CustomerContact {

    interface view extends BaseView<CustomerInfo> {
        void setCustomer(CustomerInfo customerInfo);

        void afterUpdateCustomer(CustomerInfo customerInfo);

        void afterUploadImage(String imageUrl);
    }

    interface presenter extends BasePresenter {
        void getCustomer();

        /**
         * The Integer arguments are boxed, so null can be passed for any of them.
         */
        void updateCustomer(String headImageId, String customerName, Integer isMarry, Integer sex, String phoneNum);

        void uploadImage(String path);
    }
}
