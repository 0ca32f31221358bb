/*
 * Drives the goods detail screen by sending one request per method and passing each result to the
 * view given to the constructor. Each method builds its API service from RetrofitFactory, applies
 * the io_main and handleResult transformers, and subscribes an Observer that registers itself
 * through addDisposable. Read calls reach the view's setters only when the returned bean reports
 * success; thrown errors go through ExceptionHelper to a toast or an error dialog. The three write
 * actions (claiming a coupon, adding a liked goods, adding to the car) show a loading message in
 * onSubscribe and hide it in onError or onComplete. The class keeps no state of its own beyond
 * what the base presenter holds, so the methods need no particular call order.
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
import com.telrotro.wixhapp.bean.core.CommentBean;
import com.telrotro.wixhapp.bean.core.CompanyBean;
import com.telrotro.wixhapp.bean.core.VideoStsBean;
import com.telrotro.wixhapp.bean.goods.CouponBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;
import com.telrotro.wixhapp.bean.goods.ImageBean;
import com.telrotro.wixhapp.contact.goods.GoodsDetailContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.CommentInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.service.core.AreaApi;
import com.telrotro.wixhapp.service.core.CommonApi;
import com.telrotro.wixhapp.service.core.OrderApi;
import com.telrotro.wixhapp.service.goods.CompanyApi;
import com.telrotro.wixhapp.service.goods.CouponApi;
import com.telrotro.wixhapp.service.goods.GoodsApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the GoodsDetailContact presenter on top of BasePresenterImpl and declares no fields,
 * so every method works only from its arguments and the inherited view.
 */
public class GoodsDetailPresenter extends BasePresenterImpl<GoodsDetailContact.view> implements GoodsDetailContact.presenter {


    /**
     * The view is handed to BasePresenterImpl, and the inherited view reference used in every
     * callback below comes from there.
     */
    public GoodsDetailPresenter(GoodsDetailContact.view view) {
        super(view);
    }

