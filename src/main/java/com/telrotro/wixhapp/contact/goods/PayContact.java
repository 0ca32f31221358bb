package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.wixhapp.entity.core.PayInfo;

/**
 * Contract of the pay screen: the payment parameters of an order.
 */
public interface PayContact {

    interface view extends BaseView<PayInfo> {
        void setPayInfo(PayInfo payInfo);
    }

    interface presenter extends BasePresenter {
        void getPayInfo(int payType, Long orderId);
    }
}
