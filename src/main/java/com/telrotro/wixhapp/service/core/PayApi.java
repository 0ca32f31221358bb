/*
 * Declares one Retrofit POST that asks for the payment information of an order, sending the
 * payment type and order id as query parameters.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.wixhapp.bean.core.PayBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {

    @POST("core/pay/goodsPay")
    Observable<PayBean> getPayInfo(@Query("payType") int payType,
                                   @Query("orderId") Long orderId);

}
