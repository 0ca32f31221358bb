/*
 * Reply holding either a single area in entity or several in listData. entity stays null until
 * set, while listData starts as an empty list.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying one area or a list of areas.
 */
public class AreaBean extends BaseBean {
    private AreaInfo entity;
    private List<AreaInfo> listData = new ArrayList<>();

    public AreaInfo getEntity() {
        return entity;
    }

    public List<AreaInfo> getListData() {
        return listData;
    }
}
