package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.OrderInfo;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * J20: the five order tabs of the demo customer, their state texts and buttons, and load-more.
 */
public class MyOrderActTest extends AppTestSupport {

    @Test
    public void eachTabListsItsOrdersAndLoadsMore() {
        login();
        MyOrderAct act = start(MyOrderAct.class);
        String[] expected = {"[2, 1, 3, 4, 5]", "[2, 1]", "[5, 6]", "[7, 8]", "[10]"};
        for (int tab = 0; tab < 5; tab++) {
            int at = tab;
            waitUntil(() -> ids(list(act, at)).equals(expected[at]));
        }
        assertEquals("待付款 去付款 取消订单", row(list(act, 1), 0));
        assertEquals("已发货 确认收货 ", row(list(act, 2), 0));
        assertEquals("待评价 去评价 ", row(list(act, 3), 0));
        assertEquals("退款中  查看详情", row(list(act, 4), 0));

        RecyclerView all = list(act, 0);
        all.scrollBy(0, 100000);
        pullUp((View) all.getParent());
        waitUntil(() -> ids(all).equals("[2, 1, 3, 4, 5, 6, 7, 8, 9, 10]"));
    }

    /** The order list of one tab. */
    static RecyclerView list(Activity act, int tab) {
        ViewPager pager = act.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_order_list);
    }

    static String ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (OrderInfo order : ReflectionHelpers.<List<OrderInfo>>getField(list.getAdapter(), "mData")) {
            ids.add(order.getId());
        }
        return ids.toString();
    }

    /** State text and the texts of the main and normal buttons of one row. */
    static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        View row = holder.itemView;
        return text(row, R.id.tv_order_state_desc) + " " + text(row, R.id.btn_main) + " " + text(row, R.id.btn_normal);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger drag upwards over the view, released far past the load-more threshold. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, i == 0 ? 1000 : 0, 0));
        }
        idle();
    }
}
