/*
 * Reply holding the search history entries in listData, which is an empty list until filled.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.SearchRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying the search history.
 */
public class SearchRecordBean extends BaseBean {
    private List<SearchRecord> listData = new ArrayList<>();

    public List<SearchRecord> getListData() {
        return listData;
    }
}
