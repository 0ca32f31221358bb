package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;

/**
 * Contract of my coupons: the base page loader only.
 */
public interface MyCouponContact {

    interface view extends BaseView<CouponInfo> {
    }

    interface presenter extends BasePresenter {
    }
}
