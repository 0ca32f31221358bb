/*
 * Loads a company's details and pages of its goods for the shop view. getById fetches the company
 * through CompanyApi, and getGoodsList fetches one page through GoodsApi. Both build Observables
 * via RetrofitFactory, compose them with RxSchedulerHepler.io_main and
 * RxResultCompat.handleResult, and register their Disposable with addDisposable. getGoodsList
 * calls refreshComplete exactly once for each outcome of the request, so the view can close its
 * refresh state. getById shows no loading and only reports errors.
 */
package com.telrotro.wixhapp.presenter.goods;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.core.CompanyBean;
import com.telrotro.wixhapp.bean.goods.GoodsBean;
import com.telrotro.wixhapp.contact.goods.ShopContact;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.service.goods.CompanyApi;
import com.telrotro.wixhapp.service.goods.GoodsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShopPresenter extends BasePresenterImpl<ShopContact.view> implements ShopContact.presenter {

    public ShopPresenter(ShopContact.view view) {
        super(view);
    }

    @Override
    public void getListData(Dto<String, Object> dto) {

    }

    @Override
    public void getPageData(Dto<String, Object> dto, int page) {

    }

    /**
     * Here id is passed to getCompanyInfo, so it is a company id. The result is read from the bean
     * with getCompanyInfo, not getEntity.
     */
    @Override
    public void getById(Long id) {
        Observable<CompanyBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(CompanyApi.class)
                .getCompanyInfo(id);

        observable.compose(RxSchedulerHepler.<CompanyBean>io_main())
                .compose(RxResultCompat.<CompanyBean>handleResult())
                .subscribe(new Observer<CompanyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        // A non-success company response is ignored: no entity and no message
                        // reach the view.
                        if(companyBean.isSuccess()){
                            CompanyInfo info = companyBean.getCompanyInfo();
                            view.setEntity(info);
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
    public void getGoodsList(Dto<String, Object> dto, int page) {
        // dto and page are forwarded separately to getCompanyGoods. The presenter keeps no page
        // counter, so the caller decides which page to ask for.
        Observable<GoodsBean> observable
                = RetrofitFactory
                .getInstance()
                .createService(GoodsApi.class)
                .getCompanyGoods(dto, page);

        observable.compose(RxSchedulerHepler.<GoodsBean>io_main())
                .compose(RxResultCompat.<GoodsBean>handleResult())
                .subscribe(new Observer<GoodsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(!d.isDisposed()){
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(GoodsBean goodsBean) {
                        if(goodsBean.isSuccess()){
                            List<GoodsInfo> goodsInfos = goodsBean.getPageData();
                            // A null or empty page gives refreshComplete(false) and skips
                            // setGoodsList; every other outcome passes true. Example: a page of 10
                            // goods calls setGoodsList with those 10, then refreshComplete(true).
                            // A page of 0 calls only refreshComplete(false).
                            if(goodsInfos == null || goodsInfos.size() <= 0){
                                view.refreshComplete(false);
                                return;
                            }
                            view.setGoodsList(goodsInfos);
                            view.refreshComplete(true);
                        }else {
                            // On a non-success response refreshComplete(true) comes first, then
                            // the toast with getMsg; no goods are set.
                            view.refreshComplete(true);
                            view.showToast(goodsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the refresh with true and are shown through showErrorDialog,
                        // not the toast used elsewhere in these presenters.
                        view.refreshComplete(true);
                        view.showErrorDialog(ExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
