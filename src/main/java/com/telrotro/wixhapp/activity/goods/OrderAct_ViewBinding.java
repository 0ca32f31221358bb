/*
 * Looks up each widget of the order screen by resource id, stores it in the matching field of an
 * OrderAct, and clears those fields again in unbind. Either constructor fills every field at once;
 * unbind may then run a single time, and the target field links the two steps.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;

public class OrderAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind uses its null value to detect a second call.
   */
  private OrderAct target;

  /**
   * Uses the window's decor view as the search root, so each id below is looked up across the
   * activity's whole view tree, which must already hold the content layout.
   */
  public OrderAct_ViewBinding(OrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAct_ViewBinding(OrderAct target, View source) {
    this.target = target;

    // Every lookup is required. ButterKnife's findRequiredViewAsType throws an
    // IllegalStateException naming the quoted field if the id is missing from source or the view
    // is not of the given class. A layout edit that drops or retypes one of these views therefore
    // fails here, at bind time.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.tvCustomerNickName = Utils.findRequiredViewAsType(source, R.id.tv_customer_nick_name, "field 'tvCustomerNickName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvCurrentPriceGrey = Utils.findRequiredViewAsType(source, R.id.tv_current_price_grey, "field 'tvCurrentPriceGrey'", TextView.class);
    target.tvPrepayPrice = Utils.findRequiredViewAsType(source, R.id.tv_prepay_price, "field 'tvPrepayPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
    target.llPrepayPrice = Utils.findRequiredViewAsType(source, R.id.ll_prepay_price, "field 'llPrepayPrice'", LinearLayout.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.llReserveDate = Utils.findRequiredViewAsType(source, R.id.ll_reserve_date, "field 'llReserveDate'", LinearLayout.class);
    target.llReserveTime = Utils.findRequiredViewAsType(source, R.id.ll_reserve_time, "field 'llReserveTime'", LinearLayout.class);
    target.llChooseCoupon = Utils.findRequiredViewAsType(source, R.id.ll_choose_coupon, "field 'llChooseCoupon'", LinearLayout.class);
    target.etvMsg = Utils.findRequiredViewAsType(source, R.id.etv_msg, "field 'etvMsg'", TextArea.class);
    target.tvChoosedCoupon = Utils.findRequiredViewAsType(source, R.id.tv_choosed_coupon, "field 'tvChoosedCoupon'", TextView.class);
    target.tvWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tvWorkDate'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before clearing the views, so a second unbind hits the
    // check and throws.
    OrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, OrderAct code that reads any of these fields gets null.
    target.btnBuy = null;
    target.btnHome = null;
    target.tvCustomerNickName = null;
    target.tvCustomerPhone = null;
    target.tvGoodsName = null;
    target.tvCompanyName = null;
    target.tvCurrentPrice = null;
    target.tvCurrentPriceGrey = null;
    target.tvPrepayPrice = null;
    target.tvPayPrice = null;
    target.llWorkTime = null;
    target.llPrepayPrice = null;
    target.llDistance = null;
    target.llReserveDate = null;
    target.llReserveTime = null;
    target.llChooseCoupon = null;
    target.etvMsg = null;
    target.tvChoosedCoupon = null;
    target.tvWorkDate = null;
    target.tvTimeSlot = null;
  }
}
