/*
 * Binds LoginAct's annotated view fields to the views with matching ids, and clears them again on
 * unbind.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  public LoginAct_ViewBinding(LoginAct target) {
    // With no source given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    // Finds each id and casts it to the field's type; a missing view fails with the quoted field
    // name.
    target.tbToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tbToolBar'", Toolbar.class);
    target.btnGetSmsCode = Utils.findRequiredViewAsType(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", Button.class);
    target.btnDoLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnDoLogin'", Button.class);
    target.etvPhoneNum = Utils.findRequiredViewAsType(source, R.id.etv_phone_num, "field 'etvPhoneNum'", EditText.class);
    target.etvSmsCode = Utils.findRequiredViewAsType(source, R.id.etv_sms_code, "field 'etvSmsCode'", EditText.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolBar = null;
    target.btnGetSmsCode = null;
    target.btnDoLogin = null;
    target.etvPhoneNum = null;
    target.etvSmsCode = null;
    target.userAgreement = null;
  }
}
