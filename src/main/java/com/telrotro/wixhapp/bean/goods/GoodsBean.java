package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying goods: one item, a page, the cart list, or the favourite state after a toggle.
 */
public class GoodsBean extends BaseBean {
    private GoodsInfo entity;
    private List<GoodsInfo> pageData = new ArrayList<>();
    private List<GoodsInfo> listData = new ArrayList<>();
    private int goodsLoveStatus;

    public GoodsInfo getEntity() {
        return entity;
    }

    public List<GoodsInfo> getPageData() {
        return pageData;
    }

    public List<GoodsInfo> getListData() {
        return listData;
    }

    public int getGoodsLoveStatus() {
        return goodsLoveStatus;
    }
}
