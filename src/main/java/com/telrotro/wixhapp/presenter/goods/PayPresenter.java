/*
 * Requests payment details for an existing order and passes them to the pay view. getPayInfo is
 * its one working method. It builds a PayApi Observable through RetrofitFactory, composes it with
 * RxSchedulerHepler.io_main and RxResultCompat.handleResult, and shows a loading indicator from
 * subscription until the request completes or fails. The list, page and id methods of the contract
 * are empty.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.PayBean;
import com.telrotro.wixhapp.contact.goods.PayContact;
import com.telrotro.wixhapp.entity.core.PayInfo;
import com.telrotro.wixhapp.service.core.PayApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenterImpl<PayContact.view> implements PayContact.presenter {

    public PayPresenter(PayContact.view view) {
        super(view);
    }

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
     * Both arguments go to PayApi.getPayInfo unchanged, payType first and orderId second.
     */
    @Override
    public void getPayInfo(int payType, Long orderId) {
        Observable<PayBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(PayApi.class)
                .getPayInfo(payType, orderId);

        observable.compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<PayBean>handleResult())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("正在加载...");
                        }
                    }

                    @Override
                    public void onNext(PayBean payBean) {
                        // Only a successful response reaches setPayInfo; otherwise the view gets
                        // no data and no message, and onComplete just clears the loading.
                        if(payBean.isSuccess()){
                            PayInfo payInfo = payBean.getEntity();
                            view.setPayInfo(payInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text from ExceptionHelper, then hides the loading, since
                        // onComplete will not follow an error.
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
