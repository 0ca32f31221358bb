/*
 * Binds five views of the shopping cart screen into fields of a ShoppingCarAct, and clears those
 * fields again. The two-argument constructor looks each view up by id under the given source view.
 * The one-argument constructor uses the activity's window decor view as that source. unbind then
 * nulls the same five fields and may run only once per binding.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class ShoppingCarAct_ViewBinding implements Unbinder {
  private ShoppingCarAct target;

  @UiThread
  public ShoppingCarAct_ViewBinding(ShoppingCarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarAct_ViewBinding(ShoppingCarAct target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing under source, construction fails with an error
    // that quotes the field name.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarAct target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnDelete = null;
    target.cbCheckbox = null;
    target.tvPayPrice = null;
    target.rvGoodsList = null;
  }
}
