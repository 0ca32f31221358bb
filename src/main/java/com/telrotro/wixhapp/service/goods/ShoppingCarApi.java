/*
 * Declares two Retrofit calls on the shopping cart, each emitting the response parsed into
 * GoodsBean as an RxJava Observable. The list call sends every entry of the Dto map as a query
 * parameter.
 */
package com.telrotro.wixhapp.service.goods;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.GoodsBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:购物车相关服务
 */

public interface ShoppingCarApi {

    /**
     * 功能概述:获取购物车商品列表
     *
     * @param params
     * @return
     */
    @GET("core/goodscart/getgoodscartlist")
    Observable<GoodsBean> getGoodsCartList(@QueryMap Dto<String, Object> params);


    /**
     * The ids to delete go in one String query parameter, not a request body, even though this is
     * a POST.
     */
    @POST("core/goodscart/dodelete")
    Observable<GoodsBean> doDelete(@Query("deleteId") String deleteId);
}
