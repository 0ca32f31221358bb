/*
 * Binds MessageFragment's rvMessageCategory to the required view with that id in the given root,
 * throwing if it is absent or of another type. unbind nulls the field again and fails if called
 * twice.
 */
package com.telrotro.wixhapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.rvMessageCategory = Utils.findRequiredViewAsType(source, R.id.rv_message_category, "field 'rvMessageCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageCategory = null;
  }
}
