/*
 * Reply holding menu or category entries in listData, which is an empty list until filled.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying menus or categories.
 */
public class GoodsCategoryBean extends BaseBean {
    private List<GoodsCategory> listData = new ArrayList<>();

    public List<GoodsCategory> getListData() {
        return listData;
    }
}
