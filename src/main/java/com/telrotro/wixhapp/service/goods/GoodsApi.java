package com.telrotro.wixhapp.service.goods;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;
import com.telrotro.wixhapp.bean.goods.ImageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:商品服务接口
 */

public interface GoodsApi {

    /**
    * 功能概述:获取商品所有分类
    *
    * @return
    */
    @GET("core/goodscategory/getCategorysForSearch/logged")
    Observable<GoodsCategoryBean> getCategorys(@Query("categoryId") Long categoryId);

    /**
     * 功能概述:根据商品id获取商品详情
     *
     * @param id
     * @return
     */
    @GET("core/goods/getGoodsInfoForDetailById/logged")
    Observable<GoodsBean> getById(@Query("id") Long id);

    /**
    * 功能概述:根据商品id获取商品详情图片
    *
    * @param id
    * @return
    */
    @GET("core/goods/getGoodsDetailImageListForDetailById/logged")
    Observable<ImageBean> getGetDetailImage(@Query("id") Long id);

    /**
     * 功能概述:获取商品根据查询条件
     *
     * @param params
     * @return
     */
    @GET("core/goods/getGoodsForListSearch/logged")
    Observable<GoodsBean> getPageData(@QueryMap Dto<String, Object> params,
                                                @Query("pageNum") int pageNum);

    /**
     * 功能概述:获取商户商品
     *
     * @param params
     * @return
     */
    @GET("core/goods/getGoodsByCompany/logged")
    Observable<GoodsBean> getCompanyGoods(@QueryMap Dto<String, Object> params,
                                          @Query("pageNum") int pageNum);

    /**
     * 功能概述:主页商品查询
     *
     * @param params
     * @return
     */
    @POST("core/goods/getGoodsForIndexSearch/logged")
    Observable<GoodsBean> goodsQuery(@QueryMap Dto<String, Object> params,
                                     @Query("pageNum") int pageNum);

    /**
     * 功能概述:收藏商品
     *
     * @param goodsId
     * @param loveType
     * @return
     */
    @POST("core/goodslove/doedit")
    Observable<GoodsBean> addLoveGoods(@Query("goodsId") Long goodsId,
                                          @Query("loveType") Integer loveType);

    /**
     * 功能概述:加入购物车
     *
     * @return
     */
    @POST("core/goodscart/doadd")
    Observable<GoodsBean> doAddCar(@Query("goodsId") Long goodsId,
                                   @Query("companyId") Long companyId);
}
