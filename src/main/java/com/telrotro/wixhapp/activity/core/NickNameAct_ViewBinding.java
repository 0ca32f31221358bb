/*
 * Attaches NickNameAct's three annotated view fields to views found by id and type, and detaches
 * them again in unbind.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class NickNameAct_ViewBinding implements Unbinder {
  private NickNameAct target;

  public NickNameAct_ViewBinding(NickNameAct target) {
    // With no explicit source view, the activity window's decor view is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameAct_ViewBinding(NickNameAct target, View source) {
    this.target = target;

    // The quoted field name labels the error if the view is missing or of another type.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.etvNickName = Utils.findRequiredViewAsType(source, R.id.etv_nick_name, "field 'etvNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    NickNameAct target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnSave = null;
    target.etvNickName = null;
  }
}
