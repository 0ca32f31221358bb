/*
 * Presents goods data to a GoodsContact view by sending one network request per method and turning
 * each response into view calls. Each method gets a service interface from RetrofitFactory, chains
 * the request through RxSchedulerHepler.io_main() and then RxResultCompat.handleResult(), and
 * subscribes an anonymous Observer. Every Observer registers its Disposable with the base
 * presenter through addDisposable, so all subscriptions share that tracking state. The paged
 * loads, getPageData and goodsQuery, end the view's refresh state on every outcome and report
 * errors in a dialog. The single-item and list loads show errors as a toast and make no view call
 * for an unsuccessful response.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.bean.core.AreaBean;
import com.telrotro.wixhapp.bean.core.CompanyBean;
import com.telrotro.wixhapp.bean.core.VideoStsBean;
import com.telrotro.wixhapp.bean.goods.CouponBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;
import com.telrotro.wixhapp.bean.goods.ImageBean;
import com.telrotro.wixhapp.contact.goods.GoodsContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.service.core.AreaApi;
import com.telrotro.wixhapp.service.core.CommonApi;
import com.telrotro.wixhapp.service.goods.CompanyApi;
import com.telrotro.wixhapp.service.goods.CouponApi;
import com.telrotro.wixhapp.service.goods.GoodsApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * No fields are declared here; the view given to the constructor is kept by BasePresenterImpl and
 * reached through the inherited view field in every callback.
 */
public class GoodsPresenter extends BasePresenterImpl<GoodsContact.view>implements GoodsContact.presenter{

    public GoodsPresenter(GoodsContact.view view) {
        super(view);
    }


    @Override
    public void getListData(Dto<String, Object> params) {

    }

