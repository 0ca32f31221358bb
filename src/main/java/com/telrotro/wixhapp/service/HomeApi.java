/*
 * Declares the Retrofit endpoints behind the home screen: advertisements, recommended goods, the
 * goods category menu and a paged goods feed. Each method returns an RxJava Observable that sends
 * its GET when subscribed.
 */
package com.telrotro.wixhapp.service;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.AdvertBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {

    @GET("core/appadvert/getadvertlist/logged")
    Observable<AdvertBean> getAdvertList(
            @Query("advertTypeParam") int advertType,
            @Query("areaId") Long areaId
    );

    @GET("appadvert/getadvertlist/logged")
    Observable<GoodsBean> getRecoGoodsList(

    );

    @GET("core/goodscategory/getmenulist/logged")
    Observable<GoodsCategoryBean> getMenuList(

    );

    /**
     * Retrofit adds every entry of the params map as a query parameter beside pageNum, so a
     * pageNum key inside the map would send that parameter twice.
     */
    @GET("core/goods/getGoodsForIndexByDeviceId/logged")
    Observable<GoodsBean> getPageData(@QueryMap Dto<String, Object> params,
                                      @Query("pageNum") int pageNum);

}
