/*
 * Pairs the city chooser's view with its presenter. Each get request has a matching set callback
 * on the view, for example getHotArea with setHotArea.
 */
package com.telrotro.wixhapp.contact.core;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.util.List;

/**
 * Contract of the city chooser: hot cities, all cities and the current city.
 */
public interface AreaContact {

    interface view extends BaseView<AreaInfo> {
        void setHotArea(List<AreaInfo> areaList);

        void setAllArea(List<AreaInfo> areaList);

        void setCurrentCity(AreaInfo areaInfo);
    }

    interface presenter extends BasePresenter {
        void getHotArea();

        /**
         * Takes a name filter and a page number, and the results arrive through setAllArea.
         */
        void getAllArea(String areaName, int pageNum);

        void getCurrentCity(String areaName);
    }
}
