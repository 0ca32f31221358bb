/*
 * Opens the detail of the demo customer's orders and drives the action each state offers. open
 * waits until the expected state text shows, which means the detail has loaded. confirm taps a
 * button, accepts its dialog and waits for the 操作成功 toast. The tests then check the store
 * directly: the new order state, the pay state, the removal of the order, or the code copied to
 * the clipboard.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail of the demo customer's orders and the actions each state offers.
 */
public class OrderDetailActTest extends AppTestSupport {

    /**
     * Login comes first. The state text matching, for example 已发货 for order 5, marks the detail as
     * loaded.
     */
    private OrderDetailAct open(long orderId, String state) {
        login();
        OrderDetailAct act = start(OrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("ORDER_ID", orderId));
        waitUntil(() -> state.equals(text(act, R.id.tv_order_state)));
        return act;
    }

    private JsonObject order(long id) {
        // Linear search of the store by id. It returns null when the order is absent, which the
        // cancel test relies on.
        for (JsonElement order : server.store().list("orders")) {
            if (order.getAsJsonObject().get("id").getAsLong() == id) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** Clicks the button and confirms its dialog; waits for the server's answer. */
    private void confirm(OrderDetailAct act, int button) {
        // Each action first asks for confirmation, and the toast marks the server's answer.
        click(act, button);
        clickText("确定");
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmingReceiptMakesItWaitForComment() {
        OrderDetailAct act = open(5, "已发货");
        // The order code is read from the store rather than written out in the test.
        assertEquals("心形钻石对戒 订单编号：" + order(5).get("orderCode").getAsString() + " 支付方式：支付宝 ￥8999.0",
                text(act, R.id.tv_goods_name) + " " + text(act, R.id.tv_order_id) + " " + text(act, R.id.tv_pay_type)
                        + " " + text(act, R.id.tv_payment));
        assertEquals("确认收货", text(act, R.id.btn_main));
        confirm(act, R.id.btn_main);
        // Confirming receipt moves order 5 to orderState 5.
        assertEquals(5, order(5).get("orderState").getAsInt());
    }

    @Test
    public void refundingAPaidOrderMakesItRefunding() {
        OrderDetailAct act = open(3, "已付款");
        assertEquals("申请退款", text(act, R.id.btn_normal));
        confirm(act, R.id.btn_normal);
        // Asking for a refund on paid order 3 sets its payState to 1.
        assertEquals(1, order(3).get("payState").getAsInt());
    }

    @Test
    public void cancellingRemovesTheOrderAndRefreshesTheList() {
        login();
        // The order list is started first so that it is running when the detail's cancel refreshes
        // it. Its unpaid tab starts as [2, 1].
        MyOrderAct orders = start(MyOrderAct.class);
        waitUntil(() -> ids(tabList(orders, 1, R.id.rv_order_list)).equals("[2, 1]"));
        OrderDetailAct act = open(1, "待付款");
        assertEquals("取消订单", text(act, R.id.btn_normal));
        confirm(act, R.id.btn_normal);
        assertEquals(null, order(1));
        // After the cancel, the detail screen closes and the unpaid tab reloads to [2].
        waitUntil(act::isFinishing);
        waitUntil(() -> ids(tabList(orders, 1, R.id.rv_order_list)).equals("[2]"));
    }

    @Test
    public void copiesTheOrderCode() {
        login();
        OrderDetailAct act;
        synchronized (server.store()) { // the server answers only after the copy button is tapped
            act = Robolectric.buildActivity(OrderDetailAct.class, new Intent(RuntimeEnvironment.getApplication(),
                    OrderDetailAct.class).putExtra("ORDER_ID", 9L)).setup().get();
            // This tap comes before the detail has arrived, and the test only requires it to pass
            // without failing.
            click(act, R.id.btn_copy);
        }
        waitUntil(() -> "已取消".equals(text(act, R.id.tv_order_state)));
        click(act, R.id.btn_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The second tap puts order 9's stored code on the clipboard.
        assertEquals(order(9).get("orderCode").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
