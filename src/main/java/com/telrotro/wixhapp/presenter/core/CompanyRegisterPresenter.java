/*
 * Drives a registration form for CompanyRegisterContact.view through three requests: the category
 * menu from HomeApi, a multipart image upload through CustomerApi, and the final entry submission
 * through CompanyApi. Each request builds its service from the RetrofitFactory singleton, composes
 * the scheduler and result transformers, and registers its disposable with the base presenter.
 * uploadImage and addCustomerEntry share no fields, so pairing uploaded URLs with the picture
 * arguments of addCustomerEntry is left to the caller. Only addCustomerEntry shows and hides a
 * loading state.
 */
package com.telrotro.wixhapp.presenter.core;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CompanyBean;
import com.telrotro.wixhapp.bean.core.CustomerBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;
import com.telrotro.wixhapp.contact.core.CompanyRegisterContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.service.HomeApi;
import com.telrotro.wixhapp.service.core.CustomerApi;
import com.telrotro.wixhapp.service.goods.CompanyApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyRegisterPresenter extends BasePresenterImpl<CompanyRegisterContact.view> implements CompanyRegisterContact.presenter {


    public CompanyRegisterPresenter(CompanyRegisterContact.view view) {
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
    public void getMenuList() {
        // Same menu request and handling as HomePresenter.getMenuList: success sends getListData
        // to setMenuList, and a non-success result makes no view call.
        RetrofitFactory.getInstance().createService(HomeApi.class).getMenuList()
                .compose(RxSchedulerHepler.<GoodsCategoryBean>io_main())
                .compose(RxResultCompat.<GoodsCategoryBean>handleResult())
                .subscribe(new Observer<GoodsCategoryBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(GoodsCategoryBean entity) {
                        if(entity.isSuccess()){
                            List<GoodsCategory> listData = entity.getListData();
                            view.setMenuList(listData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast(ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImage(String path, final int takePhotoType) {
        // path must name a readable local file. It is not checked here, and OkHttp reads the file
        // only when the request body is written.
        File file = new File(path);
        // The body is sent as generic binary whatever the image format is, under the form field
        // named file with the file's own name as its filename.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        // A second text part named key carries a fixed value, and the two parts are passed to
        // uploadImage key first, then file.
        MultipartBody.Part keyPart = MultipartBody.Part.createFormData("key", "zwh");
        RetrofitFactory.getInstance().createService(CustomerApi.class).uploadImage(keyPart,filePart)
                .compose(RxSchedulerHepler.<CustomerBean>io_main())
                .compose(RxResultCompat.<CustomerBean>handleResult())
                .subscribe(new Observer<CustomerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(CustomerBean entity) {
                        if(entity.isSuccess()){
                            CustomerInfo customer = entity.getEntity();
                            // The view receives the full URL from the returned customer entity,
                            // not the local path, with the slot the upload was started for.
                            view.afterUploadImage(customer.getFullUrl(), takePhotoType);
                        }else{
                            // A non-success result shows a fixed message instead of the server's
                            // getMsg, unlike addCustomerEntry.
                            view.showToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast(ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCustomerEntry(String customerName, String categoryName, String customerTel, String cityName, String address, String content, String peoplePicA, String peoplePicB, String businessPic) {

        // All nine strings are forwarded in the same order to CompanyApi.addCustomerEntry, and
        // none is checked or trimmed here.
        RetrofitFactory.getInstance().createService(CompanyApi.class).addCustomerEntry(customerName, categoryName, customerTel, cityName, address, content, peoplePicA, peoplePicB, businessPic)
                .compose(RxSchedulerHepler.<CompanyBean>io_main())
                .compose(RxResultCompat.<CompanyBean>handleResult())
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                            // Loading is shown only once the subscription is registered as live.
                            // Under the Rx contract a successful call reaches onNext and then
                            // onComplete, so the loading is hidden after afterAddCustomerEntry or
                            // the toast has run.
                            view.showLoading("正在加载...");
                        }
                    }

                    @Override
                    public void onNext(CompanyBean entity) {
                        if(entity.isSuccess()){
                            // On success afterAddCustomerEntry receives the server's message
                            // string, not an entity.
                            view.afterAddCustomerEntry(entity.getMsg());
                        }else{
                            view.showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast(ExceptionHelper.handleException(throwable));
                        // onError and onComplete never both run for one subscription, so
                        // hideLoading appears in each to end the loading on either path.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }
}
