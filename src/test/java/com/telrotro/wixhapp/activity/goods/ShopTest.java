/*
 * Logs in, opens the detail of goods 8 and taps its shop row. It then checks that ShopAct shows
 * the same company name and both rating lines, and that one pull-up grows the goods list from five
 * to six names.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop of 主持人阿杰 (goods 8), opened from its detail: name, levels and its goods, paged.
 */
public class ShopTest extends AppTestSupport {

    @Test
    public void showsTheShopAndItsGoodsPaged() {
        login();
        GoodsDetailAct detail = start(GoodsDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("GOODS_ID", 8L));
        // The company name is waited for before the shop row is clicked, so the click only happens
        // once the detail has loaded.
        waitUntil(() -> text(detail, R.id.tv_company_name).equals("星辰司仪工作室"));
        click(detail, R.id.ll_shop);
        // ShopAct is started from the intent the detail actually fired, so it gets the same extras
        // the app would pass.
        ShopAct shop = start(ShopAct.class, shadowOf(detail).getNextStartedActivity());
        waitUntil(() -> text(shop, R.id.tv_company_name).equals("星辰司仪工作室"));
        assertEquals("商家服务：4.8分", text(shop, R.id.tv_service_level));
        assertEquals("商家描述：4.9分", text(shop, R.id.tv_desc_level));
        RecyclerView goods = shop.findViewById(R.id.rv_goods_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == 5);
        pullUp(shop.findViewById(R.id.smart_refresh_layout));
        // Five goods arrived on the first page, so the sixth name here can only come from the page
        // loaded by the pull-up.
        waitUntil(() -> names(goods).equals(list("主持人大鹏", "主持人小美", "主持人阿杰", "主持人晓晓", "主持人老王", "主持人雅琴")));
    }
}
