/*
 * Binds each CouponInfo to a row with its discount amount, its minimum-spend condition ("usable
 * when spending at least X yuan") and its own time description.
 */
package com.telrotro.wixhapp.fragment.adapter.coupon;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;

import java.util.List;

public class CouponInfoAdapter extends BaseQuickAdapter<CouponInfo, BaseViewHolder> {

    private Context mContext;

    public CouponInfoAdapter(int layoutResId, Context mContext, List<CouponInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo item) {
        // intValue() drops any fractional part, so 5.5 shows as 5; a null amount throws a
        // NullPointerException.
        helper.setText(R.id.tv_type_cfg_value,"" + item.getTypeCfgValue().intValue());
        helper.setText(R.id.tv_type_value,"满" + item.getTypeValue().intValue() + "元可用");
        helper.setText(R.id.tv_time_desc,item.getTimeDesc());
    }
}
