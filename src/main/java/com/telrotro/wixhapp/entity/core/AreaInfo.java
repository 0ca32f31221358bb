/*
 * Holds one area record and also serves as a picker row, showing areaName as its text.
 */
package com.telrotro.wixhapp.entity.core;

import com.contrarywind.interfaces.IPickerViewData;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * An area (province, city or county); the picker shows its name.
 */
public class AreaInfo extends BaseEntity implements IPickerViewData {
    /**
     * areaId is a boxed Long, so it stays null until it is set.
     */
    private Long areaId;
    private String areaName;
    private String areaCode;
    private String areaCodeFormat;
    private String provinceName;
    private String cityName;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * The code, format, province and city fields can be set but have no getters here.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeFormat(String areaCodeFormat) {
        this.areaCodeFormat = areaCodeFormat;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
