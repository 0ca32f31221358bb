package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

/**
 * Contract of my orders: the base page loader only.
 */
public interface MyOrderContact {

    interface view extends BaseView<OrderInfo> {
    }

    interface presenter extends BasePresenter {
    }
}
