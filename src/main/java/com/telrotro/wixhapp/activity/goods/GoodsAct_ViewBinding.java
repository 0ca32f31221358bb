/*
 * ButterKnife binder for GoodsAct: it finds the five annotated views by id in a source view and
 * assigns them to the activity's fields. unbind sets those fields back to null and may run only
 * once.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.core.views.expandselectview.ExpandSelectView;
import com.telrotro.wixhapp.R;

public class GoodsAct_ViewBinding implements Unbinder {
  private GoodsAct target;

  public GoodsAct_ViewBinding(GoodsAct target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsAct_ViewBinding(GoodsAct target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.expandSelectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'expandSelectView'", ExpandSelectView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsAct target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.expandSelectView = null;
    target.rvGoodsList = null;
  }
}
