/*
 * Reply holding one page of favourite goods entries in pageData, which is an empty list until
 * filled.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.GoodsLove;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying a page of favourites.
 */
public class GoodsLoveBean extends BaseBean {
    private List<GoodsLove> pageData = new ArrayList<>();

    public List<GoodsLove> getPageData() {
        return pageData;
    }
}
