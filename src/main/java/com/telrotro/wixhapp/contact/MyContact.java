/*
 * Pairs the "my" tab's view with its presenter: orderStat requests the order counts and
 * afterOrderStat receives them.
 */
package com.telrotro.wixhapp.contact;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.wixhapp.entity.goods.OrderStat;

/**
 * Contract of the "my" tab: the order counts.
 */
public interface MyContact {

    interface view extends BaseView<BaseEntity> {
        void afterOrderStat(OrderStat orderStat);
    }

    interface presenter extends BasePresenter {
        void orderStat();
    }
}
