/*
 * Binds GoodsLoveFrg's refresh layout and RecyclerView fields from the inflated view and clears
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

public class GoodsLoveFrg_ViewBinding implements Unbinder {
  private GoodsLoveFrg target;

  @UiThread
  public GoodsLoveFrg_ViewBinding(GoodsLoveFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so
    // goods_love_frg must contain both views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvGoodsLoveList = Utils.findRequiredViewAsType(source, R.id.rv_goods_love_list, "field 'rvGoodsLoveList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsLoveFrg target = this.target;
    // A second unbind throws, because target is nulled right after this check, and the fields are
    // nulled only after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvGoodsLoveList = null;
  }
}
