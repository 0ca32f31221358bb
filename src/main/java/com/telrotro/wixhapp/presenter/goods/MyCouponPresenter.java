/*
 * Loads coupons page by page for a MyCouponContact view. getPageData asks CouponApi for a page,
 * chains it through io_main and handleResult, and registers the subscription with the base
 * presenter. It then maps the response to view calls in the same way as the paged loads in
 * GoodsPresenter.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.CouponBean;
import com.telrotro.wixhapp.contact.goods.MyCouponContact;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.service.goods.CouponApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCouponPresenter extends BasePresenterImpl<MyCouponContact.view>implements MyCouponContact.presenter{

    public MyCouponPresenter(MyCouponContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    /**
     * Every outcome ends the view's refresh state exactly once. A non-empty page is set and
     * followed by refreshComplete(true), and a null or empty page gives refreshComplete(false). A
     * failed result gives refreshComplete(true) and a toast, while an error gives
     * refreshComplete(true) and an error dialog.
     */
    @Override
    public void getPageData(Dto<String, Object> params, int pageIndex) {
        CouponApi couponApi = RetrofitFactory.getInstance().createService(CouponApi.class);
        couponApi.getPageData(params,pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<CouponBean>handleResult())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a subscription that is not yet disposed is handed to addDisposable
                        // for tracking by the base presenter.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        if(couponBean.isSuccess()){
                            // Coupons are read with getListData, whereas the goods and order pages
                            // use getPageData on their beans.
                            List<CouponInfo> listData = couponBean.getListData();
                            // For example, 5 coupons go to setListData and are followed by
                            // refreshComplete(true), while 0 coupons or a null list call only
                            // refreshComplete(false).
                            if(listData !=null && listData.size()>0){
                                view.setListData(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else {
                            view.refreshComplete(true);
                            view.showToast(couponBean.getMsg());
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
}
