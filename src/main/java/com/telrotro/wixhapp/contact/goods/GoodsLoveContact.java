/*
 * Pairs the favourites list's view with its presenter: doDelete removes one entry by id, and
 * afterDelete reports that the deletion finished.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.GoodsLove;

/**
 * Contract of the favourites list: paging and delete.
 */
public interface GoodsLoveContact {

    interface view extends BaseView<GoodsLove> {
        void afterDelete();
    }

    interface presenter extends BasePresenter {
        void doDelete(Long id);
    }
}
