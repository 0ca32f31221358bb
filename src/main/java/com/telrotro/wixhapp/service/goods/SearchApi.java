package com.telrotro.wixhapp.service.goods;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.SearchRecordBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:商品搜索服务
 */

public interface SearchApi {

    /**
     * 功能概述:获取搜索记录
     *
     * @param params
     * @return
     */
    @GET("core/customersearchrecord/getkeylist/logged")
    Observable<SearchRecordBean> getRecordlist(@QueryMap Dto<String, Object> params);

    /**
    * 功能概述:删除搜索记录
    *
    * @param deviceId
     * @param searchKey
    * @return
    */
    @GET("core/customersearchrecord/dodelete/logged")
    Observable<SearchRecordBean> deleteSearchKey(@Query("deviceId") String deviceId,
                                                 @Query("searchKey") String searchKey);
}
