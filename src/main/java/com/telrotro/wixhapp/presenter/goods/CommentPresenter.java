/*
 * Submits an order review and uploads the images attached to it. doComment sends the review
 * through OrderApi, and uploadImage sends one local image through CustomerApi's upload endpoint,
 * using the same multipart request as profile images. uploadImage writes the server URL and the
 * uploaded flag back into the UploadImage object it was given, so a caller holding that object
 * sees the upload state once afterUploadImage fires. Each call applies io_main and then
 * handleResult and registers its Disposable, and only doComment shows a loading indicator.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CustomerBean;
import com.telrotro.wixhapp.bean.core.OrderBean;
import com.telrotro.wixhapp.contact.goods.CommentContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.core.UploadImage;
import com.telrotro.wixhapp.entity.enums.BooleanEnum;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.service.core.CustomerApi;
import com.telrotro.wixhapp.service.core.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentPresenter extends BasePresenterImpl<CommentContact.view> implements CommentContact.presenter {
    public CommentPresenter(CommentContact.view view) {
        super(view);
    }

    @Override
    public void doComment(Long orderId,String content,Integer level,Integer star,String picture,String tags) {
        // The six values go to OrderApi.doComment in this order. picture and tags are each passed
        // as one String, and this method does no joining or checking.
        RetrofitFactory.getInstance().createService(OrderApi.class).doComment(orderId, content, level, star, picture, tags)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                            view.showLoading("请稍候...");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // On success the view gets a fixed success toast and then afterComment. On
                        // failure it gets the server's message, and afterComment is not called.
                        if(orderBean.isSuccess()) {
                            OrderInfo entity = orderBean.getEntity();
                            view.showToast("操作成功");
                            view.afterComment();
                        } else {
                            view.showToast(orderBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(ExceptionHelper.handleException(e));
                        // hideLoading runs on both terminal paths because an Observer gets exactly
                        // one of onError and onComplete.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void uploadImage(UploadImage uploadImage) {
        // The local path comes from getLocalImageUrl. The parts match
        // CustomerPresenter.uploadImage: "file" holds the file under its own name as octet-stream,
        // and "key" holds a fixed value.
        File file =new File(uploadImage.getLocalImageUrl());
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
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
                            // Both setters run before afterUploadImage, so when the view reacts,
                            // the object already holds the server URL and the code from
                            // BooleanEnum.TRUE.
                            uploadImage.setServerImageUrl(entity.getFullUrl());
                            uploadImage.setIsUploaded(BooleanEnum.TRUE.getCode());
                            view.afterUploadImage(entity.getFullUrl());
                        } else {
                            // A failed response leaves the UploadImage unchanged, so its uploaded
                            // flag keeps its earlier value.
                            view.showToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also leaves the UploadImage unchanged, and no loading state is
                        // involved.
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
