/*
 * Drives the shopping-cart screen by sending cart requests through the ShoppingCarApi service and
 * reporting results to the view it was built with. Each request builds its service from
 * RetrofitFactory. RxSchedulerHepler.io_main() then switches its threads, and
 * RxResultCompat.handleResult() processes the result before the observer sees it. Each live
 * subscription is registered with addDisposable on the base presenter, so the base class holds the
 * handles to running calls. Server answers that report failure are shown as toasts, and stream
 * errors reach the view as messages built by ExceptionHelper.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.contact.goods.ShoppingCarContact;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.service.goods.ShoppingCarApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//购物车
public class ShoppingCarPresenter extends BasePresenterImpl<ShoppingCarContact.view> implements ShoppingCarContact.presenter {

    /**
     * The view given here goes to BasePresenterImpl, and the callbacks below reach the screen
     * through the inherited view field.
     */
    public ShoppingCarPresenter(ShoppingCarContact.view view) {
        super(view);
    }

    @Override
    public void getListData(Dto<String, Object> dto) {
        // The dto filter map is passed unchanged to getGoodsCartList, and unlike doDelete this
        // call shows no loading indicator.
        RetrofitFactory.getInstance().createService(ShoppingCarApi.class)
            .getGoodsCartList(dto)
            .compose(RxSchedulerHepler.io_main()) //线程调度
            .compose(RxResultCompat.handleResult())
            .subscribe(new Observer<GoodsBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Only a subscription that is still live is registered, so the base presenter
                    // does not keep handles that are already disposed.
                    if (!d.isDisposed()) {
                        addDisposable(d);
                    }
                }

                @Override
                public void onNext(GoodsBean value) {
                    if (value.isSuccess()) {
                        List<GoodsInfo> listData = value.getListData();
                        // A successful answer with a null or empty list becomes a new empty
                        // ArrayList, so setListData is never given null on success and the screen
                        // can clear its rows.
                        if (listData != null && listData.size() > 0) {
                            view.setListData(listData);
                        } else {
                            view.setListData(new ArrayList<>());
                        }
                    } else {
                        // A failed answer leaves the current list as it is and only shows the
                        // server message.
                        view.showToast(value.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showErrorDialog(ExceptionHelper.handleException(e));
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
    public void getPageData(Dto<String, Object> dto, int pageNum) {

    }

    @Override
    public void doDelete(String ids) {
        // Deletes the cart entries named by the ids string and shows a loading indicator while the
        // call runs.
        RetrofitFactory.getInstance().createService(ShoppingCarApi.class)
            .doDelete(ids)
            .compose(RxSchedulerHepler.io_main()) //线程调度
            .compose(RxResultCompat.handleResult())
            .subscribe(new Observer<GoodsBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (!d.isDisposed()) {
                        addDisposable(d);
                        // The loading indicator appears only after the subscription is registered.
                        // onError and onComplete both hide it, so every way the call ends clears
                        // it.
                        view.showLoading("请稍候...");
                    }
                }

                @Override
                public void onNext(GoodsBean value) {
                    if (value.isSuccess()) {
                        GoodsInfo goodsInfo = value.getEntity();
                        // On success the view gets a confirmation toast and then afterDelete,
                        // which lets it refresh once the removal is done.
                        view.showToast("删除成功");
                        view.afterDelete();
                    } else {
                        view.showToast(value.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike getListData, errors here appear as a toast. The indicator must be
                    // hidden here too, because RxJava never calls onComplete after onError.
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
