/*
 * Looks up the coupon fragment's refresh layout and list in its inflated view, assigns them to its
 * fields, and clears those fields on unbind.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.wixhapp.R;

/**
 * 优惠券页面的视图绑定
 */
public class MyCouponFrg_ViewBinding implements Unbinder {
    private MyCouponFrg target;

    @UiThread
    public MyCouponFrg_ViewBinding(MyCouponFrg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCouponFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvCouponList = null;
    }
}
