/*
 * Covers ordering goods 8, 主持人阿杰. The main test reads the prices, accepts the default date and
 * time slot, picks the only coupon offered and types a remark. It then buys, confirms and checks
 * the thirteenth stored order field by field, along with the extras sent to PayAct. A second test
 * steps the main looper one task at a time so the coupon row is tapped before the coupons arrive.
 * A third removes the menu type and expects only the date row.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Ordering a master of ceremonies with a deposit, a date, a time slot, a coupon and a remark.
 */
public class OrderActTest extends AppTestSupport {

    @Test
    public void createsTheOrderWithTheChosenValuesAndOpensPay() {
        login();
        // A coupon of the customer whose threshold (5000) is above the price (2888): not offered.
        server.store().list("customerCoupons").add(new JsonParser().parse("{id:50,customerId:1,couponId:9,status:10,goodsId:8,"
                + "typeValue:5000,typeCfgValue:300,endTime:'2027-12-31'}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAct.class)
                .putExtra("GOODS_ID", 8L).putExtra("PAY_WAY", 2);
        OrderAct act = start(OrderAct.class, intent);
        waitUntil(() -> "主持人阿杰".equals(text(act, R.id.tv_goods_name)));
        // The pay price starts at 500.0, the prepay fee stored later, not the 2888 price.
        assertEquals("￥500.0", text(act, R.id.tv_pay_price));
        assertEquals("顾客姓名：小明", text(act, R.id.tv_customer_nick_name));

        click(act, R.id.ll_reserve_date);
        // Confirming the picker unchanged chooses its default, which is today's date.
        clickText("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(act, R.id.tv_work_date));
        click(act, R.id.ll_reserve_time);
        // The default time slot is 中午, stored in the order as timeSlot 1.
        clickText("确定");
        assertEquals("中午", text(act, R.id.tv_time_slot));

        // The coupon dialog is built when the customer's coupons arrive.
        waitUntil(() -> ReflectionHelpers.getField(act, "contentView") != null);
        // Only one coupon is listed because the coupon added above has a 5000 threshold, which is
        // over the 2888 price.
        click(act, R.id.ll_choose_coupon);
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupon_list);
        assertEquals(1, coupons.getAdapter().getCount());
        // The row view is built straight from the adapter, and its click applies the coupon: 500.0
        // minus a discount of 200.0 gives 300.0.
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.ll_coupon).performClick();
        assertEquals("￥300.0", text(act, R.id.tv_pay_price));

        ((TextView) act.findViewById(R.id.etv_msg)).setText("请准时");
        click(act, R.id.btn_buy);
        clickText("确定");
        // The store grows from twelve orders to thirteen, so the new order sits at index 12.
        waitUntil(() -> server.store().list("orders").size() == 13);
        JsonObject order = server.store().list("orders").get(12).getAsJsonObject();
        // The fields are joined as
        // goodsId/type/couponId/msg/workDate/timeSlot/prepayFee/discountFee/payment. Here the
        // payment is 500.0 − 200.0 = 300.0.
        assertEquals("8/2/2/请准时/" + today + "/1/500.0/200.0/300.0", order.get("goodsId") + "/" + order.get("type") + "/"
                + order.get("couponId").getAsInt() + "/" + order.get("msg").getAsString() + "/" + order.get("workDate").getAsString()
                + "/" + order.get("timeSlot") + "/" + order.get("prepayFee") + "/" + order.get("discountFee") + "/" + order.get("payment"));
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        // PayAct receives the new order's id and its payment as PAY_FEE.
        assertEquals(order.get("id").getAsLong(), pay.getLongExtra("ORDER_ID", 0));
        assertEquals(300.0, pay.getDoubleExtra("PAY_FEE", 0), 0);
    }

    @Test
    public void couponRowTappedBeforeTheCouponsArriveShowsThemOnceThere() throws Exception {
        login();
        OrderAct act = Robolectric.buildActivity(OrderAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderAct.class)
                .putExtra("GOODS_ID", 8L).putExtra("PAY_WAY", 2)).setup().get();
        // One reply at a time, so that the coupons' reply is still queued when the goods show.
        for (int i = 0; i < 500 && !"主持人阿杰".equals(text(act, R.id.tv_goods_name)); i++) {
            // Runs at most 500 single tasks, sleeping 20 ms after each to give the server time to
            // reply, and stops as soon as the goods name shows.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(20);
        }
        // This tap comes before the coupon dialog exists. After the wait, the second tap must show
        // the one offered coupon.
        click(act, R.id.ll_choose_coupon);
        waitUntil(() -> ReflectionHelpers.getField(act, "contentView") != null);
        click(act, R.id.ll_choose_coupon);
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupon_list);
        assertEquals(1, coupons.getAdapter().getCount());
    }

    @Test
    public void goodsWithoutMenuTypeOpenWithTheDateRowOnly() {
        login();
        // The eighth goods record loses its menuType.
        server.store().list("goods").get(7).getAsJsonObject().remove("menuType");
        OrderAct act = start(OrderAct.class, new Intent(RuntimeEnvironment.getApplication(), OrderAct.class)
                .putExtra("GOODS_ID", 8L).putExtra("PAY_WAY", 1));
        waitUntil(() -> "主持人阿杰".equals(text(act, R.id.tv_goods_name)));
        // Both visibilities are joined into one string so a single assert checks them: the date
        // row is visible and the time row is gone.
        assertEquals(View.VISIBLE + " " + View.GONE, act.findViewById(R.id.ll_reserve_date).getVisibility() + " "
                + act.findViewById(R.id.ll_reserve_time).getVisibility());
    }
}
