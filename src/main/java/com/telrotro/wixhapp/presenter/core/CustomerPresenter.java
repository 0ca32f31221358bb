/*
 * Loads and updates the signed-in customer's profile and uploads a profile image, each through a
 * CustomerApi service built by RetrofitFactory. Every call runs the same pipeline: the
 * RxSchedulerHepler.io_main transformer, then RxResultCompat.handleResult, then an anonymous
 * Observer that registers its Disposable with the base presenter and reports to the view.
 * getCustomer and updateCustomer show a loading indicator on subscribe and hide it in both onError
 * and onComplete, while uploadImage shows none. The three methods share no state beyond the view
 * and the base presenter's disposables, so they can be called in any order.
 */
package com.telrotro.wixhapp.presenter.core;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CustomerBean;
import com.telrotro.wixhapp.contact.core.CustomerContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.service.core.CustomerApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerPresenter extends BasePresenterImpl<CustomerContact.view> implements CustomerContact.presenter {

    public CustomerPresenter(CustomerContact.view view) {
        super(view);
    }

    @Override
    public void getCustomer() {
        RetrofitFactory.getInstance().createService(CustomerApi.class).getCustomer()
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A subscription that is already disposed is neither registered nor
                        // followed by a loading indicator.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoading("加载中...");
                        }
                    }

                    @Override
                    public void onNext(CustomerBean customerBean) {
                        // When isSuccess is false nothing reaches the view from this method, and
                        // no toast is shown.
                        if(customerBean.isSuccess()) {
                            CustomerInfo entity = customerBean.getEntity();
                            view.setCustomer(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An Observer receives either onError or onComplete, never both, so
                        // hideLoading is called in each to dismiss the indicator on either path.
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
    public void updateCustomer(String headImageId,String customerName,Integer isMarry,Integer sex,String phoneNum) {
        // The five values go to CustomerApi.updateCustomer in this order. isMarry and sex are
        // boxed Integers, and this method checks none of the arguments.
        RetrofitFactory.getInstance().createService(CustomerApi.class).updateCustomer(headImageId,customerName,isMarry,sex,phoneNum)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoading("正在处理...");
                        }
                    }

                    @Override
                    public void onNext(CustomerBean customerBean) {
                        if(customerBean.isSuccess()) {
                            CustomerInfo entity = customerBean.getEntity();
                            // A successful update goes to afterUpdateCustomer, not to setCustomer
                            // as in getCustomer.
                            view.afterUpdateCustomer(entity);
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
    public void uploadImage(String imgPath) {
        // Constructing the File does not touch the disk. The file is read only when OkHttp writes
        // the request body.
        File file =new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The image is sent as a multipart part named "file", carrying the file's own name and
        // typed application/octet-stream. keyPart adds a second field "key" with a fixed value,
        // and both parts reach uploadImage with keyPart first.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part keyPart = MultipartBody.Part.createFormData("key", "zwh");

        RetrofitFactory.getInstance().createService(CustomerApi.class).uploadImage(keyPart,filePart)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CustomerBean customerBean) {
                        if(customerBean.isSuccess()) {
                            CustomerInfo entity = customerBean.getEntity();
                            // The full URL of the stored image is handed to the view. A failed
                            // response shows a fixed toast instead, and no loading indicator is
                            // involved on either path.
                            view.afterUploadImage(entity.getFullUrl());
                        } else {
                            view.showToast("图片上传失败");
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
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    @Override
    public void getPageData(Dto<String, Object> params, int pageNum) {

    }
}