    /**
     * Loads one page of goods filtered by params. refreshComplete is called exactly once per
     * response or error, so the view always leaves its refreshing state.
     */
    @Override
    public void getPageData(Dto<String, Object> params, int pageIndex) {
        // A service is taken from the factory on each call rather than held in a field, so the
        // methods do not depend on one another or on call order.
        GoodsApi goodsApi = RetrofitFactory.getInstance().createService(GoodsApi.class);
        // params and pageIndex go to the endpoint unchanged; this presenter does no paging
        // arithmetic of its own and keeps no record of the current page.
        goodsApi.getPageData(params,pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a live subscription is registered; a Disposable that is already
                        // disposed when onSubscribe runs is not added to the base presenter's
                        // tracking.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        // An unsuccessful result still calls refreshComplete(true) and then shows
                        // the server message as a toast, without calling setListData.
                        if(goodsBean.isSuccess()){
                            List<GoodsInfo> listData = goodsBean.getPageData();
                            // Null and empty pages are handled the same way. For example, a page
                            // of 0 items calls only refreshComplete(false), while a page of 10
                            // items first goes to setListData and is then followed by
                            // refreshComplete(true).
                            if(listData !=null && listData.size()>0){
                                view.setListData(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else {
                            view.refreshComplete(true);
                            view.showToast(goodsBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures in the request or in the result handling end the refresh the
                        // same way as a failed result, but the text from ExceptionHelper goes to
                        // an error dialog instead of a toast.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs the goods query endpoint with dto and pageNum and handles the result exactly as
     * getPageData does. A non-empty page is set and followed by refreshComplete(true), and a null
     * or empty page gives refreshComplete(false). A failed result gives a toast and an error gives
     * a dialog, each after refreshComplete(true).
     */
    @Override
    public void goodsQuery(Dto<String, Object> dto, int pageNum) {
        GoodsApi goodsApi = RetrofitFactory.getInstance().createService(GoodsApi.class);
        goodsApi.goodsQuery(dto,pageNum)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if(goodsBean.isSuccess()){
                            List<GoodsInfo> listData = goodsBean.getPageData();
                            if(listData !=null && listData.size()>0){
                                view.setListData(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else {
                            view.refreshComplete(true);
                            view.showToast(goodsBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a single goods record. Unlike the paged loads it never calls refreshComplete, and any
     * error is shown only as a toast.
     */
    @Override
    public void getById(Long id) {
        GoodsApi goodsApi = RetrofitFactory.getInstance().createService(GoodsApi.class);
        goodsApi.getById(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        // An unsuccessful response produces no view call at all. On success,
                        // getEntity() is handed over as returned, so a null entity would reach
                        // setEntity as null.
                        if(goodsBean.isSuccess()){
                            GoodsInfo goodsInfo = goodsBean.getEntity();
                            view.setEntity(goodsInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a VideoSts entity through CommonApi rather than GoodsApi and follows the same
     * single-item pattern as getById: success sets the entity, failure is silent, and an error
     * becomes a toast.
     */
    @Override
    public void getAliyunVideoSts() {
        CommonApi commonApi = RetrofitFactory.getInstance().createService(CommonApi.class);
        commonApi.getAliyunVideoSts()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<VideoStsBean>handleResult())
                .subscribe(new Observer<VideoStsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(VideoStsBean videoStsBean) {
                        if(videoStsBean.isSuccess()){
                            VideoSts aliyunVideoSts = videoStsBean.getEntity();
                            view.setAliyunVideoSts(aliyunVideoSts);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the images for goodsId through the GoodsApi method getGetDetailImage and passes the
     * returned list unchanged to setDetailImage; no emptiness check is made here.
     */
    @Override
    public void getDetailImage(Long goodsId) {
        GoodsApi goodsApi = RetrofitFactory.getInstance().createService(GoodsApi.class);
        goodsApi.getGetDetailImage(goodsId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<ImageBean>handleResult())
                .subscribe(new Observer<ImageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(ImageBean imageBean) {
                        if(imageBean.isSuccess()){
                            List<ImageInfo> listData = imageBean.getListData();
                            view.setDetailImage(listData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one company by companyId from CompanyApi. The entity is read with getCompanyInfo, not
     * getEntity as in the other single-item loads.
     */
    @Override
    public void getCompanyInfo(Long companyId) {
        CompanyApi companyApi = RetrofitFactory.getInstance().createService(CompanyApi.class);
        companyApi.getCompanyInfo(companyId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<CompanyBean>handleResult())
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        if(companyBean.isSuccess()){
                            CompanyInfo companyInfo = companyBean.getCompanyInfo();
                            view.setCompanyInfo(companyInfo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads counties for parentId and converts each AreaInfo into a CountyInfo for the view.
     */
    @Override
    public void getCountyList(String parentId) {
        AreaApi areaApi = RetrofitFactory.getInstance().createService(AreaApi.class);
        areaApi.getCountyList(parentId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<AreaBean>handleResult())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        if(areaBean.isSuccess()){
                            List<AreaInfo> listData = areaBean.getListData();
                            // The result list is created before the emptiness check, so on success
                            // the view always gets a non-null list. If CoreUtils.isNotEmpty
                            // rejects the input, that list is empty, and otherwise it keeps the
                            // index order of listData.
                            List<CountyInfo> countyInfos = new ArrayList<>();
                            if(CoreUtils.isNotEmpty(listData)){
                                // Each AreaInfo becomes one new CountyInfo that copies areaId and
                                // areaName and reuses areaName as the item title. For example, an
                                // area named Northside yields a CountyInfo whose areaName and
                                // itemTitle are both Northside.
                                for (int i = 0; i < listData.size(); i++) {
                                    AreaInfo areaInfo = listData.get(i);
                                    CountyInfo countyInfo = new CountyInfo();
                                    countyInfo.setAreaId(areaInfo.getAreaId());
                                    countyInfo.setAreaName(areaInfo.getAreaName());
                                    countyInfo.setItemTitle(areaInfo.getAreaName());
                                    countyInfos.add(countyInfo);
                                }


                            }

                            // setCountyList runs only for a successful response. A failed response
                            // makes no view call, and an error only shows a toast.
                            view.setCountyList(countyInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the categories for categoryId; the list is passed through as returned.
     */
    @Override
    public void getCategorys(Long categoryId) {
        GoodsApi goodsApi = RetrofitFactory.getInstance().createService(GoodsApi.class);
        goodsApi.getCategorys(categoryId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<GoodsCategoryBean>handleResult())
                .subscribe(new Observer<GoodsCategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsCategoryBean goodsCategoryBean) {
                        // A failed response leaves the view untouched. Only onError reaches the
                        // view, and it does so as a toast.
                        if(goodsCategoryBean.isSuccess()){
                            List<GoodsCategory> categorys = goodsCategoryBean.getListData();
                            view.setCategorys(categorys);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the coupons for goodsId. An unsuccessful response does not reach the view.
     */
    @Override
    public void getCouponList(Long goodsId) {
        CouponApi couponApi = RetrofitFactory.getInstance().createService(CouponApi.class);
        couponApi.getCouponList(goodsId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<CouponBean>handleResult())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        if(couponBean.isSuccess()){
                            List<CouponInfo> listData = couponBean.getListData();
                            view.setCouponList(listData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
