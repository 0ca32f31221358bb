/*
 * Connects HomeFragment's view fields to views found by id in a given root view, and clears them
 * again on unbind. The constructor looks up each id and casts it to the field's type. unbind nulls
 * every field and may only be called once.
 */
package com.telrotro.wixhapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.core.views.swiper.SwiperWithGrid;
import com.telrotro.wixhapp.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes Utils throw instead
    // of leaving the field null.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.swiperWithGrid = Utils.findRequiredViewAsType(source, R.id.swiper_with_grid, "field 'swiperWithGrid'", SwiperWithGrid.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.gvRecoGoods = Utils.findRequiredViewAsType(source, R.id.gv_reco_goods, "field 'gvRecoGoods'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.bannerView = null;
    target.swiperWithGrid = null;
    target.tvCurrentCity = null;
    target.tvSearch = null;
    target.rvGoodsList = null;
    target.gvRecoGoods = null;
  }
}
