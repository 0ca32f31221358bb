/*
 * Binds and clears GoodsImageFrg's image container field, following ButterKnife's Unbinder
 * contract.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class GoodsImageFrg_ViewBinding implements Unbinder {
  private GoodsImageFrg target;

  @UiThread
  public GoodsImageFrg_ViewBinding(GoodsImageFrg target, View source) {
    this.target = target;

    // Throws if the layout lacks ll_detail_image or it is not a LinearLayout.
    target.llDetailImage = Utils.findRequiredViewAsType(source, R.id.ll_detail_image, "field 'llDetailImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsImageFrg target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetailImage = null;
  }
}
