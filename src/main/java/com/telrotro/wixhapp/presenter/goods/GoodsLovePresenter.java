/*
 * Pages through GoodsLove records and deletes them by id through GoodsLoveApi, passing each
 * outcome to the view given to the constructor. Both working methods register their subscription
 * through addDisposable and use the same io_main and handleResult transformers. The page load
 * reports back through refreshComplete, and the delete reports through a loading message and
 * afterDelete.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.GoodsLoveBean;
import com.telrotro.wixhapp.contact.goods.GoodsLoveContact;
import com.telrotro.wixhapp.entity.goods.GoodsLove;
import com.telrotro.wixhapp.service.core.GoodsLoveApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsLovePresenter extends BasePresenterImpl<GoodsLoveContact.view> implements GoodsLoveContact.presenter {

    public GoodsLovePresenter(GoodsLoveContact.view view) {
        super(view);
    }

    @Override
    public void getPageData(Dto<String, Object> params, int pageBumber) {
        RetrofitFactory.getInstance().createService(GoodsLoveApi.class)
                .getPageData(params, pageBumber)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsLoveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsLoveBean goodsLoveBean) {
                        if (goodsLoveBean.isSuccess()) {
                            List<GoodsLove> listData = goodsLoveBean.getPageData();
                            if (listData != null && listData.size() > 0) {
                                view.setListData(listData);
                                view.refreshComplete(true);
                            } else {
                                view.refreshComplete(false);
                            }
                        } else {
                            view.refreshComplete(true);
                            view.showToast(goodsLoveBean.getMsg());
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

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    @Override
    public void doDelete(Long id) {
        RetrofitFactory.getInstance().createService(GoodsLoveApi.class)
                .doDelete(id)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsLoveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                            view.showLoading("请稍后...");
                        }
                    }

                    @Override
                    public void onNext(GoodsLoveBean goodsLoveBean) {
                        if(goodsLoveBean.isSuccess()){
                            view.afterDelete();
                        }else {
                            view.showToast(goodsLoveBean.getMsg());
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
