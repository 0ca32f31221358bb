/*
 * Assigns MyOrderAct's three injected view fields by looking each id up under a root view, and
 * clears them again on unbind. findRequiredViewAsType fails at once if an id is missing or has the
 * wrong type, rather than leaving a null field.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderAct_ViewBinding implements Unbinder {
  private MyOrderAct target;

  public MyOrderAct_ViewBinding(MyOrderAct target) {
    // This form searches the window's decor view, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAct_ViewBinding(MyOrderAct target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MoveViewPager.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MyOrderAct target = this.target;
    // unbind may run only once. The target reference is dropped first, so a second call throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.btnHome = null;
  }
}
