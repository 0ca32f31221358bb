/*
 * Contract pairing the shop view, typed on CompanyInfo and fed goods lists, with a presenter that
 * loads the shop's goods one page at a time.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

/**
 * Contract of the shop screen: the shop and its goods.
 */
public interface ShopContact {

    interface view extends BaseView<CompanyInfo> {
        void setGoodsList(List<GoodsInfo> list);
    }

    interface presenter extends BasePresenter {
        /**
         * dto holds the request values by string key, and pageNum picks which page of goods to
         * load.
         */
        void getGoodsList(Dto<String, Object> dto, int pageNum);
    }
}
