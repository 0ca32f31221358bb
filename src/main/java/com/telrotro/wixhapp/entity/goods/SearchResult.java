/*
 * A search hit that holds only a goods URL here and is always drawn in the common row layout.
 */
package com.telrotro.wixhapp.entity.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.wixhapp.entity.enums.GoodsLayoutTypeEnum;

/**
 * A search result row; always in the common layout.
 */
public class SearchResult extends BaseEntity implements MultiItemEntity {
    private String goodsUrl;

    public String getGoodsUrl() {
        return goodsUrl;
    }

    @Override
    public int getItemType() {
        // Returns 1, COMMON's code, for every row, so a search list never uses the emcee layout.
        return GoodsLayoutTypeEnum.COMMON.getCode();
    }
}
