/*
 * Reply holding a list of adverts in listData, which starts as an empty list rather than null.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.AdvertInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying adverts.
 */
public class AdvertBean extends BaseBean {
    private List<AdvertInfo> listData = new ArrayList<>();

    public List<AdvertInfo> getListData() {
        return listData;
    }
}
