/*
 * Binds CustomerAct's annotated view fields to the views with matching ids, and clears them again
 * on unbind.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class CustomerAct_ViewBinding implements Unbinder {
  private CustomerAct target;

  public CustomerAct_ViewBinding(CustomerAct target) {
    // With no source given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAct_ViewBinding(CustomerAct target, View source) {
    this.target = target;

    // Each lookup finds the id and casts it to the field's type; the quoted field name appears in
    // the error if the view is missing.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.llHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ll_head_photo, "field 'llHeadPhoto'", LinearLayout.class);
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", ImageView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llIsMarry = Utils.findRequiredViewAsType(source, R.id.ll_is_marry, "field 'llIsMarry'", LinearLayout.class);
    target.tvIsMarry = Utils.findRequiredViewAsType(source, R.id.tv_is_marry, "field 'tvIsMarry'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails fast instead of touching the activity
    // again.
    this.target = null;

    target.btnHome = null;
    target.llHeadPhoto = null;
    target.ivHeadPhoto = null;
    target.llNickName = null;
    target.tvNickName = null;
    target.llIsMarry = null;
    target.tvIsMarry = null;
    target.llSex = null;
    target.tvSex = null;
    target.tvPhoneNum = null;
  }
}
