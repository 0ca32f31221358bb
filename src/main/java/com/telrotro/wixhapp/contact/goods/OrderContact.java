/*
 * Pairs the order form's view with its presenter. getGoodsInfo fills setGoodsInfo, and getMyCoupon
 * lists the user's coupons for the goods through setMyCoupon. createOrder returns the new order
 * through afterCreateOrder.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

import java.util.List;

/**
 * Contract of the order form: goods, usable coupons and order creation.
 */
public interface OrderContact {

    interface view extends BaseView<OrderInfo> {
        void setGoodsInfo(GoodsInfo goodsInfo);

        void setMyCoupon(List<CouponInfo> couponInfoList);

        void afterCreateOrder(OrderInfo orderInfo);
    }

    interface presenter extends BasePresenter {
        void getGoodsInfo(Long id);

        void getMyCoupon(Long goodsId, int state);

        /**
         * The address id is an Integer while the goods and coupon ids are Long; all are boxed, so
         * null can be passed.
         */
        void createOrder(Long goodsId, Integer num, Integer payWay, Integer userAddressId, Long couponId, String msg,
                         String workDate, Integer timeSlot);
    }
}
