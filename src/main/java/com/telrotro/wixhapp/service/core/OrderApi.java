/*
 * Declares the Retrofit endpoints for orders: paged listing, status counts, creation,
 * confirmation, commenting, detail, comment listing, deletion and refund. All arguments travel as
 * URL query parameters whether the call is GET or POST. Each call returns an RxJava Observable
 * that sends the request when subscribed.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CommentBean;
import com.telrotro.wixhapp.bean.core.OrderBean;
import com.telrotro.wixhapp.bean.goods.OrderStatBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {

    @POST("core/order/query")
    Observable<OrderBean> getPageData(@QueryMap Dto<String, Object> params,
                                      @Query("pageNum") int pageNum);  //订单列表数据

    @POST("core/order/count")
    Observable<OrderStatBean> orderStat();

    /**
     * Creating an order sends the goods, quantity, payment way, address, coupon, message, work
     * date and time slot. Every argument is a boxed type or a String, so a null, such as an absent
     * couponId, is left out of the query by Retrofit.
     */
    @POST("core/order/create")
    Observable<OrderBean> createOrder(@Query("goodsId") Long goodsId,
                                      @Query("num") Integer num,
                                      @Query("payWay") Integer payWay,
                                      @Query("userAddressId") Integer userAddressId,
                                      @Query("couponId") Long couponId,
                                      @Query("msg") String msg,
                                      @Query("workDate") String workDate,
                                      @Query("timeSlot") Integer timeSlot
                                      );  //创建订单

    @POST("core/order/confirm")
    Observable<OrderBean> doConfirm(@Query("orderId") Long orderId);  //确认订单

    /**
     * picture and tags each go as one String query value, so the caller must pack any several
     * pictures or tags into that single value.
     */
    @POST("core/ordercomment/add")
    Observable<OrderBean> doComment(@Query("orderId") Long orderId,
                                    @Query("content") String content,
                                    @Query("level") Integer level,
                                    @Query("star") Integer star,
                                    @Query("picture") String picture,
                                    @Query("tags") String tags);  //评论订单

    @POST("core/order/detail")
    Observable<OrderBean> getById(@Query("orderId") Long orderId);  //订单详情

    /**
     * Comments are read with GET from the ordercomment path and paged by pageNum, the same way as
     * getPageData.
     */
    @GET("core/ordercomment/get")
    Observable<CommentBean> getComment(@QueryMap Dto<String, Object> params,
                                      @Query("pageNum") int pageNum);  //订单评论

    @POST("core/order/delete")
    Observable<OrderBean> doDelete(@Query("orderId") Long orderId);  //删除订单

    @POST("core/order/refund")
    Observable<OrderBean> doRefund(@Query("orderId") Long orderId);  //退款

}
