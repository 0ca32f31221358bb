/*
 * Shows a list of coupons, each with a checkbox, and after any tap leaves at most one coupon
 * checked by writing the choice into the CouponInfo objects themselves. getView binds a row
 * through a ViewHolder. Both click handlers clear the checked flag on every coupon in the shared
 * list, set the tapped one, and then report it to the listener given to setOnItemClickListener.
 * The adapter never calls notifyDataSetChanged, so other rows' checkboxes change on screen only
 * when they are next bound.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;

import java.util.List;

public class ChooseCouponAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<CouponInfo> couponInfoList;

    public ChooseCouponAdapter(Context context, List<CouponInfo> couponInfoList){
        this.context = context;
        this.couponInfoList = couponInfoList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return couponInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;

        if(view == null){
            view = layoutInflater.inflate(R.layout.layout_choose_coupon_item, null);
            viewHolder = new ViewHolder();
            viewHolder.cbCheckbox = view.findViewById(R.id.checkbox);
            viewHolder.llCoupon = view.findViewById(R.id.ll_coupon);
            viewHolder.tvTypeCfgValue = view.findViewById(R.id.tv_type_cfg_value);
            viewHolder.tvTypeValue = view.findViewById(R.id.tv_type_value);
            viewHolder.tvTimeDesc = view.findViewById(R.id.tv_time_desc);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // isChecked is fixed at bind time, and the checkbox handler below toggles from this value
        // rather than from the coupon's current flag.
        final CouponInfo couponInfo = couponInfoList.get(position);
        final boolean isChecked = couponInfo.isChecked();

        viewHolder.cbCheckbox.setChecked(isChecked);

        // Tapping the coupon body always ends with this coupon as the only checked one, even if it
        // was already checked.
        viewHolder.llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i = 0; i < couponInfoList.size(); i++){
                    couponInfoList.get(i).setChecked(false);
                }
                couponInfo.setChecked(true);
                onItemClickListener.onItemClick(couponInfo, position);
            }
        });

        // The checkbox flips the state the row had when it was bound, so tapping a row that was
        // bound as checked leaves every coupon unchecked. This is the only way to clear the
        // selection. The listener must be set before any tap, because it is called without a null
        // check.
        viewHolder.cbCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i = 0; i < couponInfoList.size(); i++){
                    couponInfoList.get(i).setChecked(false);
                }
                couponInfo.setChecked(!isChecked);
                onItemClickListener.onItemClick(couponInfo, position);
            }
        });

        // intValue drops any fraction, so 10.5 shows as 10. Prefixing "" builds a String; passing
        // the bare int to setText would treat it as a resource id.
        viewHolder.tvTypeCfgValue.setText("" + couponInfo.getTypeCfgValue().intValue());
        viewHolder.tvTypeValue.setText("满" + couponInfo.getTypeValue().intValue() + "元可用");
        viewHolder.tvTimeDesc.setText("有效期至：" + couponInfo.getEndTime());

        return view;
    }

    class ViewHolder {

        CheckBox cbCheckbox;

        LinearLayout llCoupon;

        TextView tvTypeCfgValue;

        TextView tvTypeValue;

        TextView tvTimeDesc;
    }

    public interface OnItemClickListener {

        public void onItemClick(CouponInfo couponInfo, int position);
    }

    private ChooseCouponAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChooseCouponAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
