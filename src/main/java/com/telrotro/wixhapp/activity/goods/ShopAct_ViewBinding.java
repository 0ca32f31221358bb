/*
 * Binds the shop screen's eight views into ShopAct fields by id and clears them in unbind. The
 * one-argument constructor searches the activity's window decor view, while the two-argument
 * constructor accepts any root view. Each lookup uses findRequiredViewAsType, which throws if the
 * id is not found or the view is not of the expected class, so the layout must contain all eight
 * ids. unbind may run only once: it drops its own target reference first, then nulls every field,
 * and a repeated call throws.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.wixhapp.R;

public class ShopAct_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the check in unbind relies on that.
   */
  private ShopAct target;

  public ShopAct_ViewBinding(ShopAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopAct_ViewBinding(ShopAct target, View source) {
    this.target = target;

    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvServiceLevel = Utils.findRequiredViewAsType(source, R.id.tv_service_level, "field 'tvServiceLevel'", TextView.class);
    target.tvDescLevel = Utils.findRequiredViewAsType(source, R.id.tv_desc_level, "field 'tvDescLevel'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.ivMainImage = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'ivMainImage'", ImageView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.smartRefreshLayout = null;
    target.tvCompanyName = null;
    target.tvServiceLevel = null;
    target.tvDescLevel = null;
    target.ivCompanyLogo = null;
    target.ivMainImage = null;
    target.rvGoodsList = null;
  }
}
