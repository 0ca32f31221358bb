/*
 * Keeps a presenter's view and collects its RxJava subscriptions, so detachView can dispose of all
 * of them at once when the screen goes away.
 */
package com.telrotro.core.base.mvpbase.baseImpl;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests a presenter has running.
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void detachView() {
        // clear disposes the requests added so far but leaves the container usable, so
        // addDisposable still works afterwards.
        disposables.clear();
    }
}
