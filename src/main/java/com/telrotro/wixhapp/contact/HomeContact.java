/*
 * Pairs the home tab's view with its presenter. Each presenter request matches a view setter by
 * name, for example getAdvertList with setAdvertList and getCurrentCity with setCurrentCity.
 */
package com.telrotro.wixhapp.contact;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.AdvertInfo;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

/**
 * Contract of the home tab: adverts, recommendations, menus, current city and the goods list.
 */
public interface HomeContact {

    interface view extends BaseView<GoodsInfo> {
        void setAdvertList(List<AdvertInfo> advertInfoList);

        void setRecoList(List<AdvertInfo> advertInfoList);

        void setRecoGoodsList(List<GoodsInfo> goodsInfoList);

        void setMenuList(List<GoodsCategory> goodsCategoryList);

        void setCurrentCity(AreaInfo areaInfo);
    }

    interface presenter extends BasePresenter {
        /**
         * Adverts and recommendations are filtered by a type code and an area id; the id is a
         * boxed Long, so null can be passed.
         */
        void getAdvertList(int type, Long areaId);

        void getRecoList(int type, Long areaId);

        void getRecoGoodsList();

        void getMenuList();

        /**
         * The city is looked up by its name and comes back as an area entry through
         * setCurrentCity.
         */
        void getCurrentCity(String areaName);
    }
}
