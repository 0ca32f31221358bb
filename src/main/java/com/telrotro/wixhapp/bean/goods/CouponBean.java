/*
 * Reply holding a list of coupons in listData, which is an empty list until filled.
 */
package com.telrotro.wixhapp.bean.goods;

import com.telrotro.core.base.mvpbase.baseImpl.BaseBean;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply carrying coupons (also the paged "my coupons").
 */
public class CouponBean extends BaseBean {
    private List<CouponInfo> listData = new ArrayList<>();

    public List<CouponInfo> getListData() {
        return listData;
    }
}
