/*
 * Looks up the favourites screen's title strip, pager and back button under a root view and stores
 * them in GoodsLoveAct's fields; unbind nulls the same three fields. Every lookup is required, so
 * a layout missing any of these ids fails at construction. A second unbind throws, because the
 * first one clears the target.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsLoveAct_ViewBinding implements Unbinder {
    private GoodsLoveAct target;

    public GoodsLoveAct_ViewBinding(GoodsLoveAct target) {
        // Searches the decor view, so the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsLoveAct_ViewBinding(GoodsLoveAct target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MoveViewPager.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GoodsLoveAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
        target.btnHome = null;
    }
}
