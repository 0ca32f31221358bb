/*
 * Declares the Retrofit endpoints for the favourites list: a paged query filtered by a parameter
 * map, and deleting one favourite by its id.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.GoodsLoveBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

//收藏
public interface GoodsLoveApi {

    @GET("core/goodslove/getgoodslovelist")
    Observable<GoodsLoveBean> getPageData(@QueryMap Dto<String, Object> params,
                                          @Query("pageNum") int pageNum);  //收藏列表数据

    @POST("core/goodslove/dodelete")
    Observable<GoodsLoveBean> doDelete(@Query("deleteId") Long deleteId);

}
