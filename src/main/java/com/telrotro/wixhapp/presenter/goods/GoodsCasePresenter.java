/*
 * Loads goods cases one page at a time through GoodsCaseApi and pushes each non-empty page to the
 * view. Every response or error ends in a refreshComplete call. false is used only when a
 * successful response has an empty or missing page, and errors use showErrorDialog rather than a
 * toast.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.GoodsCaseBean;
import com.telrotro.wixhapp.contact.goods.GoodsCaseContact;
import com.telrotro.wixhapp.entity.goods.GoodsCase;
import com.telrotro.wixhapp.service.goods.GoodsCaseApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsCasePresenter extends BasePresenterImpl<GoodsCaseContact.view> implements GoodsCaseContact.presenter {
    public GoodsCasePresenter(GoodsCaseContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    /**
     * pageNum is passed unchanged to GoodsCaseApi.getPageData.
     */
    @Override
    public void getPageData(Dto<String, Object> params, int pageNum) {
        // params also passes unchanged. The response goes through io_main and then handleResult,
        // as in the other presenters.
        RetrofitFactory.getInstance().createService(GoodsCaseApi.class).getPageData(params,pageNum)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<GoodsCaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsCaseBean goodsCaseBean) {
                        if(goodsCaseBean.isSuccess()) {
                            List<GoodsCase> entityList = goodsCaseBean.getPageData();
                            // setListData is called only for a non-null, non-empty list, so an
                            // empty page leaves the view's data as it was. With zero items the
                            // view gets refreshComplete(false). With three items it gets
                            // setListData with those three, then refreshComplete(true).
                            if(entityList != null && entityList.size() > 0) {
                                view.setListData(entityList);
                                view.refreshComplete(true);
                            } else {
                                view.refreshComplete(false);
                            }
                        } else{
                            // A failed response still calls refreshComplete(true), the same as a
                            // page with data, before showing the server's message.
                            view.refreshComplete(true);
                            view.showToast(goodsCaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reports refreshComplete(true) before the dialog, so the refresh
                        // state ends as it does for a failed response.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
