/*
 * Copies the views of the area_act layout into AreaAct's annotated fields and clears them again on
 * unbind. Each lookup is required: a missing id or a view of a different type makes the
 * ButterKnife utility throw, and the quoted field name in each call appears in that error.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.wixhapp.R;

/**
 * activity绑定控件 butterknife
 */
public class AreaAct_ViewBinding implements Unbinder {
    private AreaAct target;

    public AreaAct_ViewBinding(AreaAct target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AreaAct_ViewBinding(AreaAct target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        target.tvChooseLocation = Utils.findRequiredViewAsType(source, R.id.choose_location, "field 'tvChooseLocation'", TextView.class);
        target.tbToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tbToolBar'", Toolbar.class);
        target.gvHotArea = Utils.findRequiredViewAsType(source, R.id.gv_hot_city, "field 'gvHotArea'", CustomGridView.class);
        target.gvAllArea = Utils.findRequiredViewAsType(source, R.id.gv_all_city, "field 'gvAllArea'", CustomGridView.class);

    }

    @Override
    public void unbind() {
        AreaAct target = this.target;
        // A second unbind throws instead of passing silently; target is nulled first so the
        // binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.tvCurrentCity = null;
        target.tvChooseLocation = null;
        target.tbToolBar = null;
        target.gvHotArea = null;
        target.gvAllArea = null;
    }
}
