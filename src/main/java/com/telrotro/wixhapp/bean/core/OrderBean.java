/*
 * Reply holding a single order in entity or a page of orders in pageData; only the page starts
 * non-null, as an empty list.
 */
package com.telrotro.wixhapp.bean.core;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying one order or a page of orders.
 */
public class OrderBean extends BaseBean {
    private OrderInfo entity;
    private List<OrderInfo> pageData = new ArrayList<>();

    public OrderInfo getEntity() {
        return entity;
    }

    public List<OrderInfo> getPageData() {
        return pageData;
    }
}
