/*
 * Loads one page of notification messages for the message screen and tells the view how the
 * refresh ended. The request goes through MessageApi with the same thread-switching and
 * result-handling chain as the cart presenter, and its live subscription is registered with the
 * base presenter. Every outcome calls refreshComplete, so the view's refresh state ends on a
 * filled page, an empty page, a server failure and an error alike.
 */
package com.telrotro.wixhapp.presenter.notice;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.api.RxResultCompat;
import com.telrotro.core.base.mvpbase.baseImpl.BasePresenterImpl;
import com.telrotro.core.base.retroft.ExceptionHelper;
import com.telrotro.core.base.retroft.RxSchedulerHepler;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.bean.notice.MessageBean;
import com.telrotro.wixhapp.contact.notice.MesageContact;
import com.telrotro.wixhapp.entity.notice.MessageInfo;
import com.telrotro.wixhapp.service.message.MessageApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessagePresenter extends BasePresenterImpl<MesageContact.view> implements MesageContact.presenter {

    public MessagePresenter(MesageContact.view view) {
        super(view);
    }

    @Override
    public void getPageData(Dto<String, Object> dto, int pageNum) {
        // pageNum is sent as its own argument next to the dto filters, and the caller decides
        // which page to ask for.
        RetrofitFactory.getInstance().createService(MessageApi.class)
                .getPageData(dto, pageNum)
                .compose(RxSchedulerHepler.io_main()) //线程调度
                .compose(RxResultCompat.handleResult())
                .subscribe(new Observer<MessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!d.isDisposed()) {
                            addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            List<MessageInfo> listData = messageBean.getPageData();
                            // A page with items, say 10 messages, is set on the view and then
                            // passes true. A null or empty page skips setListData, which leaves
                            // the shown list as it was, and passes false.
                            if (listData != null && listData.size() > 0) {
                                view.setListData(listData);
                                view.refreshComplete(true);
                            } else {
                                view.refreshComplete(false);
                            }
                        } else {
                            // A failed answer passes true, the same value as a filled page, before
                            // the server message is shown.
                            view.refreshComplete(true);
                            view.showToast(messageBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also end the refresh with true before the error dialog appears.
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
    public void getListData(Dto<String, Object> dto) {

    }

}
