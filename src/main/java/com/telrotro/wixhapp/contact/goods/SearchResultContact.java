package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

/**
 * Contract of the search results: the base members only.
 */
public interface SearchResultContact {

    interface view extends BaseView<GoodsInfo> {
    }

    interface presenter extends BasePresenter {
    }
}
