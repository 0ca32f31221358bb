package com.telrotro.wixhapp.event.core;

import com.telrotro.wixhapp.entity.goods.OrderInfo;

/**
 * Posted when an order changed; the order lists reload.
 */
public class OrderEvent {
    private final OrderInfo orderInfo;

    public OrderEvent(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
