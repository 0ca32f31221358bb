/*
 * Checks the three coupon tabs of the logged-in demo customer. Each tab is matched as one string:
 * the coupon ids followed by the first row's button text. It then taps 立即使用 on the first unused
 * coupon.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;

import org.junit.Test;

/**
 * The demo customer's coupons by state (1 and 2 unused, 3 used, 4 past its end) and 立即使用.
 */
public class MyCouponActTest extends AppTestSupport {

    @Test
    public void eachTabListsItsCouponsAndUseOpensMain() {
        login();
        MyCouponAct act = start(MyCouponAct.class);
        String[] expected = {"[2, 1] 立即使用", "[3] 已使用", "[4] 已过期"};
        RecyclerView[] lists = new RecyclerView[3];
        // at copies tab because the lambda needs an effectively final value. Each tab waits until
        // its own list has rows and matches, for example "[3] 已使用" for tab 1.
        for (int tab = 0; tab < 3; tab++) {
            int at = tab;
            lists[tab] = tabList(act, tab, R.id.rv_coupon_list);
            waitUntil(() -> lists[at].getChildCount() > 0
                    && (ids(lists[at]) + " " + text(lists[at].getChildAt(0), R.id.btn_use_coupon)).equals(expected[at]));
        }
        lists[0].getChildAt(0).findViewById(R.id.btn_use_coupon).performClick();
        // 立即使用 must start MainActivity and finish the coupon screen.
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
