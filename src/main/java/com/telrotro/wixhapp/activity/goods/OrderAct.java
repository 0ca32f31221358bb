/*
 * Places an order for one goods item. onCreate reads the goods id and pay way from the intent and
 * asks the presenter for the goods. The setGoodsInfo callback fills the page, attaches the click
 * handlers and requests the customer's coupons. setMyCoupon filters the coupons and builds the
 * coupon chooser. After the user picks a date, slot and coupon and confirms, createOrder sends
 * everything, and afterCreateOrder forwards the new order id and amount to the pay screen.
 * goodsInfo is read by initPage, setMyCoupon and getPayFee, so none of them may run before
 * setGoodsInfo.
 */
package com.telrotro.wixhapp.activity.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.thirdlib.pickerview.PickerViewUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.ChooseCouponAdapter;
import com.telrotro.wixhapp.contact.goods.OrderContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.CouponStatusEnum;
import com.telrotro.wixhapp.entity.enums.GoodsCategoryTypeEnum;
import com.telrotro.wixhapp.entity.enums.PayWayEnum;
import com.telrotro.wixhapp.entity.enums.ReserveTimeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.entity.goods.ReserveTime;
import com.telrotro.wixhapp.presenter.goods.OrderPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * @description: 下单、支付
 */
public class OrderAct extends BaseActivity<OrderContact.presenter, OrderInfo> implements OrderContact.view {

