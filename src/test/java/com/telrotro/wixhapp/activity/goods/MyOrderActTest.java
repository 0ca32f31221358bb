/*
 * Checks the five order tabs of the logged-in demo customer by their order ids, the state and
 * button texts of each tab's first row, and load-more on the all-orders tab. row binds a fresh
 * view holder, so it reads a row without depending on what is laid out.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;

/**
 * The five order tabs of the demo customer, their state texts and buttons, and load-more.
 */
public class MyOrderActTest extends AppTestSupport {

    @Test
    public void eachTabListsItsOrdersAndLoadsMore() {
        login();
        MyOrderAct act = start(MyOrderAct.class);
        // The all tab first shows five orders, and load-more later fills it to ten.
        String[] expected = {"[2, 1, 3, 4, 5]", "[2, 1]", "[5, 6]", "[7, 8]", "[10]"};
        for (int tab = 0; tab < 5; tab++) {
            int at = tab;
            waitUntil(() -> ids(tabList(act, at, R.id.rv_order_list)).equals(expected[at]));
        }
        // Each row string is the state, the main button and the normal button joined by spaces. An
        // empty button text leaves a trailing or doubled space, as in "已发货 确认收货 ".
        assertEquals("待付款 去付款 取消订单", row(tabList(act, 1, R.id.rv_order_list), 0));
        assertEquals("已发货 确认收货 ", row(tabList(act, 2, R.id.rv_order_list), 0));
        assertEquals("待评价 去评价 ", row(tabList(act, 3, R.id.rv_order_list), 0));
        assertEquals("退款中  查看详情", row(tabList(act, 4, R.id.rv_order_list), 0));

        RecyclerView all = tabList(act, 0, R.id.rv_order_list);
        // The load-more gesture is given to the list's parent view.
        pullUp((ViewGroup) all.getParent());
        waitUntil(() -> ids(all).equals("[2, 1, 3, 4, 5, 6, 7, 8, 9, 10]"));
    }

    /** State text and the texts of the main and normal buttons of one row. */
    private static String row(RecyclerView list, int position) {
        // Creates a holder of view type 0 and binds the given position into it, so rows can be
        // read without scrolling.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        View row = holder.itemView;
        return text(row, R.id.tv_order_state_desc) + " " + text(row, R.id.btn_main) + " " + text(row, R.id.btn_normal);
    }
}
