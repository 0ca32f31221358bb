/*
 * Two Robolectric tests of the My tab. The first edits order 5 in the server's store before
 * MainActivity starts, then checks the nickname, the three order-count badges and the activity
 * each row click fires. The second builds MainActivity through an ActivityController and takes the
 * fragment at pager position 2. It then destroys the activity and checks that this fragment is no
 * longer registered on EventBus's default bus.
 */
package com.telrotro.wixhapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.core.CompanyRegisterAct;
import com.telrotro.wixhapp.activity.core.CustomerAct;
import com.telrotro.wixhapp.activity.goods.MyCouponAct;
import com.telrotro.wixhapp.activity.goods.MyOrderAct;
import com.telrotro.wixhapp.activity.goods.ShoppingCarAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The My tab shows the stored customer, the order badges from the server's counts and opens its rows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest extends AppTestSupport {

    @Test
    public void showsTheCustomerAndOrderBadges() {
        login();
        // Shipped order 5 received, so the counts differ: 2 unpaid, 1 shipped, 3 to comment.
        for (JsonElement order : server.store().list("orders")) {
            if (order.getAsJsonObject().get("id").getAsInt() == 5) {
                // Order 5 is changed before MainActivity starts, so the counts the tab fetches on
                // start already include it.
                order.getAsJsonObject().addProperty("orderState", 5);
            }
        }
        MainActivity main = start(MainActivity.class);
        assertEquals("小明", text(main, R.id.tv_nick_name));
        // Only the comment count is waited for; once it shows, the other two badges are asserted
        // at once.
        waitUntil(() -> "3".equals(text(main, R.id.tv_order_comment_count)));
        assertEquals("2", text(main, R.id.tv_order_wait_count));
        assertEquals("1", text(main, R.id.tv_order_receive_count));

        click(main, R.id.ll_order_receive);
        // The -1 default makes a missing VIEW_INDEX extra fail instead of passing as 0.
        assertEquals(2, next(main, MyOrderAct.class).getIntExtra("VIEW_INDEX", -1));
        click(main, R.id.ll_my_coupon);
        // For these rows only the started activity's class is checked, not any extras.
        next(main, MyCouponAct.class);
        click(main, R.id.ll_shopping_car);
        next(main, ShoppingCarAct.class);
        click(main, R.id.ll_customer);
        next(main, CustomerAct.class);
        click(main, R.id.tv_company_register);
        next(main, CompanyRegisterAct.class);
    }

    /** A closed main screen's My tab leaves the event bus, so profile changes no longer reach its unbound views. */
    @Test
    public void closedTabLeavesTheEventBus() {
        login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pending work is run after setup so the pager and its adapter are ready before the
        // fragment is read.
        idle();
        // Position 2 of the main pager is taken as the My tab.
        Fragment my = ((FragmentPagerAdapter) main.get().<ViewPager>findViewById(R.id.view_pager).getAdapter()).getItem(2);
        // Pause, stop and destroy run in that order, as when the screen is really closed.
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(my));
    }
}
