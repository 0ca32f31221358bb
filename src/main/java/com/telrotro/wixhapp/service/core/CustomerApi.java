/*
 * Declares the Retrofit endpoints for the customer account: login by phone number and SMS code,
 * reading and updating the profile, requesting an SMS code and uploading an image. Every argument
 * except the upload parts travels as a URL query parameter, even on POST.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.bean.core.CustomerBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CustomerApi {

    /**
     * Login posts to the register path and sends the device name, app version and device id along
     * with the phone number and code.
     */
    @POST("core/customer/register")
    Observable<CustomerBean> doLogin(@Query("phoneNum") String phoneNum,
                                     @Query("smsCode") String smsCode,
                                     @Query("deviceName") String deviceName,
                                     @Query("appVersion") String appVersion,
                                     @Query("deviceId") String deviceId);

    @GET("core/customer/getcustomer")
    Observable<CustomerBean> getCustomer();

    @GET("core/customer/updatecustomer")
    Observable<CustomerBean> updateCustomer(@Query("headImageId") String headImageId,
                                     @Query("customerName") String customerName,
                                     @Query("isMarry") Integer isMarry,
                                     @Query("sex") Integer sex,
                                     @Query("phoneNum") String phoneNum);

    @POST("core/smscode/sendsms/logged")
    Observable<BaseBean> getSmsCode(@Query("smsType") int smsType,
                                              @Query("receiver") String receiver);

    /**
     * Both arguments are sent as multipart parts. The caller builds the key part and the file
     * part, names included, with MultipartBody.Part.
     */
    @Multipart
    @POST("core/common/doUpload/logged")
    Observable<CustomerBean> uploadImage(@Part MultipartBody.Part key, @Part MultipartBody.Part file);

}
