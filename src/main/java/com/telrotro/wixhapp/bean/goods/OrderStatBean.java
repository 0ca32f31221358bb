/*
 * Reply holding the order counts in entity, which stays null until filled.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.OrderStat;

/**
 * Reply carrying the order counts.
 */
public class OrderStatBean extends BaseBean {
    private OrderStat entity;

    public OrderStat getEntity() {
        return entity;
    }
}
