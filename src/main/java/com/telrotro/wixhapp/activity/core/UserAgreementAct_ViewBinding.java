/*
 * Binds UserAgreementAct's toolbar and WebView fields by id and type, and clears both in unbind.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class UserAgreementAct_ViewBinding implements Unbinder {
  private UserAgreementAct target;

  public UserAgreementAct_ViewBinding(UserAgreementAct target) {
    // The decor view is the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementAct_ViewBinding(UserAgreementAct target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view is reported against that field.
    target.tbToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tbToolBar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementAct target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolBar = null;
    target.webView = null;
  }
}
