/*
 * Binds GoodsCaseFrg's refresh layout and RecyclerView fields from the inflated view and clears
 * them again, following ButterKnife's Unbinder contract.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.wixhapp.R;

public class GoodsCaseFrg_ViewBinding implements Unbinder {
  private GoodsCaseFrg target;

  @UiThread
  public GoodsCaseFrg_ViewBinding(GoodsCaseFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views; the string names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvGoodsCase = Utils.findRequiredViewAsType(source, R.id.rv_goods_case, "field 'rvGoodsCase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsCaseFrg target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvGoodsCase = null;
  }
}