    @BindView(R.id.tv_customer_nick_name)
    TextView tvCustomerNickName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_work_date)
    TextView tvWorkDate;
    @BindView(R.id.tv_time_slot)
    TextView tvTimeSlot;
    @BindView(R.id.ll_prepay_price)
    LinearLayout llPrepayPrice;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_reserve_date)
    LinearLayout llReserveDate;
    @BindView(R.id.ll_reserve_time)
    LinearLayout llReserveTime;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.tv_choosed_coupon)
    TextView tvChoosedCoupon;
    @BindView(R.id.tv_current_price_grey)
    TextView tvCurrentPriceGrey;
    @BindView(R.id.tv_prepay_price)
    TextView tvPrepayPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.etv_msg)
    TextArea etvMsg;

    private GoodsInfo goodsInfo;
    /**
     * Starts as an empty CouponInfo rather than null, so getPayFee and createOrder can read it
     * before any choice. An empty one stands for "no coupon".
     */
    private CouponInfo choosedCouponInfo = new CouponInfo();
    private String workDate;//预约的日期(格式：yyyy-MM-dd)
    /**
     * Pay-way code from the "PAY_WAY" extra, or 0 when absent. Comparing it with PayWayEnum.FULL
     * decides between full price and prepay price here and in getPayFee.
     */
    private Integer payWay;
    /**
     * A ReserveTimeEnum code set by the time picker. It stays null until a slot is chosen and is
     * passed to createOrder as is.
     */
    private Integer timeSlot;//预约的时间段
    /**
     * From the "GOODS_ID" extra, or 0 when absent.
     */
    private Long goodsId;
    /**
     * Built on first use by createDialog and reused afterwards.
     */
    private Dialog mDialog;
    /**
     * The coupon chooser layout. It is null until setMyCoupon runs, and createDialog does nothing
     * while it is null.
     */
    private View contentView;


    @Override
    public int bindView() {
        return R.layout.order_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntentData();
        // The page is not filled here. setUpView waits for setGoodsInfo, because initPage reads
        // goodsInfo.
        presenter.getGoodsInfo(goodsId);
    }

    private void getIntentData(){
        Intent intent = getIntent();
        goodsId = intent.getLongExtra("GOODS_ID", 0);
        payWay = intent.getIntExtra("PAY_WAY", 0);
    }

    private void setUpView() {
        initButton();
        initPage();
    }

    private void initPage() {
        // Customer details come from preferences stored under "CUSTOMER_INFO". When nothing is
        // stored, the name and phone rows keep their layout text.
        CustomerInfo customerInfo = XPreferencesUtils.getObject(mContext, "CUSTOMER_INFO", CustomerInfo.class);
        if (CoreUtils.isNotEmpty(customerInfo)){
            tvCustomerNickName.setText("顾客姓名：" + customerInfo.getCustomerName());
            tvCustomerPhone.setText("联系电话：" + customerInfo.getPhoneNum());
        }

        tvGoodsName.setText(goodsInfo.getGoodsName());
        tvCompanyName.setText("(" + goodsInfo.getCityName() + ")" + goodsInfo.getCompanyName());
        tvCurrentPrice.setText("￥" + goodsInfo.getCurrentPrice());
        tvCurrentPriceGrey.setText("￥" + goodsInfo.getCurrentPrice());
        tvPrepayPrice.setText("￥" + goodsInfo.getPrepayPrice());

        //判断全额支付还是定金支付
        if (payWay == PayWayEnum.FULL.getCode()) {
            // Full payment hides the deposit row and charges the current price. Any other pay way
            // shows the deposit row and charges the prepay price; for example, a price of 500 with
            // a prepay of 100 shows ￥100.
            llPrepayPrice.setVisibility(View.GONE);
            tvPayPrice.setText("￥" + goodsInfo.getCurrentPrice());
        } else {
            llPrepayPrice.setVisibility(View.VISIBLE);
            tvPayPrice.setText("￥" + goodsInfo.getPrepayPrice());
        }

        //判断租婚车还是司仪
        if (String.valueOf(GoodsCategoryTypeEnum.ZU_HUN_CHE.getCode()).equals(goodsInfo.getMenuType())) {
            //租婚车用车时，显示用车时间和中间距离
            llWorkTime.setVisibility(View.VISIBLE);
            llDistance.setVisibility(View.VISIBLE);
        } else {
            llWorkTime.setVisibility(View.GONE);
            llDistance.setVisibility(View.GONE);
        }

        if (String.valueOf(GoodsCategoryTypeEnum.SI_YI.getCode()).equals(goodsInfo.getMenuType())) {
            //司仪，预约时间和预约时间段显示
            llReserveTime.setVisibility(View.VISIBLE);
            llReserveDate.setVisibility(View.VISIBLE);
        } else {
            // In both branches the reserve-date row stays visible; only the time-slot row depends
            // on the SI_YI category.
            llReserveTime.setVisibility(View.GONE);
            llReserveDate.setVisibility(View.VISIBLE);
        }
    }

    private void initButton() {

        // The handlers are attached only after setGoodsInfo has run, so taps made while the goods
        // are still loading do nothing.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        //点击预约日期，弹出日期选择框
        llReserveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDatePickerView();
            }
        });

        //点击预约时间段，弹出时间选择框
        llReserveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePickerView();
            }
        });

        llChooseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until setMyCoupon has built the chooser view.
                createDialog();
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The order is only created after the user confirms. Cancel just closes the prompt.
               new QMUIDialog.MessageDialogBuilder(mContext)
                       .setTitle("提示")
                       .setMessage("确认购买吗？")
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
                               createOrder();
                           }
                       })
                       .show();


            }
        });
    }

    //创建订单
    private void createOrder(){
        // Sends the current choices as they stand. workDate and timeSlot are still null if their
        // rows were never used, and the coupon id comes from choosedCouponInfo, which is an empty
        // coupon when none is chosen.
        String customerMsg = etvMsg.getText().toString();
        presenter.createOrder(goodsId, 1, payWay, 0,
                choosedCouponInfo.getId(), customerMsg, workDate, timeSlot);
    }

    private void initDatePickerView() {
        TimePickerView pvTime = PickerViewUtils.getTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Produces the yyyy-MM-dd text that workDate is meant to hold. The same string is
                // shown in the date row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                workDate = sdf.format(date);
                tvWorkDate.setText(workDate);
            }
        }).build();
        pvTime.show();
    }

    private void initTimePickerView() {
        // Final so the listener can read it. It is filled after build() but before show(), and the
        // index options1 points into it: 0 is the noon slot and 1 the night slot.
        final List<ReserveTime> reserveTimeList = new ArrayList<>();
        OptionsPickerView pvOptions = PickerViewUtils.getOptionsPickerBuilider(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                ReserveTime reserveTime = reserveTimeList.get(options1);
                tvTimeSlot.setText(reserveTime.getValue());

                timeSlot = reserveTime.getCode();
                showToast("" + timeSlot);
            }
        }, "选择时间").build();

        // A new picker and a new two-entry list are built on each tap, so an earlier selection is
        // not preselected.
        ReserveTime reserveTime1 = new ReserveTime();
        reserveTime1.setCode(ReserveTimeEnum.NOON.getCode());
        reserveTime1.setValue(ReserveTimeEnum.NOON.getMsg());

        ReserveTime reserveTime2 = new ReserveTime();
        reserveTime2.setCode(ReserveTimeEnum.NIGHT.getCode());
        reserveTime2.setValue(ReserveTimeEnum.NIGHT.getMsg());

        reserveTimeList.add(reserveTime1);
        reserveTimeList.add(reserveTime2);
        pvOptions.setPicker(reserveTimeList);
        pvOptions.show();
    }

    private void createDialog(){
        // The dialog is built only on the first tap after the coupons arrived, from the
        // contentView made in createContentView. Later taps reuse the same dialog and coupon list.
        if (CoreUtils.isEmpty(contentView)) {
            return;
        }
        if(CoreUtils.isEmpty(mDialog)){
            // Created only once. Later calls skip this block and show the same dialog and adapter,
            // so checked states in the list carry over between openings.
            mDialog = new Dialog(mContext, R.style.DialogFullscreen);//创建Dialog并设置样式主题

            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            // The window fills the screen and sits at the bottom; the visible content is sized
            // separately below.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            mDialog.setCancelable(true);//设置是否可以通过点击Back键取消
            mDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意处试图取消Dialog(默认true)

            // Content is the full screen width and half the screen height; for example, a 1920 px
            // tall screen gives 960 px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (getWindowWidth(), getWindowHeitht()/2 );
            mDialog.setContentView(contentView, layoutParams);
        }

        mDialog.show();
    }

    private void createContentView(List<CouponInfo> couponInfoList){
        // Inflated with no parent, because createDialog supplies the layout params when it
        // attaches the view.
        contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_choose_coupon, null);

        ListView lvCouponList = contentView.findViewById(R.id.lv_coupon_list);
        ChooseCouponAdapter chooseCouponAdapter = new ChooseCouponAdapter(mContext,couponInfoList);

        chooseCouponAdapter.setOnItemClickListener(new ChooseCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CouponInfo couponInfo, int pos) {
                // isChecked tells whether the tap selected or cleared the coupon. Either way the
                // pay label is recomputed through getPayFee and the dialog is closed.
                if (couponInfo.isChecked()){
                    choosedCouponInfo = couponInfo;
                    tvChoosedCoupon.setText("￥-" + couponInfo.getTypeCfgValue());
                    tvPayPrice.setText("￥" + getPayFee());
                }else {
                    choosedCouponInfo = new CouponInfo();
                    tvChoosedCoupon.setText("请选择优惠券");
                    tvPayPrice.setText("￥" + getPayFee());
                    showToast("取消选择");
                }

                // mDialog is set at this point, because list items can only be tapped inside the
                // dialog that createDialog built.
                mDialog.dismiss();
            }
        });

        lvCouponList.setAdapter(chooseCouponAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }

    @Override
    public OrderContact.presenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void setListData(List<OrderInfo> list) {

    }

    @Override
    public void setEntity(OrderInfo entity) {

    }

    @Override
    public void setGoodsInfo(GoodsInfo goodsInfo) {
        // Stored before setUpView because initPage reads it. Coupons are requested afterwards, so
        // setMyCoupon can rely on goodsInfo as well.
        this.goodsInfo = goodsInfo;
        setUpView();

        // Asks only for coupons with the INIT status code for this goods id.
        presenter.getMyCoupon(goodsInfo.getId(), CouponStatusEnum.INIT.getCode());
    }

    @Override
    public void setMyCoupon(List<CouponInfo> couponInfoList) {
        // Drops every coupon whose type value is above the current price. With a price of 80, a
        // coupon with typeValue 100 is removed and one with 50 is kept. Removing through the
        // Iterator avoids the ConcurrentModificationException that removal inside a for-each loop
        // would cause.
        Double currentPrice = goodsInfo.getCurrentPrice();
        Iterator<CouponInfo> iterator = couponInfoList.iterator();
        while(iterator.hasNext()){
            CouponInfo couponInfo = iterator.next();
            if (couponInfo.getTypeValue() > currentPrice){
                iterator.remove();
            }
        }

        // The list passed in has been shortened in place before the chooser is built from it.
        createContentView(couponInfoList);
    }

    @Override
    public void afterCreateOrder(OrderInfo orderInfo) {
        Long orderId = orderInfo.getId();
        // The amount is recomputed from the coupon and pay way selected at the moment the order
        // comes back.
        ActivitySkipUtil.toPayrAct(this, orderId, getPayFee());
    }

    private double getPayFee(){
        // Starts from the current price for full payment, or the prepay price otherwise, then
        // subtracts the chosen coupon's typeCfgValue when there is one. For example, a prepay of
        // 200 with a 50 coupon gives 150; with no coupon, couponFee stays 0.0.
        double payFee = 0.0;
        //首先算出优惠券的费用
        double couponFee = 0.0;
        if (CoreUtils.isNotEmpty(choosedCouponInfo) && CoreUtils.isNotEmpty(choosedCouponInfo.getTypeCfgValue())){
            couponFee += choosedCouponInfo.getTypeCfgValue();
        }

        payFee += (payWay == PayWayEnum.FULL.getCode() ? goodsInfo.getCurrentPrice() : goodsInfo.getPrepayPrice()) - couponFee;

        return payFee;
    }
}
