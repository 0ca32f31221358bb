/*
 * Reply holding one page of cases in pageData, which starts as an empty list.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.goods.GoodsCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying a page of cases.
 */
public class GoodsCaseBean extends BaseBean {
    private List<GoodsCase> pageData = new ArrayList<>();

    public List<GoodsCase> getPageData() {
        return pageData;
    }
}
