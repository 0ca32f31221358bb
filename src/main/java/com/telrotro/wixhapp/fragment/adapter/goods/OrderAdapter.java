/*
 * Binds each OrderInfo to a row with the goods image, a status label, the goods name, the fee and
 * two action buttons. getStateDesc and showButton both decide from the order state first and then
 * let refund pay states override it. Both buttons are registered for item-child clicks on every
 * bind, and what they mean depends on the state shown.
 */
package com.telrotro.wixhapp.fragment.adapter.goods;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.enums.OrderStatusEnum;
import com.telrotro.wixhapp.entity.enums.PayStatusEnum;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    private Context mContext;

    public OrderAdapter(int layoutResId, Context mContext, List<OrderInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        //使用Glide加载图片
        Glide.with(mContext).load(item.getGoodsUrl())
                .apply(GlideUtils.getRadioOptions(mContext))
                .into((ImageView) helper.getView(R.id.iv_main_image));

        helper.setText(R.id.tv_order_state_desc, getStateDesc(item.getOrderState(), item.getPayState()));
        helper.setText(R.id.tv_goods_name, String.valueOf(item.getGoodsName()));
        helper.setText(R.id.tv_order_fee, "￥" + item.getOrderFee());

        showButton(helper, item.getOrderState(), item.getPayState());
        // The listener gets only the view id. btn_normal reads "cancel order" for an unpaid order
        // but "view details" otherwise, so handlers must check the order state to know which
        // action was meant.
        helper.addOnClickListener(R.id.btn_main);
        helper.addOnClickListener(R.id.btn_normal);
    }

    /**
     * 显示按钮
     */
    private void showButton(BaseViewHolder helper, Integer orderState, Integer payState) {
        Button btnMain = helper.getView(R.id.btn_main);
        Button btnNormal = helper.getView(R.id.btn_normal);
        // Every branch sets both the visibility and the text of both buttons, so a recycled row
        // never keeps an earlier order's buttons. For example, an unpaid order shows "pay now" and
        // "cancel order", while a shipped order shows only "confirm receipt".
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("去付款");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("取消订单");
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("查看详情");
        } else if (orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("查看详情");
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("确认收货");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()) {
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("去评价");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        } else {
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("查看详情");
        }
        // 退款中，退款失败，退款成功不允许操作
        if (payState == PayStatusEnum.REFUND_ING.getCode() || payState == PayStatusEnum.REFUND_FAIL.getCode()
            || payState == PayStatusEnum.REFUND_ED.getCode()) {
            // This runs after the state branches and overrides them. For example, a shipped order
            // whose pay state is REFUND_ING ends with "confirm receipt" hidden and only "view
            // details" shown.
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("查看详情");
        }
    }

    /**
     * 获取订单状态的描述文字
     */
    private String getStateDesc(Integer orderState, Integer payState) {
        // An order state matching none of the branches leaves the label empty.
        String stateDesc = "";
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            stateDesc = "待付款";
        } else if(orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            stateDesc = "已付款";
        } else if(orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            stateDesc = "待发货";
        } else if(orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            stateDesc = "已发货";
        } else if(orderState == OrderStatusEnum.YI_JIEDAN.getCode()) {
            stateDesc = "待评价";
        } else if(orderState == OrderStatusEnum.YI_QUXIAO.getCode()) {
            stateDesc = "已取消";
        }
        // 退款状态优先于订单状态显示
        if (payState == PayStatusEnum.REFUND_ING.getCode()) {
            // Only REFUND_ING and REFUND_ED replace the label. REFUND_FAIL keeps the order-state
            // text, although showButton still limits its buttons to "view details".
            stateDesc = "退款中";
        } else if (payState == PayStatusEnum.REFUND_ED.getCode()) {
            stateDesc = "已退款";
        }
        return stateDesc;
    }
}
