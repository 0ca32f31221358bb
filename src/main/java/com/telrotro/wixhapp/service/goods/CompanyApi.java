package com.telrotro.wixhapp.service.goods;

import com.telrotro.wixhapp.bean.core.CompanyBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 功能描述:商户服务接口
 */

public interface CompanyApi {

    /**
    * 功能概述:获取商户信息
    *
    * @param companyId
    * @return
    */
    @GET("core/company/getCompanyInfoForGoodsDetailByCompanyId/logged")
    Observable<CompanyBean> getCompanyInfo(
            @Query("companyId") Long companyId);

    /**
     * 功能概述:递交入驻表单
     *
     * @param customerName
     * @param categoryName
     * @param customerTel
     * @param cityName
     * @param address
     * @param content
     * @param peoplePicA
     * @param peoplePicB
     * @param businessPic
     * @return
     */
    @GET("core/customersearchrecord/addCustomerEntry")
    Observable<CompanyBean> addCustomerEntry(@Query("customerName") String customerName,
                                             @Query("categoryName") String categoryName,
                                             @Query("customerTel") String customerTel,
                                             @Query("cityName") String cityName,
                                             @Query("address") String address,
                                             @Query("content") String content,
                                             @Query("peoplePicA") String peoplePicA,
                                             @Query("peoplePicB") String peoplePicB,
                                             @Query("businessPic") String businessPic);
}
