package com.telrotro.wixhapp.bean.core;

import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.util.List;

/**
 * A city of assets/province.json: an area with its counties.
 */
public class ShiBean extends AreaInfo {
    private List<AreaInfo> xianList;

    public List<AreaInfo> getXianList() {
        return xianList;
    }
}
