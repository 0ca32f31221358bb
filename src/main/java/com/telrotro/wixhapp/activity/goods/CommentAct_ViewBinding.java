/*
 * Attaches CommentAct's seven annotated view fields to views found by id and type, and clears them
 * in unbind; selectedImageAdapter has no annotation and is left to the activity.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.core.views.CustomGridView;
import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;
import com.willy.ratingbar.ScaleRatingBar;

public class CommentAct_ViewBinding implements Unbinder {
  private CommentAct target;

  public CommentAct_ViewBinding(CommentAct target) {
    // Without a source view, lookups start at the window's decor view, so every bound id must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CommentAct_ViewBinding(CommentAct target, View source) {
    this.target = target;

    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", Button.class);
    // Both rating bars are looked up as ScaleRatingBar, the type the activity declares, so the
    // layout must use that class or a subclass.
    target.srbDescLevel = Utils.findRequiredViewAsType(source, R.id.srb_desc_level, "field 'srbDescLevel'", ScaleRatingBar.class);
    target.srbServiceLevel = Utils.findRequiredViewAsType(source, R.id.srb_service_level, "field 'srbServiceLevel'", ScaleRatingBar.class);
    target.etvCommentContent = Utils.findRequiredViewAsType(source, R.id.etv_comment_content, "field 'etvCommentContent'", TextArea.class);
    target.gvSelectedImage = Utils.findRequiredViewAsType(source, R.id.gv_selected_image, "field 'gvSelectedImage'", CustomGridView.class);
    target.rlChooseImage = Utils.findRequiredViewAsType(source, R.id.rl_choose_image, "field 'rlChooseImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentAct target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHome = null;
    target.btnComment = null;
    target.srbDescLevel = null;
    target.srbServiceLevel = null;
    target.etvCommentContent = null;
    target.gvSelectedImage = null;
    target.rlChooseImage = null;
  }
}
