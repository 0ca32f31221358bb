/*
 * Payment screen: it shows the amount passed in by the caller, lets the user pick WeChat or
 * Alipay, and asks the presenter for the payment parameters of the given order. The choice is kept
 * in payType so that the presenter's later setPayInfo callback knows which SDK receives the
 * parameters. Alipay runs its blocking pay call on a worker thread and passes the result map back
 * to the main thread through mHandler, which shows a toast and calls goBack. The WeChat path only
 * sends the request, and an ERR_OK PayEvent received over EventBus closes the screen.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.ActivityManager;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.PayContact;
import com.telrotro.wixhapp.entity.core.PayInfo;
import com.telrotro.wixhapp.entity.enums.PayTypeEnum;
import com.telrotro.wixhapp.entity.goods.PayResult;
import com.telrotro.wixhapp.event.core.PayEvent;
import com.telrotro.wixhapp.presenter.goods.PayPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayAct extends BaseActivity<PayContact.presenter, PayInfo> implements PayContact.view {

    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.btn_home)
    ImageButton btnHome;

    /**
     * Order to pay for; it is -1 when the starting intent has no ORDER_ID extra, and that -1 is
     * still sent to the presenter on a tap.
     */
    private Long orderId;
    /**
     * Used only for the on-screen amount and not sent with the pay request; defaults to 0.0 when
     * PAY_FEE is missing.
     */
    private Double payFee;
    /**
     * Set by the last payment option tapped, just before the request goes out, and read by
     * setPayInfo to pick the SDK. Tapping the other option before a reply arrives changes which
     * SDK that reply is sent to.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so PayEvent deliveries reach the screen for its whole life; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        getIntentData();
        setUpView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra("ORDER_ID", -1);
        payFee = intent.getDoubleExtra("PAY_FEE", 0D);
    }

    private void setUpView() {
        initButton();
    }

    private void initButton() {
        // Plain string concatenation of the Double, so 12.5 shows as ￥12.5 and 12 as ￥12.0, with
        // no fixed number of decimal places.
        tvPayFee.setText("￥" + payFee);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        llWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayTypeEnum.WECHAT.getCode();
                presenter.getPayInfo(payType, orderId);
            }
        });
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PayTypeEnum.ZHI_FU_BAO.getCode();
                presenter.getPayInfo(payType, orderId);
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public PayContact.presenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void setPayInfo(PayInfo payInfo) {
        // A payType that matches neither code makes this method do nothing.
        if (payType == PayTypeEnum.WECHAT.getCode()) {
            wxPay(payInfo);
        } else if (payType == PayTypeEnum.ZHI_FU_BAO.getCode()) {
            aliPay(payInfo);
        }
    }

    private void wxPay(PayInfo payInfo) {
        // The PayReq fields are copied one for one from the server reply. sendReq only dispatches
        // the request and returns, so no outcome is known when this method ends.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getWxPackage();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }

    /**
     * Message tag that routes the Alipay result from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is built on the main thread, so the no-argument Handler binds to
     * that thread's looper and handleMessage runs there, where toasts and navigation are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功！");
                    } else {
                        showToast("支付失败！");
                    }
                    // Runs after either toast, so the screen is left whether the payment succeeded
                    // or not.
                    goBack();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void aliPay(PayInfo payInfo) {
        // The order string from the server is passed to the SDK unchanged.
        final String orderInfo = payInfo.getReturString();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAct.this);
                // payV2 blocks until the Alipay flow ends; the true argument asks the SDK to show
                // its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result cannot update the UI from this worker thread, so it is posted to
                // mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe
    public void onEventMainThread(PayEvent event) {
        // Only ERR_OK closes this screen. Every other code leaves it open.
        if (event != null) {
            int errCode = event.getCode();
            if (errCode == BaseResp.ErrCode.ERR_COMM) {
            } else if (errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                ActivityManager.getAppInstance().finishActivity(PayAct.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int bindView() {
        return R.layout.pay_act;
    }

    @Override
    public void setEntity(PayInfo payInfo) {

    }

    @Override
    public void setListData(List<PayInfo> payInfos) {

    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }
}
