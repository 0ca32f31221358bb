/*
 * Connects an OrderDetailAct to the views in its layout. The constructor looks up twenty-five
 * views by resource id and stores each one in a field of the target, and unbind later clears those
 * same fields. The one-argument constructor searches the window's decor view, so it must run after
 * the activity's content view is in place. The target reference kept here is both what unbind
 * clears and the marker that unbind has not yet run.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class OrderDetailAct_ViewBinding implements Unbinder {
    /**
     * The bound activity while the binding is live; it becomes null in unbind, which is how a
     * second unbind call is detected.
     */
    private OrderDetailAct target;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's current view tree.
     */
    public OrderDetailAct_ViewBinding(OrderDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same lookups can run against any inflated hierarchy
     * rather than only the window.
     */
    public OrderDetailAct_ViewBinding(OrderDetailAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted field name appears in that exception's message. The first failure
        // stops the constructor: fields assigned before it stay set on target and the ones after
        // it are left untouched.
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
        target.tvOrderStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_state_desc, "field 'tvOrderStateDesc'", TextView.class);
        target.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
        target.tvCustomerNickName = Utils.findRequiredViewAsType(source, R.id.tv_customer_nick_name, "field 'tvCustomerNickName'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        target.ivMainImage = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'ivMainImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvcurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvcurrentPrice'", TextView.class);
        target.tvorderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvorderId'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
        target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
        target.tvPrepayFee = Utils.findRequiredViewAsType(source, R.id.tv_prepay_fee, "field 'tvPrepayFee'", TextView.class);
        target.tvDiscountFee = Utils.findRequiredViewAsType(source, R.id.tv_discount_fee, "field 'tvDiscountFee'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        // These containers are bound as LinearLayout, so the layout must declare these ids with
        // that type or a subclass of it, or the cast fails.
        target.llPrepayFee = Utils.findRequiredViewAsType(source, R.id.ll_prepay_fee, "field 'llPrepayFee'", LinearLayout.class);
        target.llPayMessage = Utils.findRequiredViewAsType(source, R.id.ll_pay_message, "field 'llPayMessage'", LinearLayout.class);
        // The three buttons are bound as Button; an id declared as an unrelated widget type fails
        // the cast and throws.
        target.btnNormal = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'btnNormal'", Button.class);
        target.btnMain = Utils.findRequiredViewAsType(source, R.id.btn_main, "field 'btnMain'", Button.class);
        target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy'", Button.class);
    }

    @Override
    public void unbind() {
        OrderDetailAct target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the field resets below while this object
        // drops its own reference first.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, so the view tree
        // is no longer held through the activity. Any activity code that reads these fields after
        // unbinding gets null.
        target.tvOrderState = null;
        target.ivOrderState = null;
        target.tvOrderStateDesc = null;
        target.llOrderState = null;
        target.tvCustomerNickName = null;
        target.tvCustomerPhone = null;
        target.ivMainImage = null;
        target.tvGoodsName = null;
        target.tvCompanyName = null;
        target.tvcurrentPrice = null;
        target.tvorderId = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.tvPayTime = null;
        target.tvCheckCode = null;
        target.tvOrderFee = null;
        target.tvPrepayFee = null;
        target.tvDiscountFee = null;
        target.tvPayment = null;
        target.tvPayPrice = null;
        target.llPrepayFee = null;
        target.llPayMessage = null;
        target.btnNormal = null;
        target.btnMain = null;
        target.btnCopy = null;
    }
}
