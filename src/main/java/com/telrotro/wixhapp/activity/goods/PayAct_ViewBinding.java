/*
 * Binds PayAct's two payment rows, fee text and home button from its layout into the activity's
 * fields, and clears them again in unbind. Each lookup throws if its id is missing or belongs to
 * another view type, and unbind throws if it runs twice.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotro.wixhapp.R;

public class PayAct_ViewBinding implements Unbinder {
    private PayAct target;

    public PayAct_ViewBinding(PayAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayAct_ViewBinding(PayAct target, View source) {
        this.target = target;

        target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
        target.tvPayFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_fee, "field 'tvPayFee'", TextView.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PayAct target = this.target;
        // target doubles as the bound flag, and it is nulled before the fields, so a repeat call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWechatPay = null;
        target.llAliPay = null;
        target.tvPayFee = null;
        target.btnHome = null;
    }
}
