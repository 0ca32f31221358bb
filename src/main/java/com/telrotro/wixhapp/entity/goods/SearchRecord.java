package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * A search keyword from the history.
 */
public class SearchRecord extends BaseEntity {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }
}
