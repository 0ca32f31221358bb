/*
 * Pairs the search screen's view with its presenter: the presenter's deleteSearchKey removes
 * history by device id and key, and the view's deleteSearchKey is called when that finishes.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.goods.SearchRecord;

/**
 * Contract of the search screen: history and its clearing.
 */
public interface SearchContact {

    interface view extends BaseView<SearchRecord> {
        void deleteSearchKey();
    }

    interface presenter extends BasePresenter {
        void deleteSearchKey(String deviceId, String searchKey);
    }
}
