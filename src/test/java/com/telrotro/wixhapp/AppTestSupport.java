package com.telrotro.wixhapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.server.WixhServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Base of the screen tests: the backend replacement back at its seed before each test, the demo
 * customer's log-in, starting screens and waiting for the server's replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final String DEMO_PHONE = "13800000000";

    protected WixhServer server;

    @Before
    public void startServer() {
        server = WixhServer.ensureStarted().reset();
    }

    /** A test class with another graphics mode runs in a sandbox of its own, with its own server. */
    @AfterClass
    public static void stopServer() {
        WixhServer.ensureStarted().stop();
    }

    /** Logs the demo customer in as LoginAct leaves it: TOKEN and CUSTOMER_INFO stored. */
    protected void login() {
        XPreferencesUtils.put("TOKEN", server.store().login(DEMO_PHONE));
        for (JsonElement customer : server.store().list("customers")) {
            if (DEMO_PHONE.equals(customer.getAsJsonObject().get("phoneNum").getAsString())) {
                XPreferencesUtils.setObject(RuntimeEnvironment.getApplication(), "CUSTOMER_INFO",
                        new Gson().fromJson(customer, CustomerInfo.class));
            }
        }
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
