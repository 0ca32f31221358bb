/*
 * Binds each CouponInfo to a row with a use button, the discount amount, the minimum spend and the
 * end date. The button's label and colour follow the coupon status. Its taps are only routed to
 * the adapter's item-child click listener for unused coupons.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.CouponStatusEnum;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    private Context mContext;

    public CouponAdapter(int layoutResId, Context mContext, List<CouponInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        // Only an unused (INIT) coupon registers the button click. USED is shown as used; every
        // other status is shown as expired.
        if (item.getStatus() == CouponStatusEnum.INIT.getCode()) { // 未使用
            // addOnClickListener sends taps on btn_use_coupon to the listener set with
            // setOnItemChildClickListener, which receives the row position so it can look up the
            // coupon.
            helper.addOnClickListener(R.id.btn_use_coupon);
            helper.setText(R.id.btn_use_coupon,"立即使用");
            helper.setTextColor(R.id.btn_use_coupon, CoreUtils.getColor(mContext, R.color.colorPrimary));
        } else if(item.getStatus() == CouponStatusEnum.USED.getCode()) { // 已使用
            helper.setText(R.id.btn_use_coupon,"已使用");
            helper.setTextColor(R.id.btn_use_coupon, CoreUtils.getColor(mContext, R.color.black_color_light_grey));
        } else {
            helper.setText(R.id.btn_use_coupon,"已过期");
            helper.setTextColor(R.id.btn_use_coupon, CoreUtils.getColor(mContext, R.color.black_color_light_grey));
        }
        // intValue() truncates, so 10.0 shows as 10; a null amount throws.
        helper.setText(R.id.tv_type_cfg_value,"" + item.getTypeCfgValue().intValue());
        helper.setText(R.id.tv_type_value,"满" + item.getTypeValue().intValue() + "元可用");
        // getEndTime() is appended as-is after "valid until:", and no date formatting happens
        // here.
        helper.setText(R.id.tv_time_desc,"有效期至：" + item.getEndTime());
    }
}
