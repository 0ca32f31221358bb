package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.GoodsCase;

/**
 * Contract of the related cases tab: the base page loader only.
 */
public interface GoodsCaseContact {

    interface view extends BaseView<GoodsCase> {
    }

    interface presenter extends BasePresenter {
    }
}
