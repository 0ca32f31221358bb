package com.telrotro.wixhapp.event.core;

import com.telrotro.wixhapp.entity.core.AreaInfo;

/**
 * Posted when an area is chosen; the home tab reloads for it.
 */
public class AreaEvent {
    private final AreaInfo areaInfo;

    public AreaEvent(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }
}
