/*
 * Pairs the order detail's view with its presenter: doConfirm, doRefund and doDelete each act on
 * one order by id and report back through afterConfirm, afterRefund and afterDelete.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

/**
 * Contract of the order detail: confirm, refund and delete.
 */
public interface OrderDetailContact {

    interface view extends BaseView<OrderInfo> {
        void afterDelete();

        void afterConfirm();

        void afterRefund();
    }

    interface presenter extends BasePresenter {
        void doConfirm(Long id);

        void doRefund(Long id);

        void doDelete(Long id);
    }
}
