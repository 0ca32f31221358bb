/*
 * Looks up the order fragment's refresh layout and list in its inflated view, assigns them to its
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
 * 订单页面的视图绑定
 */
public class MyOrderFrg_ViewBinding implements Unbinder {
    private MyOrderFrg target;

    @UiThread
    public MyOrderFrg_ViewBinding(MyOrderFrg target, View source) {
        this.target = target;

        // Throws when a required id is absent or has another type, naming the field in the
        // message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyOrderFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a repeated unbind fail at the null check instead of clearing
        // the fields twice.
        this.target = null;

        target.smartRefreshLayout = null;
        target.rvOrderList = null;
    }
}
