/*
 * Loads one order and sends confirm, refund and delete requests for it by order id, reporting each
 * result to the order-detail view. The four id-based requests share one path. A service from
 * RetrofitFactory.createService(OrderApi.class) builds an Observable<OrderBean>, which is composed
 * with RxSchedulerHepler.io_main and RxResultCompat.handleResult and subscribed by an anonymous
 * Observer that drives the view. Each Observer hands its Disposable to addDisposable from
 * BasePresenterImpl and shows a loading indicator when it subscribes. It then clears that
 * indicator on whichever terminal event arrives. The contract's list and page methods are left
 * empty.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.OrderBean;
import com.telrotro.wixhapp.contact.goods.OrderDetailContact;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.service.core.OrderApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContact.view> implements OrderDetailContact.presenter {

    public OrderDetailPresenter(OrderDetailContact.view view) {
        super(view);
    }

    /**
     * Empty, like getPageData below; calls to either have no effect and reach no view callback.
     */
    @Override
    public void getListData(Dto<String, Object> dto) {

    }

    @Override
    public void getPageData(Dto<String, Object> dto, int page) {

    }

    @Override
    public void getById(Long id) {
        // createService is called on every request; the presenter keeps no service field, so each
        // method is self-contained.
        Observable<OrderBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(OrderApi.class)
                .getById(id);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only a live subscription is registered and starts the loading indicator;
                        // if it is already disposed, nothing is shown, so there is no hideLoading
                        // to balance.
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // A response whose isSuccess is false is dropped here without a message;
                        // the loading indicator still goes away through onComplete.
                        if(orderBean.isSuccess()){
                            OrderInfo orderInfo = orderBean.getEntity();
                            view.setEntity(orderInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava delivers either onError or onComplete, never both, so each must
                        // call hideLoading to end the loading state started in onSubscribe.
                        view.showToast(ExceptionHelper.handleException(e));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Reached after a normal end of the stream, including after a non-success
                        // response that onNext ignored.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void doConfirm(Long id) {
        Observable<OrderBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(OrderApi.class)
                .doConfirm(id);

        // Set up the same way as getById; only the endpoint and the onNext branches differ.
        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // Success shows a fixed toast and then calls afterConfirm; failure shows
                        // the server's text from getMsg instead. Either way the loading is cleared
                        // afterwards by onComplete.
                        if(orderBean.isSuccess()){
                            OrderInfo orderInfo = orderBean.getEntity();
                            view.showToast("操作成功");
                            view.afterConfirm();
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

    /**
     * Same flow and same view callbacks as doConfirm, including afterConfirm on success; only the
     * OrderApi endpoint differs.
     */
    @Override
    public void doRefund(Long id) {
        Observable<OrderBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(OrderApi.class)
                .doRefund(id);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        if(orderBean.isSuccess()){
                            OrderInfo orderInfo = orderBean.getEntity();
                            view.showToast("操作成功");
                            view.afterConfirm();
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

    /**
     * Same chain as doConfirm, with doDelete as the endpoint.
     */
    @Override
    public void doDelete(Long id) {
        Observable<OrderBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(OrderApi.class)
                .doDelete(id);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // On success the view is told through afterDelete rather than
                        // afterConfirm; the non-success branch shows getMsg just as doConfirm
                        // does.
                        if(orderBean.isSuccess()){
                            OrderInfo orderInfo = orderBean.getEntity();
                            view.showToast("操作成功");
                            view.afterDelete();
                        }else {
                            view.showToast(orderBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into display text by ExceptionHelper.handleException
                        // before the loading is cleared.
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
