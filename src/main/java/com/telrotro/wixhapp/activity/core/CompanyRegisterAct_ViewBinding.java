/*
 * Binds CompanyRegisterAct's annotated view fields. The constructor looks up each id in a source
 * view, by default the window's decor view, and assigns the cast result to the activity's
 * package-visible field; unbind clears them again. Butter Knife's findRequiredViewAsType throws an
 * exception naming the field when a view is missing or has the wrong type.
 */
package com.telrotro.wixhapp.activity.core;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;

public class CompanyRegisterAct_ViewBinding implements Unbinder {

  private CompanyRegisterAct target;

  /**
   * Searches the whole window, so the activity's layout must already be set when this runs.
   */
  public CompanyRegisterAct_ViewBinding(CompanyRegisterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is kept only so that unbind can clear the same fields later.
   */
  public CompanyRegisterAct_ViewBinding(CompanyRegisterAct target, View source) {
    this.target = target;

    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.llChooseCity = Utils.findRequiredViewAsType(source, R.id.ll_choose_city, "field 'llChooseCity'", LinearLayout.class);
    target.ivPeoplePicA = Utils.findRequiredViewAsType(source, R.id.iv_people_pic_a, "field 'ivPeoplePicA'", ImageView.class);
    target.ivPeoplePicB = Utils.findRequiredViewAsType(source, R.id.iv_people_pic_b, "field 'ivPeoplePicB'", ImageView.class);
    target.ivBusinessPic = Utils.findRequiredViewAsType(source, R.id.iv_business_pic, "field 'ivBusinessPic'", ImageView.class);
    target.etvCustomerName = Utils.findRequiredViewAsType(source, R.id.etv_customer_name, "field 'etvCustomerName'", EditText.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.etvCustomerTel = Utils.findRequiredViewAsType(source, R.id.etv_customer_tel, "field 'etvCustomerTel'", EditText.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.etvAddress = Utils.findRequiredViewAsType(source, R.id.etv_address, "field 'etvAddress'", EditText.class);
    target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_content, "field 'etvContent'", TextArea.class);
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", CheckBox.class);
    target.llMenuType = Utils.findRequiredViewAsType(source, R.id.ll_menu_type, "field 'llMenuType'", LinearLayout.class);
    target.tvPhotoTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_photo_title_one, "field 'tvPhotoTitleOne'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyRegisterAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field bound above drops the activity's references to the views; a field bound
    // in the constructor but left out here would keep its view reachable.
    target.btnHome = null;
    target.btnRegister = null;
    target.llChooseCity = null;
    target.ivPeoplePicA = null;
    target.ivPeoplePicB = null;
    target.ivBusinessPic = null;
    target.etvCustomerName = null;
    target.tvCategoryName = null;
    target.etvCustomerTel = null;
    target.tvCityName = null;
    target.etvAddress = null;
    target.etvContent = null;
    target.cbCheckbox = null;
    target.llMenuType = null;
    target.tvPhotoTitleOne = null;
  }
}
