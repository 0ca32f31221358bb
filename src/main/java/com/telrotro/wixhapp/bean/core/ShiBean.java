package com.telrotro.wixhapp.bean.core;

import com.contrarywind.interfaces.IPickerViewData;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.util.List;

/**
 * A city of assets/province.json with its areas.
 */
public class ShiBean implements IPickerViewData {
    private Long areaId;
    private String areaName;
    private String areaCode;
    private String areaCodeFormat;
    private List<AreaInfo> xianList;

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeFormat(String areaCodeFormat) {
        this.areaCodeFormat = areaCodeFormat;
    }

    public List<AreaInfo> getXianList() {
        return xianList;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
