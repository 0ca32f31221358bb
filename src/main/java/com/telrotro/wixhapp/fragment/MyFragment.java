/*
 * Shows the stored customer's photo and nickname, shows order-count badges, and wires each row to
 * another screen. When the activity is created it registers with EventBus, reads the customer from
 * preferences, asks the presenter for order stats, and then binds the header and the click
 * listeners. afterOrderStat turns an OrderStat into the three badges. Stats are requested again
 * each time setUserVisibleHint reports the page visible. A CustomerEvent rereads the stored
 * customer and redraws the header until onDestroyView unregisters.
 */
package com.telrotro.wixhapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.MyContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.goods.OrderStat;
import com.telrotro.wixhapp.event.core.CustomerEvent;
import com.telrotro.wixhapp.presenter.MyPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "My" page. It shows the stored customer's photo and nickname and badge counts per order
 * status, and holds the entries to the order, customer, coupon, cart, 我的收藏 (favourites) and
 * company registration screens.
 */
public class MyFragment extends BaseFragment<MyContact.presenter, BaseEntity> implements MyContact.view {
    @BindView(R.id.iv_head_photo)
    ImageView ivHeadPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_order_wait)
    LinearLayout llOrderWait;
    @BindView(R.id.ll_order_receive)
    LinearLayout llOrderReceive;
    @BindView(R.id.ll_order_comment)
    LinearLayout llOrderComment;
    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;
    @BindView(R.id.ll_shopping_car)
    LinearLayout llShoppingCar;
    @BindView(R.id.ll_goods_love)
    LinearLayout llGoodsLove;
    @BindView(R.id.tv_company_register)
    TextView tvCompanyRegister;
    @BindView(R.id.tv_order_wait_count)
    TextView tvOrderWaitCount;
    @BindView(R.id.tv_order_comment_count)
    TextView tvOrderCommentCount;
    @BindView(R.id.tv_order_receive_count)
    TextView tvOrderReceiveCount;

    /**
     * Loaded from the "CUSTOMER_INFO" preference, both at start and on each CustomerEvent. It can
     * be empty, and then initCustomer leaves the header as laid out.
     */
    private CustomerInfo customerInfo;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void refreshComplete(boolean hasMore) {
        // 下拉刷新
    }

    @Override
    protected int bindView() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The steps run in a fixed order: subscribe, then load data, then bind views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView. EventBus throws if an already registered
        // subscriber registers again, so each register needs its matching unregister.
        EventBus.getDefault().register(this);
        // Must come before setUpView, because initCustomer reads the customerInfo field that
        // initData fills.
        this.initData();
        this.setUpView();
    }

    @Override
    public MyPresenter initPresenter() {
        return new MyPresenter(this);
    }

    /**
     * Reads the customer synchronously here; the order stats arrive separately through
     * afterOrderStat.
     */
    private void initData() {
        customerInfo = XPreferencesUtils.getObject(mContext, "CUSTOMER_INFO", CustomerInfo.class);
        this.presenter.orderStat();
    }

    private void setUpView() {
        this.initCustomer();
        this.initOrder();
        this.initMenu();
    }

    private void initCustomer() {
        // Guards against no stored customer, so the getters below are never called on an empty
        // object.
        if (CoreUtils.isEmpty(customerInfo)) return;
        // While the head image loads, the placeholder drawable shows, and the result is
        // center-cropped into the round-free ImageView as given.
        Glide.with(mContext)
                .load(customerInfo.getHeadImageId())
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(ivHeadPhoto);
        tvNickName.setText(customerInfo.getCustomerName());
    }

    /**
     * The whole-order row passes 0, and the wait, receive and comment rows pass 1, 2 and 3, in the
     * same order as the badges they sit next to.
     */
    private void initOrder() {
        llMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toMyOrderAct(getActivity(), 0);
            }
        });

        llOrderWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toMyOrderAct(getActivity(), 1);
            }
        });

        llOrderReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toMyOrderAct(getActivity(), 2);
            }
        });

        llOrderComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toMyOrderAct(getActivity(), 3);
            }
        });

        llCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toCustomerAct(getActivity());
            }
        });

        // Opens the same screen as the customer row, so the header and the settings button behave
        // alike.
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toCustomerAct(getActivity());
            }
        });
    }

    private void initMenu() {
        llMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen is always opened with 0 from this page.
                ActivitySkipUtil.toMyCouponAct(getActivity(), 0);
            }
        });

        llShoppingCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toShoppingCarAct(getActivity());
            }
        });

        llGoodsLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toGoodsLoveAct(getActivity());
            }
        });

        tvCompanyRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toCompanyRegisterAct(getActivity());
            }
        });
    }

    /**
     * Does not reload anything; it only switches the base page to its success state.
     */
    @Override
    protected void doRefresh() {
        super.setEmptyPage(EmptyPageEnum.SUCCSS);
    }

    @Override
    public void setListData(List<BaseEntity> listData) {

    }

    @Override
    public void setEntity(BaseEntity baseEntity) {

    }

    /**
     * Unregisters what onActivityCreated registered, so no CustomerEvent reaches unbound views.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called by the pager when this page is shown or hidden. Only the true case refetches, so the
     * badges refresh each time the user switches to this tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisibleToUser这个boolean值表示:该fragment的UI 用户是否可见
        if (isVisibleToUser) {
            // 已经可见
            this.presenter.orderStat();
        }
    }

    /**
     * MAIN delivery keeps the view updates on the UI thread. The event's own fields are not read;
     * the customer is reloaded from preferences instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCustomerInfo(CustomerEvent event) {
        customerInfo = XPreferencesUtils.getObject(mContext, "CUSTOMER_INFO", CustomerInfo.class);
        this.initCustomer();
    }

    /**
     * Mapping: init goes to the wait badge, sendGoods to the receive badge, statement to the
     * comment badge. A badge is only shown and filled when its count is above 0. A count of 0
     * hides the badge.
     */
    @Override
    public void afterOrderStat(OrderStat orderStat) {
        // An empty result leaves all three badges exactly as they were.
        if (CoreUtils.isNotEmpty(orderStat)) {
            // For example, an init count of 3 shows "3" on the wait badge. A later init count of 0
            // hides that badge again, so the badge never shows a stale number.
            if (orderStat.getInit() > 0) {
                tvOrderWaitCount.setVisibility(View.VISIBLE);
                tvOrderWaitCount.setText(String.valueOf(orderStat.getInit()));
            } else {
                tvOrderWaitCount.setVisibility(View.GONE);
            }
            if (orderStat.getSendGoods() > 0) {
                tvOrderReceiveCount.setVisibility(View.VISIBLE);
                tvOrderReceiveCount.setText(String.valueOf(orderStat.getSendGoods()));
            } else {
                tvOrderReceiveCount.setVisibility(View.GONE);
            }
            if (orderStat.getStatement() > 0) {
                tvOrderCommentCount.setVisibility(View.VISIBLE);
                tvOrderCommentCount.setText(String.valueOf(orderStat.getStatement()));
            } else {
                tvOrderCommentCount.setVisibility(View.GONE);
            }
        }
    }
}