    @Override
    public void getPageData(Dto<String, Object> params, int pageBumber) {
        // Every method in this class uses the same chain: create the service, make the call, apply
        // io_main and then handleResult, and subscribe an Observer whose callbacks drive the view.
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .getPageData(params, pageBumber)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The guard skips registration when the Disposable is already disposed;
                        // otherwise addDisposable hands the subscription to the base presenter.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if (goodsBean.isSuccess()) {
                            List<GoodsInfo> listData = goodsBean.getPageData();
                            // A null page and an empty page take the same branch, so the view's
                            // list is left as it was in both cases.
                            if (listData != null && listData.size() > 0) {
                                view.setListData(listData);
                                view.refreshComplete(true);
                            } else {
                                view.refreshComplete(false);
                            }
                        } else {
                            // A failed result still ends the refresh with true before the server's
                            // message is shown.
                            view.refreshComplete(true);
                            view.showToast(goodsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // refreshComplete is called here as well, so the refresh also ends when
                        // the request throws instead of returning a bean.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getById(Long id) {
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .getById(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if (goodsBean.isSuccess()) {
                            GoodsInfo entity = goodsBean.getEntity();
                            view.setEntity(entity);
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

    @Override
    public void getAliyunVideoSts() {
        RetrofitFactory.getInstance().createService(CommonApi.class)
                .getAliyunVideoSts()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<VideoStsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(VideoStsBean videoStsBean) {
                        if (videoStsBean.isSuccess()) {
                            VideoSts entity = videoStsBean.getEntity();
                            view.setAliyunVideoSts(entity);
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

    @Override
    public void getDetailImage(Long goodsId) {
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .getGetDetailImage(goodsId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<ImageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(ImageBean imageBean) {
                        if (imageBean.isSuccess()) {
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

    @Override
    public void getCompanyInfo(Long companyId) {
        RetrofitFactory.getInstance().createService(CompanyApi.class)
                .getCompanyInfo(companyId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        if (companyBean.isSuccess()) {
                            CompanyInfo entity = companyBean.getCompanyInfo();
                            view.setCompanyInfo(entity);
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

    @Override
    public void getCountyList(String parentId) {
        RetrofitFactory.getInstance().createService(AreaApi.class)
                .getCountyList(parentId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(AreaBean areaBean) {
                        if (areaBean.isSuccess()) {
                            List<AreaInfo> areaList = areaBean.getListData();
                            // Each AreaInfo becomes a CountyInfo with the same id and name, and
                            // the name is also copied into itemTitle. Example: two areas in, two
                            // CountyInfo out, in the same order.
                            List<CountyInfo> countyList = new ArrayList<>();
                            // When CoreUtils.isNotEmpty rejects the area list, the loop is skipped
                            // and setCountyList still receives a new, empty, non-null list.
                            if(CoreUtils.isNotEmpty(areaList)){
                                for(int i=0;i<areaList.size();i++){
                                    AreaInfo areaInfo = areaList.get(i);
                                    CountyInfo countyInfo = new CountyInfo();
                                    countyInfo.setAreaId(areaInfo.getAreaId());
                                    countyInfo.setAreaName(areaInfo.getAreaName());
                                    countyInfo.setItemTitle(areaInfo.getAreaName());
                                    countyList.add(countyInfo);
                                }
                            }
                            view.setCountyList(countyList);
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

    @Override
    public void getCategorys(Long categoryId) {
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .getCategorys(categoryId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsCategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsCategoryBean goodsCategoryBean) {
                        if (goodsCategoryBean.isSuccess()) {
                            List<GoodsCategory> categoryList = goodsCategoryBean.getListData();
                            view.setCategorys(categoryList);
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

    @Override
    public void getCouponList(Long goodsId) {
        RetrofitFactory.getInstance().createService(CouponApi.class)
                .getCouponList(goodsId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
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
                            List<CouponInfo> couponList = couponBean.getListData();
                            view.setCouponList(couponList);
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

    @Override
    public void distributeCoupon(Long couponId) {
        RetrofitFactory.getInstance().createService(CouponApi.class)
                .distributeCoupon(couponId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            // Loading is shown only after the subscription is registered. RxJava
                            // delivers at most one terminal event, so exactly one of the
                            // hideLoading calls in onError or onComplete pairs with it.
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        // On success, afterDistributeCoupon runs before the fixed success toast;
                        // otherwise the server's message is toasted and nothing else changes.
                        if(couponBean.isSuccess()){
                            view.afterDistributeCoupon();
                            view.showToast("领取成功");
                        }else {
                            view.showToast(couponBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                        // onError has to hide the loading itself because onComplete is not called
                        // after an error.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void addLoveGoods(Long goodsId, Integer loveType) {
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .addLoveGoods(goodsId, loveType)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if(goodsBean.isSuccess()){
                            view.afterAddLoveGoods(goodsBean.getEntity(),goodsBean.getGoodsLoveStatus());
                        }
                        // The server's message is toasted whether or not the call succeeded, so
                        // the wording of the toast comes entirely from the response.
                        view.showToast(goodsBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void doAddCar(Long goodsId, Long companyId) {
        RetrofitFactory.getInstance().createService(GoodsApi.class)
                .doAddCar(goodsId,companyId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        // Success calls afterAddCar and then shows a fixed toast; a failed bean
                        // only shows its own message.
                        if(goodsBean.isSuccess()){
                            view.afterAddCar();
                            view.showToast("添加成功");
                        }else {
                            view.showToast(goodsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void getComment(Dto<String, Object> params, int pageNumber) {
        RetrofitFactory.getInstance().createService(OrderApi.class)
                .getComment(params, pageNumber)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        if (commentBean.isSuccess()) {
                            List<CommentInfo> listData = commentBean.getPageData();
                            if (listData != null && listData.size() > 0) {
                                view.setComment(listData);
                            }
                        } else {
                            view.showToast(commentBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors go to the error dialog here, as in getPageData, rather
                        // than to the toast used by the single-record loads.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }
}
