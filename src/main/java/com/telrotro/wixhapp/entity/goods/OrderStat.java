package com.telrotro.wixhapp.entity.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;

/**
 * Order counts for the badges of the "my" tab: unpaid, shipped and awaiting comment.
 */
public class OrderStat extends BaseEntity {
    private Integer init;
    private Integer sendGoods;
    private Integer statement;

    public Integer getInit() {
        return init;
    }

    public Integer getSendGoods() {
        return sendGoods;
    }

    public Integer getStatement() {
        return statement;
    }
}
