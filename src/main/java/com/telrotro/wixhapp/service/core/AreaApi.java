/*
 * Declares the Retrofit endpoints for area lookups: the current city by name, the child areas of a
 * parent, the hot city list and a paged name search. Three of them use POST but still send their
 * arguments as URL query parameters.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.wixhapp.bean.core.AreaBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AreaApi {

    @POST("core/area/getCurrentCityInfo/logged")
    Observable<AreaBean> getCurrentCity(@Query("areaName") String areaName);

    @GET("core/area/getCityListByParentId/logged")
    Observable<AreaBean> getCountyList(@Query("parentId") String parentId);
    
    @POST("core/area/getHotCityList/logged")
    Observable<AreaBean> getHotArea();

    @POST("core/area/getCityListByName/logged")
    Observable<AreaBean> getAllArea(@Query("areaName") String areaName, @Query("pageNum") int pageNum);

}
