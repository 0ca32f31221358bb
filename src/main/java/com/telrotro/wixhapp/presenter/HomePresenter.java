/*
 * Loads data for HomeContact.view: paged goods, adverts, recommended adverts and goods, the
 * category menu and the current city. Each request method gets a service from the RetrofitFactory
 * singleton, composes RxSchedulerHepler.io_main and then RxResultCompat.handleResult, and
 * subscribes an anonymous Observer. That Observer registers its Disposable with the base presenter
 * and routes the result to one view setter. Errors are turned into text by
 * ExceptionHelper.handleException and shown as a toast, except in getPageData, which uses an error
 * dialog. The methods keep no fields of their own, so they can be called in any order.
 */
package com.telrotro.wixhapp.presenter;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.AdvertBean;
import com.telrotro.wixhapp.bean.core.AreaBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.bean.goods.GoodsCategoryBean;
import com.telrotro.wixhapp.contact.HomeContact;
import com.telrotro.wixhapp.entity.core.AdvertInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.service.HomeApi;
import com.telrotro.wixhapp.service.core.AreaApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenterImpl<HomeContact.view> implements HomeContact.presenter {
    public HomePresenter(HomeContact.view view) {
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
        // para and pageIndex are forwarded unchanged to HomeApi.getPageData, and the outcome is
        // reported through refreshComplete on every result and error path.
        RetrofitFactory.getInstance().createService(HomeApi.class).getPageData(para,pageIndex)
                .compose(RxSchedulerHepler.<GoodsBean>io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only a live disposable is handed to addDisposable, so a subscription
                        // that is already disposed at this point is not tracked by the base
                        // presenter; every other observer in this class follows the same rule.
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean entity) {
                        if(entity.isSuccess()){
                            List<GoodsInfo> listData = entity.getPageData();
                            // Worked case: a successful page of 3 goods reaches setListData and
                            // then refreshComplete(true). A successful page that is null or has 0
                            // items skips setListData and calls refreshComplete(false), the only
                            // false in this method.
                            if(listData != null && listData.size() > 0){
                                view.setListData(listData);
                                view.refreshComplete(true);
                            }else{
                                view.refreshComplete(false);
                            }
                        }else{
                            // A non-success result does not call setListData; it ends the refresh
                            // with true and shows the server's message.
                            view.refreshComplete(true);
                            view.showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error also ends the refresh with true before the mapped message is
                        // shown, in a dialog rather than the toast the other methods use.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAdvertList(int type,Long areaId) {
        // Forwards type and areaId to HomeApi.getAdvertList and hands the returned list to
        // setAdvertList without an isSuccess check, unlike the goods and menu handlers.
        RetrofitFactory.getInstance().createService(HomeApi.class).getAdvertList(type,areaId)
                .compose(RxSchedulerHepler.<AdvertBean>io_main())
                .compose(RxResultCompat.<AdvertBean>handleResult())
                .subscribe(new Observer<AdvertBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(AdvertBean entity) {
                        List<AdvertInfo> list = entity.getListData();
                        // The loop reads list.size(), so getListData must return a non-null list
                        // here. Each entry is printed to standard output, and the list reaches the
                        // view unchanged.
                        for (int i = 0; i < list.size(); i++) {
                            AdvertInfo advertInfo =  list.get(i);
                            System.out.println(advertInfo);
                        }
                        view.setAdvertList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; setAdvertList is not called.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecoList(int type,Long areaId) {
        // Uses the same HomeApi.getAdvertList request and handling as getAdvertList, so only the
        // caller's type and areaId separate the two results; the list goes to setRecoList instead.
        RetrofitFactory.getInstance().createService(HomeApi.class).getAdvertList(type,areaId)
                .compose(RxSchedulerHepler.<AdvertBean>io_main())
                .compose(RxResultCompat.<AdvertBean>handleResult())
                .subscribe(new Observer<AdvertBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(AdvertBean entity) {
                        List<AdvertInfo> list = entity.getListData();
                        for (int i = 0; i < list.size(); i++) {
                            AdvertInfo advertInfo =  list.get(i);
                            System.out.println(advertInfo);
                        }
                        view.setRecoList(list);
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
    public void getRecoGoodsList() {
        // Takes no arguments. On success the goods from getPageData go to setRecoGoodsList, and on
        // a non-success result the server message is shown.
        RetrofitFactory.getInstance().createService(HomeApi.class).getRecoGoodsList()
                .compose(RxSchedulerHepler.<GoodsBean>io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if(!disposable.isDisposed()){
                            addDisposable(disposable);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean entity) {
                        if(entity.isSuccess()){
                            List<GoodsInfo> listData = entity.getPageData();
                            // No emptiness check is made here, unlike getPageData, so a null or
                            // empty list reaches the view as is and no refreshComplete call
                            // follows.
                            view.setRecoGoodsList(listData);
                        }else{
                            view.showToast(entity.getMsg());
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
    public void getMenuList() {
        // Requests the category menu; a successful result sends getListData to setMenuList.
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
                        // A result whose isSuccess is false causes no view call at all, neither a
                        // setter nor a toast.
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

    /**
     * Looks up the current city by area name. On success the single entity goes to
     * setCurrentCity; otherwise the server message is shown as a toast.
     */
    @Override
    public void getCurrentCity(String areaName) {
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
                        // On error only a toast is shown, and setCurrentCity is not called.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
