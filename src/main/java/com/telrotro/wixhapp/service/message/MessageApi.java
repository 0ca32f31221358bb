package com.telrotro.wixhapp.service.message;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.notice.MessageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:消息服务
 */

public interface MessageApi {

    /**
    * 功能概述:获取商品文章列表
    *
    * @param params
    * @param pageNum
    * @return
    */
    @GET("core/articlenew/getarticlelist")
    public Observable<MessageBean> getPageData(@QueryMap Dto<String, Object> params,
                                               @Query("pageNum") int pageNum);
}
