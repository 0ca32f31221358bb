/*
 * Binds the search screen's five views into SearchResultAct fields and clears them again. The
 * one-argument constructor looks the views up in the activity's window decor view. Each
 * findRequiredViewAsType call throws if its id is missing or the view has another type. unbind
 * nulls every field and may run only once, because a second call finds target already null and
 * throws.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.wixhapp.R;

public class SearchResultAct_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that to detect a repeated call.
   */
  private SearchResultAct target;

  public SearchResultAct_ViewBinding(SearchResultAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultAct_ViewBinding(SearchResultAct target, View source) {
    this.target = target;

    target.etvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'etvSearch'", EditText.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvSearch = null;
    target.btnHome = null;
    target.btnSearch = null;
    target.rvSearchResult = null;
    target.smartRefreshLayout = null;
  }
}
