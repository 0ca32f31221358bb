package com.telrotro.wixhapp.service.goods;

import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.CouponBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 功能描述:优惠券服务
 */

public interface CouponApi {

    /**
     * 功能概述:优惠券列表
     *
     * @param goodsId
     * @return
     */
    @GET("core/coupon/query/logged")
    Observable<CouponBean> getCouponList(@Query("goodsId") Long goodsId);

    /**
     * 功能概述:领取优惠劵
     *
     * @param couponId
     * @return
     */
    @GET("core/coupon/distribute")
    Observable<CouponBean> distributeCoupon(@Query("couponId") Long couponId);

    /**
     * 功能概述:获取某商品已经领取的优惠劵
     *
     * @param goodsId
     * @param state
     * @return
     */
    @GET("core/coupon/myCouponInfo")
    Observable<CouponBean> getMyCoupon(@Query("goodsId") Long goodsId,
                                       @Query("state") int state);

    /**
     * 功能概述:优惠劵列表查询
     *
     * @param params
     * @return
     */
    @GET("core/coupon/myCouponInfo")
    Observable<CouponBean> getPageData(@QueryMap Dto<String, Object> params,
                                       @Query("pageNum") int pageNum);
}
