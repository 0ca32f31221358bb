/*
 * Shows one order's details and offers actions that depend on its state. onCreate reads the order
 * id from the launching intent and asks the presenter for that order. setEntity stores the result,
 * wires the click handlers and fills the page. The order state and the pay state together choose
 * the status text, its description, icon and background, and which of the two action buttons
 * appear, with refund pay states overriding the order state. The button handlers open the pay or
 * comment screens, or, after a confirmation dialog, ask the presenter to confirm receipt, cancel
 * or refund; afterDelete posts an OrderEvent and leaves the page.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.OrderDetailContact;
import com.telrotro.wixhapp.entity.enums.OrderStatusEnum;
import com.telrotro.wixhapp.entity.enums.PayStatusEnum;
import com.telrotro.wixhapp.entity.enums.PayTypeEnum;
import com.telrotro.wixhapp.entity.enums.PayWayEnum;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.event.core.OrderEvent;
import com.telrotro.wixhapp.presenter.goods.OrderDetailPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailAct extends BaseActivity<OrderDetailContact.presenter, OrderInfo> implements OrderDetailContact.view {
    /**
     * The order being shown. It is null until setEntity runs, and the click handlers and page
     * methods read it without a null check, so none of them may run before an order has been set.
     */
    private OrderInfo orderInfo;

    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_order_id)
    TextView tvorderId;
    @BindView(R.id.btn_main)
    Button btnMain;
    @BindView(R.id.btn_normal)
    Button btnNormal;
    @BindView(R.id.tv_current_price)
    TextView tvcurrentPrice;
    @BindView(R.id.iv_main_image)
    ImageView ivMainImage;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_state_desc)
    TextView tvOrderStateDesc;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_customer_nick_name)
    TextView tvCustomerNickName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_prepay_fee)
    TextView tvPrepayFee;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_prepay_fee)
    LinearLayout llPrepayFee;
    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;
    @BindView(R.id.ll_pay_message)
    LinearLayout llPayMessage;

    private Long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id has to be read before the request on the next line, because orderId is the value
        // sent to the presenter.
        getIntentData();
        presenter.getById(orderId);
    }

    private void getIntentData() {
        // Falls back to 0 when the intent has no ORDER_ID extra, and that 0 is then requested like
        // any other id.
        orderId = getIntent().getLongExtra("ORDER_ID", 0);
    }

    private void setUpView() {
        initButton();
    }

    /**
     * Runs on every setEntity. setOnClickListener keeps only one listener per view, so a reload
     * replaces these listeners instead of adding more.
     */
    private void initButton() {
        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnMainClick();
            }
        });
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNormalClick();
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order code, the same value shown after the order-number label, as a
                // plain-text clip, then confirms with a toast.
                ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClip = ClipData.newPlainText("newPlainTextLabel", orderInfo.getOrderCode());
                mClipboardManager.setPrimaryClip(mClip);
                showToast("复制成功");
            }
        });
    }

    private void btnMainClick() {
        // The branches mirror showButton: the main button is visible only for DAI_FUKUAN, YI_FAHUO
        // and YI_JIEDAN, so only those branches act, and YI_ZHIFU and DAI_FAHUO do nothing.
        Integer orderState = orderInfo.getOrderState();
        // DAI_FUKUAN opens the pay screen with the order id and getPayment, the same amount the
        // page shows as the payable total.
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            // 代付款，点击，去支付
            ActivitySkipUtil.toPayrAct(this, orderInfo.getId(), orderInfo.getPayment());
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode() || orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            // 已支付，点击，不触发
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            // 已发货
            // 点击，确认收货
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("确认收货吗？")
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        // Only this action reaches the presenter. The neutral action above just
                        // dismisses the dialog, so cancelling leaves the order untouched.
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            presenter.doConfirm(orderInfo.getId());
                        }
                    })
                    .show();
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()){
            // 已接单
            // 点击，去评价
            ActivitySkipUtil.toCommentAct(this, orderInfo.getId());
        }
    }

    private void btnNormalClick() {
        // Mirrors showButton: the secondary button is visible only for DAI_FUKUAN (cancel) and
        // YI_ZHIFU (refund), so the remaining branches are empty.
        Integer orderState = orderInfo.getOrderState();
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            // 代付款，点击，取消订单
            // 删除订单
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("确认取消吗？")
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Cancelling an unpaid order is sent to the presenter as a delete by
                            // order id.
                            presenter.doDelete(orderInfo.getId());
                        }
                    })
                    .show();
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            // 已支付
            // 退款
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("确认退款吗？")
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Refund is offered only for YI_ZHIFU. Once the pay state becomes
                            // REFUND_ING, REFUND_FAIL or REFUND_ED, showButton hides this button.
                            presenter.doRefund(orderInfo.getId());
                        }
                    })
                    .show();
        } else if (orderState == OrderStatusEnum.DAI_FAHUO.getCode()){
            // 待发货
            // 不触发
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            // 已发货
            // 不触发
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()){
            // 已接单
            // 不触发
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int bindView() {
        // The layout that holds every id named in the @BindView fields above.
        return R.layout.order_detail_act;
    }

    @Override
    public OrderDetailContact.presenter initPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void setEntity(OrderInfo bean) {
        this.orderInfo = bean;

        // setEntity is the only place orderInfo is assigned, so both the page and every click
        // handler depend on it having run: the listeners are attached here, once the order is in.
        setUpView();
        initPage();
    }


    private void initPage() {
        // Text is built from the order's values with fixed label prefixes; a null String value
        // would appear as the literal text null.
        tvCustomerNickName.setText("顾客姓名：" + orderInfo.getCustomerNickName());
        tvCustomerPhone.setText("联系电话：" + orderInfo.getCustomerPhone());
        tvGoodsName.setText(orderInfo.getGoodsName());
        // Puts the city name in brackets before the company name; for example, city A and company
        // B give (A)B.
        tvCompanyName.setText("(" + orderInfo.getCityName() + ")" + orderInfo.getCompanyName());
        tvcurrentPrice.setText("￥" + orderInfo.getOrderFee());
        // The placeholder drawable shows until Glide has loaded the goods image, which is
        // center-cropped into the main image view.
        Glide.with(mContext).load(orderInfo.getGoodsUrl())
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(ivMainImage);

        tvorderId.setText("订单编号：" + orderInfo.getOrderCode());
        tvOrderTime.setText("下单时间：" + orderInfo.getCreateTime());
        // Payment type, payment time and check code are filled only once the order has left
        // DAI_FUKUAN. For an unpaid order the whole pay-message block is hidden instead.
        if (orderInfo.getOrderState() != OrderStatusEnum.DAI_FUKUAN.getCode()) {
            tvPayType.setText("支付方式：" + PayTypeEnum.form(orderInfo.getPayType()).getMsg());
            tvPayTime.setText("支付时间：" + orderInfo.getSuccessTime());
            tvCheckCode.setText("核销码：" + orderInfo.getCheckCode());
        } else {
            llPayMessage.setVisibility(View.GONE);
        }
        // tvPayment and tvPayPrice both show getPayment, and the order fee also appears as the
        // header price.
        tvOrderFee.setText("￥" + orderInfo.getOrderFee());
        tvPrepayFee.setText("￥" + orderInfo.getPrepayFee());
        tvDiscountFee.setText("￥" + orderInfo.getDiscountFee());
        tvPayment.setText("￥" + orderInfo.getPayment());
        tvPayPrice.setText("￥" + orderInfo.getPayment());

        Integer type = orderInfo.getType();
        //预约类型的订单
        if (PayWayEnum.RESERVE.getCode() == type) {
            llPrepayFee.setVisibility(View.VISIBLE);
        } else {
            llPrepayFee.setVisibility(View.GONE);
        }

        // getStateDesc also sets the status icon and the header background, so it runs for those
        // side effects as well as for its text.
        tvOrderState.setText(getState(orderInfo.getOrderState(), orderInfo.getPayState()));
        tvOrderStateDesc.setText(getStateDesc(orderInfo.getOrderState(), orderInfo.getPayState()));

        // Runs last so the buttons reflect both states; on a reload it overwrites the earlier
        // button setup.
        showButton(orderInfo.getOrderState(), orderInfo.getPayState());
    }

    @Override
    public void afterDelete() {
        // Posts an OrderEvent with a null payload on the default EventBus before goBack, so
        // subscribers hear of the deletion as this screen closes.
        EventBus.getDefault().post(new OrderEvent(null));
        goBack();
    }

    private String getStateDesc(Integer orderState, Integer payState) {
        String desc = "";
        // Hides the icon first, so only branches that set one show it. DAI_FUKUAN shows the
        // minutes left from getTimeDiff and YI_QUXIAO a timeout message. States without a
        // background branch keep the background the layout already had.
        ivOrderState.setVisibility(View.GONE);
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            // 待付款
            desc = "剩余时间：" + getTimeDiff(orderInfo.getCreateTime()) + "分";
            ivOrderState.setImageResource(R.mipmap.icon_clock);
            ivOrderState.setVisibility(View.VISIBLE);
            llOrderState.setBackgroundColor(CoreUtils.getColor(mContext, R.color.colorPrimary));
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            // 已支付
        } else if (orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            // 待发货
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            // 已发货
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()) {
            ivOrderState.setImageResource(R.mipmap.icon_order_confirm);
            llOrderState.setBackgroundColor(CoreUtils.getColor(mContext, R.color.circle_blue));
            ivOrderState.setVisibility(View.VISIBLE);
        } else if (orderState == OrderStatusEnum.YI_QUXIAO.getCode()) {
            ivOrderState.setImageResource(R.mipmap.icon_order_cancel);
            llOrderState.setBackgroundColor(CoreUtils.getColor(mContext, R.color.black_color_grey));
            ivOrderState.setVisibility(View.VISIBLE);
            desc = "订单超时";
        }

        // A refund pay state blanks the text but keeps the icon and background chosen by the order
        // state above.
        if (payState == PayStatusEnum.REFUND_ING.getCode()) {
            // 退款中
            desc = "";
        } else if (payState == PayStatusEnum.REFUND_ED.getCode()) {
            // 已退款
            desc = "";
        }

        return desc;
    }

    /**
     * Returns the minutes left of a 60-minute window that starts at time. time is parsed as
     * yyyy-MM-dd HH:mm:ss in the device's default time zone. After 60 minutes the result goes
     * negative. If parsing fails, min stays 0 and the full 60 is returned.
     */
    private long getTimeDiff(String time) {
        long from = 0L;
        long to = 60L;
        long min = 0L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long d = format.parse(time).getTime();
            from = System.currentTimeMillis();
            // Integer division truncates. For example, 1,530,000 ms elapsed gives 1530 s and 25
            // whole minutes, so 35 is returned; 89,999 ms counts as 1 minute.
            min = (from - d) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return to - min;
    }

    /**
     * The order state chooses the label, then REFUND_ING or REFUND_ED replaces it. REFUND_FAIL
     * does not, so such an order keeps its order-state label, and an unlisted order state gives an
     * empty string.
     */
    private String getState(Integer orderState, Integer payState) {
        String result = "";

        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            // 待付款
            result = "待付款";
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            // 已支付
            result = "已付款";
        } else if (orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            // 待发货
            result = "待发货";
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            // 已发货
            result = "已发货";
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()) {
            // 已接单
            result = "待评价";
        } else if (orderState == OrderStatusEnum.YI_QUXIAO.getCode()) {
            // 已取消
            result = "已取消";
        }

        if (payState == PayStatusEnum.REFUND_ING.getCode()) {
            // 退款中
            result = "退款中";
        } else if (payState == PayStatusEnum.REFUND_ED.getCode()) {
            // 已退款
            result = "已退款";
        }

        return result;
    }

    /**
     * Each listed order state sets both buttons' visibility and text, and any other state hides
     * both. Hidden buttons also get empty text. The visible cases are exactly the ones
     * btnMainClick and btnNormalClick act on.
     */
    private void showButton(Integer orderState, Integer payState) {
        if (orderState == OrderStatusEnum.DAI_FUKUAN.getCode()) {
            // 待付款
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("去付款");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("取消订单");
        } else if (orderState == OrderStatusEnum.YI_ZHIFU.getCode()) {
            // 已支付
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.VISIBLE);
            btnNormal.setText("申请退款");
        } else if (orderState == OrderStatusEnum.DAI_FAHUO.getCode()) {
            // 待发货
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        } else if (orderState == OrderStatusEnum.YI_FAHUO.getCode()) {
            // 已发货
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("确认收货");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        } else if (orderState == OrderStatusEnum.YI_JIEDAN.getCode()) {
            // 已接单
            btnMain.setVisibility(View.VISIBLE);
            btnMain.setText("去评价");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        } else {
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        }

        // This check comes after the order-state branches so it overrides them. For example, a
        // YI_ZHIFU order with REFUND_ING shows no refund button.
        if (payState == PayStatusEnum.REFUND_ING.getCode() || payState == PayStatusEnum.REFUND_FAIL.getCode()
        || payState == PayStatusEnum.REFUND_ED.getCode()) {
            btnMain.setVisibility(View.GONE);
            btnMain.setText("");
            btnNormal.setVisibility(View.GONE);
            btnNormal.setText("");
        }
    }

    /**
     * The body is empty, so a confirmed receipt or refund leaves the shown state and buttons as
     * they were.
     */
    @Override
    public void afterConfirm() {

    }

    @Override
    public void afterRefund() {

    }

    /**
     * The list callbacks of the view contract stay empty, because this screen shows a single order
     * that arrives through setEntity.
     */
    @Override
    public void setListData(List<OrderInfo> beanList) {

    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }
}
