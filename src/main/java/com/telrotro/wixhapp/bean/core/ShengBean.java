/*
 * One province from the JSON province data: its name, which is also the text the picker view shows
 * for it, and its list of cities.
 */
package com.telrotro.wixhapp.bean.core;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json with its cities.
 */
public class ShengBean implements IPickerViewData {
    private String areaName;
    private List<ShiBean> shiList;

    public String getAreaName() {
        return areaName;
    }

    public List<ShiBean> getShiList() {
        return shiList;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
