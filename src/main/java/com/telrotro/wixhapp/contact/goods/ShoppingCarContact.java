/*
 * Contract pairing the cart view, typed on GoodsInfo, with a presenter that deletes cart rows;
 * afterDelete is the view's hook once a delete has finished.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

/**
 * Contract of the cart: its rows and delete.
 */
public interface ShoppingCarContact {

    interface view extends BaseView<GoodsInfo> {
        void afterDelete();
    }

    interface presenter extends BasePresenter {
        /**
         * ids arrives as one string, so several rows go out as a single value.
         */
        void doDelete(String ids);
    }
}
