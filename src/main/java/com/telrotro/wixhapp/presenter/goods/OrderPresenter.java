/*
 * Serves an order form: it fetches the goods being ordered, fetches the user's coupons for those
 * goods, and submits the new order. Each call takes a service from RetrofitFactory, composes the
 * Observable with RxSchedulerHepler.io_main and RxResultCompat.handleResult, and subscribes an
 * anonymous Observer that registers its Disposable through addDisposable. Only createOrder shows
 * and hides a loading indicator. The two lookups run without one and report only errors, as
 * toasts. The three generic contract methods are empty.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.OrderBean;
import com.telrotro.wixhapp.bean.goods.CouponBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.contact.goods.OrderContact;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.service.core.OrderApi;
import com.telrotro.wixhapp.service.goods.CouponApi;
import com.telrotro.wixhapp.service.goods.GoodsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderPresenter extends BasePresenterImpl<OrderContact.view> implements OrderContact.presenter {

    public OrderPresenter(OrderContact.view view) {
        super(view);
    }

    /**
     * Empty, like getPageData and getById below; this view receives data only through the goods,
     * coupon and order calls.
     */
    @Override
    public void getListData(Dto<String, Object> dto) {

    }

    @Override
    public void getPageData(Dto<String, Object> dto, int page) {

    }

    @Override
    public void getById(Long id) {

    }

    /**
     * The id goes to GoodsApi.getById, not to OrderApi, so it identifies goods rather than an
     * order.
     */
    @Override
    public void getGoodsInfo(Long id) {
        Observable<GoodsBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(GoodsApi.class)
                .getById(id);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading indicator is shown for this lookup, so onError and onComplete
                        // have nothing to clear.
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        // A non-success response leaves the view without goods info and without
                        // any message.
                        if(goodsBean.isSuccess()){
                            GoodsInfo goodsInfo = goodsBean.getEntity();
                            view.setGoodsInfo(goodsInfo);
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
     * state goes to the coupon query unchanged. The returned list reaches the view as it is, with
     * no filtering or null check.
     */
    @Override
    public void getMyCoupon(Long goodsId, int state) {
        Observable<CouponBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(CouponApi.class)
                .getMyCoupon(goodsId, state);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<CouponBean>handleResult())
                .subscribe(new Observer<CouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CouponBean couponBean) {
                        if(couponBean.isSuccess()){
                            List<CouponInfo> couponInfos = couponBean.getListData();
                            view.setMyCoupon(couponInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or stream errors produce a toast here; a coupon response
                        // with isSuccess false is ignored silently.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The eight arguments are forwarded to OrderApi.createOrder in the same order, and nothing is
     * validated or defaulted here. A null couponId, msg, workDate or timeSlot is therefore passed
     * on as null.
     */
    @Override
    public void createOrder(Long goodsId, Integer num, Integer payWay, Integer userAddressId, Long couponId, String msg, String workDate, Integer timeSlot) {
        Observable<OrderBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(OrderApi.class)
                .createOrder(goodsId, num, payWay, userAddressId, couponId, msg, workDate, timeSlot);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription and shows the loading text only while it is
                        // still live, matching the hideLoading calls in both terminal callbacks.
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("正在加载...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // Success hands the returned order entity to afterCreateOrder; failure
                        // shows getMsg as a toast. The loading indicator is then cleared by
                        // onComplete, or by onError if the request itself fails.
                        if(orderBean.isSuccess()){
                            OrderInfo orderInfo = orderBean.getEntity();
                            view.afterCreateOrder(orderInfo);
                        }else {
                            view.showToast(orderBean.getMsg());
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
}
