/*
 * A county choice for the goods filter, built on SimpleItem and carrying its area id; its name can
 * be set here but not read back.
 */
package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.views.expandselectview.SimpleItem;

/**
 * A county offered in the goods filter.
 */
public class CountyInfo extends SimpleItem {
    private Long areaId;
    private String areaName;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
