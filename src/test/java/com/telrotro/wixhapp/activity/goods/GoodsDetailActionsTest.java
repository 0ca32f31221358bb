/*
 * Drives the goods detail screen's favourite, coupon, cart, shop and order buttons and checks both
 * the screen and the test server's store after each tap. The open helper logs in, starts the
 * screen for one goods id and waits for the goods name, so each test starts with the detail
 * loaded. count then scans a store list for records of customer 1 that match two numeric fields.
 * One test holds the store's lock while it starts the screen and taps, so the taps land before any
 * reply, and it checks that the screen still works once the lock is released.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The favourite, coupon, cart and order buttons of GoodsDetailAct against the server.
 */
public class GoodsDetailActionsTest extends AppTestSupport {

    /**
     * Login comes before start because the screen asks for the detail as soon as it starts.
     * Waiting for a non-empty name makes later clicks act on loaded data.
     */
    private GoodsDetailAct open(long goodsId) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("GOODS_ID", goodsId);
        GoodsDetailAct act = start(GoodsDetailAct.class, intent);
        waitUntil(() -> act.tvGoodsNname.getText().length() > 0);
        return act;
    }

    /**
     * Counts the records in the named store list whose customerId is 1 and whose two given fields
     * equal the given values. For example, count("loves", "goodsId", 1, "loveType", 0) is 1 once
     * goods 1 is a favourite of customer 1. A record that lacks any of these fields throws in
     * getAsLong.
     */
    private long count(String list, String key, long value, String key2, long value2) {
        int n = 0;
        for (JsonElement e : server.store().list(list)) {
            JsonObject o = e.getAsJsonObject();
            // Adds 1 only when all three conditions hold, so each matching duplicate is counted on
            // its own.
            n += o.get("customerId").getAsLong() == 1 && o.get(key).getAsLong() == value && o.get(key2).getAsLong() == value2 ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the mipmap resource the favourite icon's drawable was created from, so tests can
     * compare it with icon_coll_selected or icon_coll_normal.
     */
    private int icon(GoodsDetailAct act) {
        return shadowOf(act.ivGoodsLove.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesOnServerAndIcon() {
        GoodsDetailAct act = open(1);
        click(act, R.id.ll_goods_love);
        // The icon changes only after the server answers, so the store is counted only after this
        // wait.
        waitUntil(() -> icon(act) == R.mipmap.icon_coll_selected);
        assertEquals(1, count("loves", "goodsId", 1, "loveType", 0));
        click(act, R.id.ll_goods_love);
        waitUntil(() -> icon(act) == R.mipmap.icon_coll_normal);
        assertEquals(0, count("loves", "goodsId", 1, "loveType", 0));
    }

    @Test
    public void favouriteShownFromServer() {
        // Goods 2 is already a favourite in the store, so its icon shows selected as soon as the
        // detail has loaded.
        assertEquals(R.mipmap.icon_coll_selected, icon(open(2)));
    }

    @Test
    public void claimedCouponIsTheCustomersUnused() {
        GoodsDetailAct act = open(1);
        // Goods 1 shows two coupon rows, and tapping the first one claims coupon 1.
        waitUntil(() -> act.rvCouponList.getChildCount() == 2);
        act.rvCouponList.getChildAt(0).performClick();
        waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claimed coupon must be stored for customer 1 with status 10, the status OrderActTest
        // gives a coupon it expects to be offered.
        assertEquals(1, count("customerCoupons", "couponId", 1, "status", 10));
    }

    @Test
    public void weddingCarGoesToCart() {
        GoodsDetailAct act = open(15);
        // For goods 15 the reserve button reads 加入购物车, so its tap stores a cart row instead of
        // opening an order.
        assertEquals("加入购物车", act.btnReserve.getText().toString());
        click(act, R.id.btn_reserve);
        waitUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("carts", "goodsId", 15, "customerId", 1));
    }

    /** Favourite, shop and reserve tapped before the detail has arrived; reserve of goods without a menu type. */
    @Test
    public void buttonsTappedBeforeTheDetailArrivesAndReserveWithoutMenuType() {
        login();
        // The first goods record loses its menuType, so that the later reserve tap runs without
        // one.
        server.store().list("goods").get(0).getAsJsonObject().remove("menuType");
        GoodsDetailAct act;
        // The server answers nothing while the test holds its store.
        synchronized (server.store()) {
            act = start(GoodsDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("GOODS_ID", 1L));
            click(act, R.id.ll_goods_love);
            click(act, R.id.ll_shop);
            click(act, R.id.btn_reserve);
        }
        // After the lock is released, the favourite tapped early must still reach the server, and
        // the detail must load.
        waitUntil(() -> icon(act) == R.mipmap.icon_coll_selected && act.tvGoodsNname.getText().length() > 0);
        assertEquals(1, count("loves", "goodsId", 1, "loveType", 0));
        // The early shop and reserve taps must not have closed the screen.
        assertFalse(act.isFinishing());
        click(act, R.id.btn_reserve);
        // Reserve, tapped again now that the detail has arrived, opens OrderAct with pay way 2
        // even though the goods has no menu type.
        assertEquals(2, next(act, OrderAct.class).getIntExtra("PAY_WAY", 0));
    }

    @Test
    public void reserveAndBuyOpenOrderWithPayWay() {
        GoodsDetailAct act = open(1);
        click(act, R.id.btn_reserve);
        click(act, R.id.btn_buy);
        // getNextStartedActivity returns the latest start first, so buy comes out as pay way 1 and
        // reserve as pay way 2.
        for (int payWay : new int[]{1, 2}) {
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(OrderAct.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getLongExtra("GOODS_ID", 0));
            assertEquals(payWay, next.getIntExtra("PAY_WAY", 0));
        }
    }
}
