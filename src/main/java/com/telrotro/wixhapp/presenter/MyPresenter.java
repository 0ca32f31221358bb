/*
 * Fetches order statistics through OrderApi for MyContact.view, while getById, getListData and
 * getPageData have empty bodies. orderStat gets the service from the RetrofitFactory singleton,
 * composes the scheduler and result transformers, and subscribes an Observer. That Observer
 * registers its disposable and forwards the single returned entity to afterOrderStat.
 */
package com.telrotro.wixhapp.presenter;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.OrderStatBean;
import com.telrotro.wixhapp.contact.MyContact;
import com.telrotro.wixhapp.service.core.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyPresenter extends BasePresenterImpl<MyContact.view> implements MyContact.presenter {

    public MyPresenter(MyContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> para) {

    }

    @Override
    public void getPageData(Dto<String, Object> para, int pageIndex) {

    }

    @Override
    public void orderStat() {
        RetrofitFactory.getInstance().createService(OrderApi.class).orderStat()
                .compose(RxSchedulerHepler.<OrderStatBean>io_main())
                .compose(RxResultCompat.<OrderStatBean>handleResult())
                .subscribe(new Observer<OrderStatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Without braces, only addDisposable is guarded by this if; a disposable
                        // that is already disposed is never passed to the base presenter.
                        if(!d.isDisposed())
                            addDisposable(d);
                    }

                    @Override
                    public void onNext(OrderStatBean entity) {
                        if(entity.isSuccess()){
                            view.afterOrderStat(entity.getEntity());
                        }else{
                            // A non-success result shows the server's message and does not call
                            // afterOrderStat.
                            view.showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to an error dialog rather than a toast, and no loading state
                        // is shown or hidden on any path of this request.
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
