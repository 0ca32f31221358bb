/*
 * Handles phone-number login with an SMS code. Requesting a code checks the number, asks the
 * presenter to send it and starts a 60-second countdown on the button. Logging in checks the
 * number and the code, then sends them to the presenter with the device name, app version and
 * stored device id. On success it opens the main screen and stores the token and customer in
 * preferences.
 */
package com.telrotro.wixhapp.activity.core;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.core.LoginContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.enums.SmsTypeEnum;
import com.telrotro.wixhapp.presenter.core.LoginPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginAct extends BaseActivity<LoginContact.presenter, CustomerInfo> implements LoginContact.view {

    @BindView(R.id.tool_bar)
    Toolbar tbToolBar;
    @BindView(R.id.btn_get_sms_code)
    Button btnGetSmsCode;
    @BindView(R.id.btn_login)
    Button btnDoLogin;
    @BindView(R.id.etv_phone_num)
    EditText etvPhoneNum;
    @BindView(R.id.etv_sms_code)
    EditText etvSmsCode;
    @BindView(R.id.user_agreement)
    TextView userAgreement;


    /**
     * Subscription for the resend countdown, disposed in onDestroy so the timer stops updating the
     * button once the activity is gone.
     */
    private Disposable mdDisposable;


    @Override
    public int bindView() {
        return R.layout.login_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();

    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }

    @Override
    public void setListData(List<CustomerInfo> list) {

    }

    @Override
    public void setEntity(CustomerInfo customerInfo) {

    }


    private void setUpView() {
        initToolBar();
        initButton();
    }

    private void initToolBar() {
        // Uses the toolbar as the action bar with an up arrow and no title; the arrow goes back.
        setSupportActionBar(tbToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void initButton() {
        btnGetSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsCode();
            }
        });
        btnDoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toUserAgreementAct(LoginAct.this);
            }
        });
    }

    private void doLogin() {
        String phoneNum = etvPhoneNum.getText().toString().trim();
        String smsCode = etvSmsCode.getText().toString().trim();
        // Checks run in order (empty number, bad format, empty code), and the first failure shows
        // a toast and stops the login.
        if (CoreUtils.isEmpty(phoneNum)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!CoreUtils.isPhoneNumber(phoneNum)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (CoreUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
            return;
        }
        // Device id read from preferences, with an empty default when none is stored.
        String deviceId = (String) XPreferencesUtils.get("DEVICE_ID", "");
        presenter.doLogin(phoneNum, smsCode, CoreUtils.getDeviceName(mContext), CoreUtils.getVersionName(mContext), deviceId);
    }


    private void getSmsCode() {
        String phoneNum = etvPhoneNum.getText().toString().trim();
        if (CoreUtils.isNotEmpty(phoneNum)) {
            if (CoreUtils.isPhoneNumber(phoneNum)) {
                // Requests a code of the REGISTER type, then starts the countdown without waiting
                // for the server's reply.
                presenter.getSmsCode(SmsTypeEnum.REGISTER.getCode(), phoneNum);
                sendWait();
            } else {
                showToast("请输入正确的手机号码");
            }
        } else {
            showToast("手机号码不能为空");
        }
    }

    private void sendWait() {
        // Disabled for the whole countdown, so the user cannot request another code until it
        // completes.
        btnGetSmsCode.setEnabled(false);
        // Emits 0 to 60, the first at once and then one per second, on the main thread; the label
        // shows 60 minus the value, e.g. value 15 shows "重新获取(45)", and the last shows 0.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        btnGetSmsCode.setText("重新获取(" + (60 - time) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after value 60, re-enabling the button and restoring its text from
                        // the get_sms_code string.
                        btnGetSmsCode.setEnabled(true);
                        btnGetSmsCode.setText(CoreUtils.getStringResource(mContext, R.string.get_sms_code));
                    }
                })
                .subscribe();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }

    @Override
    public LoginContact.presenter initPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void setSmsCode(String smsCode) {

    }

    @Override
    public void loginSuccess(String token, CustomerInfo customerInfo) {
        ActivitySkipUtil.toMainActivity(this);
        // Stores the token and the customer; CustomerAct later reads the customer back from
        // "CUSTOMER_INFO".
        XPreferencesUtils.put("TOKEN", token);
        XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
    }
}
