/*
 * Tests LoginAct with RxJava's computation scheduler replaced by a TestScheduler before each test
 * and restored after it, so the countdown moves only when the test triggers or advances the clock.
 * smsCode enters a fixed phone, asks for a code and reads it back from the six-digit toast. The
 * log-in test sends a wrong code and then the right one, checking the token, the stored customer,
 * the next screen and the server's customer list. The agreement test follows the intent into
 * UserAgreementAct and reads the URL its WebView loaded.
 */
package com.telrotro.wixhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.activity.core.CustomerAct;
import com.telrotro.wixhapp.activity.core.LoginAct;
import com.telrotro.wixhapp.activity.core.UserAgreementAct;
import com.telrotro.wixhapp.entity.core.CustomerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * LoginAct's SMS code, log-in and user agreement, and the replacement's token rule. The countdown runs on a test clock.
 */
public class LoginActTest extends AppTestSupport {

    private static final String PHONE = "13912345678";
    /**
     * JUnit builds a new instance for each test, so each test gets its own clock starting at zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useTestClock() {
        // Every later request for the computation scheduler gets the test clock, whatever the
        // default would have been.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetRx() {
        // reset() clears every handler, including an io handler a test may have set, so the next
        // test runs on real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void smsCodeChecksThePhoneThenShowsTheServersCodeAndCountsDown() {
        LoginAct act = start(LoginAct.class);
        Button button = act.findViewById(R.id.btn_get_sms_code);
        button.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // These eleven digits fail the format check, so the second toast is the format message
        // rather than the empty-field one.
        type(act, R.id.etv_phone_num, "12345678901");
        button.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        smsCode(act);
        // triggerActions runs only the tasks due at the current clock time without moving it, so
        // the first tick shows 60; advancing one second then gives 59.
        clock.triggerActions();
        idle();
        assertEquals("重新获取(60)", button.getText().toString());
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("重新获取(59)", button.getText().toString());
    }

    @Test
    public void logInRefusesAWrongCodeThenStoresTokenAndCustomerAndSendsTheToken() {
        LoginAct act = start(LoginAct.class);
        String code = smsCode(act);
        click(act, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Prefixing a 1 turns the six-digit code into seven digits, which cannot equal the issued
        // code.
        type(act, R.id.etv_sms_code, "1" + code);
        // The request runs on the clicking thread here, so its refusal is shown when the click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        click(act, R.id.btn_login);
        RxJavaPlugins.setIoSchedulerHandler(null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is kept: the token still reads as its default, no customer
        // object is stored, no activity is started, and no server customer has this phone.
        assertEquals("", XPreferencesUtils.get("TOKEN", ""));
        assertNull(XPreferencesUtils.getObject(act, "CUSTOMER_INFO", CustomerInfo.class));
        assertNull(shadowOf(act).getNextStartedActivity());
        for (JsonElement c : server.store().list("customers")) {
            assertFalse(PHONE.equals(c.getAsJsonObject().get("phoneNum").getAsString()));
        }

        type(act, R.id.etv_sms_code, code);
        click(act, R.id.btn_login);
        // With the io handler cleared, the request no longer completes within the click, so the
        // test polls until a screen is started.
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((String) XPreferencesUtils.get("TOKEN", "")).isEmpty());
        assertEquals(PHONE, XPreferencesUtils.getObject(act, "CUSTOMER_INFO", CustomerInfo.class).getPhoneNum());

        CustomerAct customer = start(CustomerAct.class);
        TextView phone = customer.findViewById(R.id.tv_phone_num);
        // The profile gets the phone from the server with the stored token, and it is polled
        // because that load is asynchronous.
        waitUntil(() -> PHONE.equals(phone.getText().toString()));
    }

    @Test
    public void userAgreementOpensTheAgreementPage() {
        LoginAct act = start(LoginAct.class);
        click(act, R.id.user_agreement);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(UserAgreementAct.class.getName(), next.getComponent().getClassName());
        WebView web = start(UserAgreementAct.class, next).findViewById(R.id.web_view);
        assertEquals("http://www.agreement-site.example/xieyi/xieyi.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Asks for a code for PHONE and returns it as the toast shows it. */
    private static String smsCode(LoginAct act) {
        type(act, R.id.etv_phone_num, PHONE);
        click(act, R.id.btn_get_sms_code);
        // String.valueOf turns a missing toast into the text "null" instead of throwing; the
        // six-digit pattern tells the code apart from the validation toasts.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(LoginAct act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }
}
