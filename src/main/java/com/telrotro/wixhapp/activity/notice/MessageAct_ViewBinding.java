/*
 * Binds the RecyclerView, SmartRefreshLayout and home button of a MessageAct to its fields by id,
 * and nulls them again in unbind. The one-argument constructor searches the activity's decor view.
 */
package com.telrotro.wixhapp.activity.notice;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.wixhapp.R;

public class MessageAct_ViewBinding implements Unbinder {
  private MessageAct target;

  @UiThread
  public MessageAct_ViewBinding(MessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAct_ViewBinding(MessageAct target, View source) {
    this.target = target;

    // Each lookup is required, and a missing id makes construction fail with an error naming the
    // field.
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAct target = this.target;
    // unbind can run once; after that, target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.smartRefreshLayout = null;
    target.btnHome = null;
  }
}
