/*
 * Each of the three request methods builds an AreaApi service from the RetrofitFactory singleton,
 * composes the scheduler and result transformers, and subscribes an Observer that hands its
 * disposable to the base presenter. Results are routed by call: getHotArea to setHotArea,
 * getAllArea to setAllArea plus refreshComplete, and getCurrentCity to setCurrentCity. The methods
 * share no state beyond the view and the base class, so they can be called in any order.
 */
package com.telrotro.wixhapp.presenter.core;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.bean.core.AreaBean;
import com.telrotro.wixhapp.contact.core.AreaContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.service.core.AreaApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for area selection: hot areas, the full area list for an area name, and the current
 * city.
 */
public class AreaPresenter extends BasePresenterImpl<AreaContact.view> implements AreaContact.presenter {


    public AreaPresenter(AreaContact.view view) {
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
    public void getHotArea() {
        // Takes no arguments. A successful list goes to setHotArea without an emptiness check, and
        // errors show a toast.
        RetrofitFactory.getInstance().createService(AreaApi.class).getHotArea()
                .compose(RxSchedulerHepler.<AreaBean>io_main())
                .compose(RxResultCompat.<AreaBean>handleResult())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(AreaBean entity) {
                        // A result whose isSuccess is false causes no view call, not even a toast.
                        if(entity.isSuccess()){
                            List<AreaInfo> listData = entity.getListData();
                            view.setHotArea(listData);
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

    /**
     * Full area list for an area name. refreshComplete gets false only when the call succeeded and
     * CoreUtils.isNotEmpty rejects the list. Non-success results and errors pass true.
     */
    @Override
    public void getAllArea(String areaName, int pageNum) {
        // areaName and pageNum are forwarded unchanged to AreaApi.getAllArea.
        RetrofitFactory.getInstance().createService(AreaApi.class).getAllArea(areaName, pageNum)
                .compose(RxSchedulerHepler.<AreaBean>io_main())
                .compose(RxResultCompat.<AreaBean>handleResult())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(AreaBean entity) {
                        if(entity.isSuccess()){
                            List<AreaInfo> listData = entity.getListData();
                            // Worked case: if page 2 succeeds with 20 areas that isNotEmpty
                            // accepts, setAllArea gets them and then refreshComplete(true). If
                            // isNotEmpty rejects page 2's list, setAllArea is skipped and only
                            // refreshComplete(false) runs.
                            if(CoreUtils.isNotEmpty(listData)){
                                view.setAllArea(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else{
                            // A non-success result ends the refresh without showing the server's
                            // message, unlike getCurrentCity below.
                            view.refreshComplete(true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The refresh is ended before the toast, so an error path still calls
                        // refreshComplete just as the result paths do.
                        view.refreshComplete(true);
                        view.showToast(ExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCurrentCity(String areaName) {
        // Same request and routing as HomePresenter.getCurrentCity: success sends getEntity to
        // setCurrentCity, a non-success result shows the server message, and an error only shows a
        // toast.
        RetrofitFactory.getInstance().createService(AreaApi.class).getCurrentCity(areaName)
                .compose(RxSchedulerHepler.<AreaBean>io_main())
                .compose(RxResultCompat.<AreaBean>handleResult())
                .subscribe(new Observer<AreaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(AreaBean entity) {
                        if(entity.isSuccess()){
                            view.setCurrentCity(entity.getEntity());
                        }else{
                            view.showToast(entity.getMsg());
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
}
