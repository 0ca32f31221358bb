package com.telrotro.core.api;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * The reply step every request goes through. Failed replies pass on to onNext too: presenters
 * check isSuccess() there.
 */
public class RxResultCompat {

    public static <T extends BaseBean> ObservableTransformer<T, T> handleResult() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }
}
