/*
 * Pairs the company registration form's view with its presenter. Menus load into setMenuList, each
 * photo upload returns its URL through afterUploadImage, and the application result returns
 * through afterAddCustomerEntry.
 */
package com.telrotro.wixhapp.contact.core;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;

import java.util.List;

/**
 * Contract of the company registration form: menus, photo uploads and the application.
 */
public interface CompanyRegisterContact {

    interface view extends BaseView<CompanyInfo> {
        void setMenuList(List<GoodsCategory> goodsCategoryList);

        /**
         * The photo-type code given to uploadImage comes back with the URL, which tells the view
         * which photo on the form the upload was for.
         */
        void afterUploadImage(String imageUrl, int takePhotoType);

        void afterAddCustomerEntry(String result);
    }

    interface presenter extends BasePresenter {
        void getMenuList();

        void uploadImage(String path, int takePhotoType);

        void addCustomerEntry(String customerName, String categoryName, String customerTel, String cityName,
                              String address, String content, String peoplePicA, String peoplePicB, String businessPic);
    }
}
