package com.telrotro.wixhapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the screen tests: the backend replacement back at its seed before each test, the demo
 * customer's log-in, starting screens and waiting for the server's replies on the main looper, and the
 * helpers the tests share to read and work the screens.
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

    /** Camera and storage granted, as a user grants them at the prompt before picking photos. */
    protected static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view under root showing that text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest ancestor that listens for clicks. */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Clicks the first view under root showing that text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        tap(find(root, text));
    }

    /** Clicks the item showing that text in the latest dialog (a sheet, picker or QMUI dialog). */
    protected static void clickText(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The next started activity of that class, skipping others (e.g. AndPermission's bridge). */
    protected static Intent next(Activity activity, Class<?> target) {
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        throw new AssertionError(target.getName() + " not started");
    }

    /**
     * A finger scrolling the refresh layout's content to its end, then dragging it up and letting go, which
     * starts load-more; waits until the content is back in place.
     */
    protected static void pullUp(ViewGroup layout) {
        View content = layout.getChildAt(0);
        for (; content.canScrollVertically(1); idle()) {
            content.scrollBy(0, 500);
        }
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 100},
                {MotionEvent.ACTION_MOVE, y - 600}, {MotionEvent.ACTION_UP, y - 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
        }
        waitUntil(() -> content.getTranslationY() == 0);
    }

    protected static List<String> list(String... items) {
        return Arrays.asList(items);
    }

    /** The list listId on one tab of the screen's view_pager. */
    protected static RecyclerView tabList(Activity activity, int tab, int listId) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(listId);
    }

    /** The ids of the items a list's adapter holds. */
    protected static String ids(RecyclerView list) {
        List<Object> ids = new ArrayList<>();
        for (Object item : ReflectionHelpers.<List<?>>getField(list.getAdapter(), "mData")) {
            ids.add(ReflectionHelpers.callInstanceMethod(item, "getId"));
        }
        return ids.toString();
    }

    /** The text under textId of every row of a list, each row bound as it would be shown. */
    protected static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            out.add(text(holder.itemView, textId));
        }
        return out;
    }

    protected static List<String> names(RecyclerView list) {
        return rows(list, R.id.tv_goods_name);
    }
}
