/*
 * Loads orders page by page for a MyOrderContact view. getPageData asks OrderApi for a page,
 * chains it through io_main and handleResult, and registers the subscription with the base
 * presenter. It then turns the page, or the failure, into setListData, refreshComplete, toast or
 * error dialog calls in the same pattern as the other paged presenters.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.OrderBean;
import com.telrotro.wixhapp.contact.goods.MyOrderContact;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.service.core.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyOrderPresenter extends BasePresenterImpl<MyOrderContact.view>implements MyOrderContact.presenter{

    public MyOrderPresenter(MyOrderContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    @Override
    public void getListData(Dto<String, Object> params) {

    }

    /**
     * params and pageIndex go to OrderApi unchanged, and this presenter keeps no page counter.
     * Every response or error ends in exactly one refreshComplete call.
     */
    @Override
    public void getPageData(Dto<String, Object> params, int pageIndex) {
        OrderApi orderApi = RetrofitFactory.getInstance().createService(OrderApi.class);
        orderApi.getPageData(params,pageIndex)
                .compose(RxSchedulerHepler.io_main())
                .compose(RxResultCompat.<OrderBean>handleResult())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A Disposable already disposed when onSubscribe runs is skipped, so only
                        // live requests are tracked by the base presenter.
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        if(orderBean.isSuccess()){
                            List<OrderInfo> listData = orderBean.getPageData();
                            // A null list counts the same as an empty one. For example, 0 orders
                            // call only refreshComplete(false), while 3 orders are set and
                            // followed by refreshComplete(true).
                            if(listData !=null && listData.size()>0){
                                view.setListData(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else {
                            view.refreshComplete(true);
                            view.showToast(orderBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the refresh with true, as a failed result does, and then
                        // shows the ExceptionHelper text in a dialog rather than a toast.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
