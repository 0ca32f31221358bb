/*
 * Drives phone-number login in two steps: getSmsCode asks CustomerApi to send a verification code,
 * and doLogin submits the phone number and code together with device details. Both build the
 * service from RetrofitFactory, apply RxSchedulerHepler.io_main and then
 * RxResultCompat.handleResult, and register each live Disposable with the base presenter. Results
 * go to the LoginContact view, and errors become toast text through ExceptionHelper. Neither call
 * shows a loading indicator.
 */
package com.telrotro.wixhapp.presenter.core;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CustomerBean;
import com.telrotro.wixhapp.contact.core.LoginContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.service.core.CustomerApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenterImpl<LoginContact.view> implements LoginContact.presenter {
    public LoginPresenter(LoginContact.view view) {
        super(view);
    }

    @Override
    public void getSmsCode(int type, String phone) {
        // type and phone go to CustomerApi.getSmsCode unchanged, and this method does not validate
        // the phone number.
        RetrofitFactory.getInstance().createService(CustomerApi.class).getSmsCode(type,phone)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The same msg value is passed to setSmsCode and also shown as a toast,
                        // whatever the response's success flag is.
                        String code = baseBean.getMsg();
                        view.setSmsCode(code);
                        view.showToast(baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast. setSmsCode is not called, so the view keeps
                        // whatever code it already had.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doLogin(String phoneNum, String smsCode, String deviceName, String appVersion, String deviceId) {
        // The arguments go to CustomerApi.doLogin in this order. All five are Strings, so
        // swapping two of them still compiles.
        RetrofitFactory.getInstance().createService(CustomerApi.class).doLogin(phoneNum,smsCode,deviceName,appVersion,deviceId)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CustomerBean customerBean) {
                        // The token and entity reach loginSuccess together, and only on success. A
                        // failed response shows the server's message.
                        if(customerBean.isSuccess()) {
                            CustomerInfo entity = customerBean.getEntity();
                            String token = customerBean.getToken();
                            view.loginSuccess(token,entity);
                        } else {
                            view.showToast(customerBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error loginSuccess is never called, and the view only gets the
                        // toast text.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    @Override
    public void getPageData(Dto<String, Object> params, int pageNum) {

    }
}
