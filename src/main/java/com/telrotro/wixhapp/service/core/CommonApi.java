/*
 * Declares one Retrofit GET that fetches security token information, returned as a VideoStsBean
 * through an RxJava Observable.
 */
package com.telrotro.wixhapp.service.core;

import com.telrotro.wixhapp.bean.core.VideoStsBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CommonApi {

    @GET("core/common/getSecurityTokenInfo/logged")
    Observable<VideoStsBean> getAliyunVideoSts();//基础接口

}
