/*
 * Connects MyFragment's fifteen annotated view fields to the views in its inflated layout, and
 * later releases them. The constructor looks up each id in the source view, checks the view's type
 * and assigns it to the matching field. unbind clears the fragment reference and nulls every
 * field, and it may run only once per binding.
 */
package com.telrotro.wixhapp.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * Each lookup fails with an exception naming the given field text if the id is missing from
     * source or the view has a different type. A layout change therefore surfaces here and not
     * later as a null field.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
        target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        target.llOrderWait = Utils.findRequiredViewAsType(source, R.id.ll_order_wait, "field 'llOrderWait'", LinearLayout.class);
        target.llOrderReceive = Utils.findRequiredViewAsType(source, R.id.ll_order_receive, "field 'llOrderReceive'", LinearLayout.class);
        target.llOrderComment = Utils.findRequiredViewAsType(source, R.id.ll_order_comment, "field 'llOrderComment'", LinearLayout.class);
        target.tvOrderWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_count, "field 'tvOrderWaitCount'", TextView.class);
        target.tvOrderCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_order_comment_count, "field 'tvOrderCommentCount'", TextView.class);
        target.tvOrderReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_count, "field 'tvOrderReceiveCount'", TextView.class);
        target.llMyCoupon = Utils.findRequiredViewAsType(source, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
        target.llShoppingCar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_car, "field 'llShoppingCar'", LinearLayout.class);
        target.llGoodsLove = Utils.findRequiredViewAsType(source, R.id.ll_goods_love, "field 'llGoodsLove'", LinearLayout.class);
        target.tvCompanyRegister = Utils.findRequiredViewAsType(source, R.id.tv_company_register, "field 'tvCompanyRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind call is rejected, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so even a partly finished unbind counts as done.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout. Code
        // that touches these fields after unbind sees null.
        target.ivHeadPhoto = null;
        target.tvNickName = null;
        target.btnSetting = null;
        target.llCustomer = null;
        target.llMyOrder = null;
        target.llOrderWait = null;
        target.llOrderReceive = null;
        target.llOrderComment = null;
        target.tvOrderWaitCount = null;
        target.tvOrderCommentCount = null;
        target.tvOrderReceiveCount = null;
        target.llMyCoupon = null;
        target.llShoppingCar = null;
        target.llGoodsLove = null;
        target.tvCompanyRegister = null;
    }
}
