package com.telrotro.wixhapp.service.goods;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.GoodsCaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:商品案例服务
 */

public interface GoodsCaseApi {

    /**
     * 功能概述:根据商品id获取商品案例
     *
     * @param params
     * @return
     */
    @GET("core/goodscase/getgoodscaselistbygoodsid")
    Observable<GoodsCaseBean> getPageData(@QueryMap Dto<String, Object> params,
                                          @Query("pageNum") int pageNum);

}
