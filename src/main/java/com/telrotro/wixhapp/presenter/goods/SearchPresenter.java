/*
 * Loads the saved search records and deletes a single search key, reporting each result to the
 * search view. Both calls create a SearchApi service through RetrofitFactory and compose the
 * Observable with RxSchedulerHepler.io_main and RxResultCompat.handleResult. They then hand the
 * Disposable to addDisposable. Neither call shows a loading indicator. Any error reaching onError
 * becomes a toast via ExceptionHelper.handleException, while a response whose isSuccess is false
 * is dropped silently. getById and getPageData are empty.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.goods.SearchRecordBean;
import com.telrotro.wixhapp.contact.goods.SearchContact;
import com.telrotro.wixhapp.entity.goods.SearchRecord;
import com.telrotro.wixhapp.service.goods.SearchApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContact.view> implements SearchContact.presenter {

    public SearchPresenter(SearchContact.view view) {
        super(view);
    }

    @Override
    public void getById(Long id) {

    }

    /**
     * The whole dto is forwarded to getRecordlist as the query; the presenter adds no paging,
     * defaults or keys of its own.
     */
    @Override
    public void getListData(Dto<String, Object> dto) {
        Observable<SearchRecordBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(SearchApi.class)
                .getRecordlist(dto);

        observable.compose(RxSchedulerHepler.<SearchRecordBean>io_main())
                .compose(RxResultCompat.<SearchRecordBean>handleResult())
                .subscribe(new Observer<SearchRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(SearchRecordBean searchRecordBean) {
                        if(searchRecordBean.isSuccess()){
                            // The list from getListData is handed to setListData as returned, so
                            // the view must deal with an empty or null list.
                            List<SearchRecord> records = searchRecordBean.getListData();
                            view.setListData(records);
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
    public void getPageData(Dto<String, Object> dto, int page) {

    }

    /**
     * Deletes by deviceId and searchKey. On success the view is told with no arguments, so it has
     * to update its own list.
     */
    @Override
    public void deleteSearchKey(String deviceId, String searchKey) {
        Observable<SearchRecordBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(SearchApi.class)
                .deleteSearchKey(deviceId, searchKey);

        observable.compose(RxSchedulerHepler.<SearchRecordBean>io_main())
                .compose(RxResultCompat.<SearchRecordBean>handleResult())
                .subscribe(new Observer<SearchRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(SearchRecordBean searchRecordBean) {
                        // Only a successful response triggers the view's deleteSearchKey; a failed
                        // or rejected delete leaves the view's records as they were.
                        if(searchRecordBean.isSuccess()){
                            view.deleteSearchKey();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or stream failure shows a toast, and no view update follows.
                        view.showToast(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
