/*
 * Drives the cart screen against the test server's two cart rows. The first test checks that
 * deleting with nothing ticked only warns and that select-all gives the total and unticking gives
 * zero. It also checks that ticking both rows by hand gives the same total and that a confirmed
 * delete empties the list and the server's carts. The second test checks that deleting after
 * select-all leaves a zero total and select-all unticked.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart's ticks, total and delete against the server.
 */
public class ShoppingCarActTest extends AppTestSupport {

    @Test
    public void ticksTotalAndDeletesTickedRows() {
        login();
        ShoppingCarAct act = start(ShoppingCarAct.class);
        waitUntil(() -> act.rvGoodsList.getChildCount() == 2);
        delete(act);
        // Nothing is ticked yet, so delete stops at this toast and removes no row.
        assertEquals("请选中一条记录", ShadowToast.getTextOfLatestToast());

        act.cbCheckbox.performClick();
        assertEquals("￥4300.0", act.tvPayPrice.getText().toString());
        act.cbCheckbox.performClick();
        assertEquals("￥0.0", act.tvPayPrice.getText().toString());
        idle();
        for (int i = 0; i < 2; i++) {
            // Ticking each row on its own must reach the same ￥4300.0 that select-all gave.
            act.rvGoodsList.getChildAt(i).findViewById(R.id.cb_checkbox).performClick();
            idle();
        }
        assertEquals("￥4300.0", act.tvPayPrice.getText().toString());
        delete(act);
        waitUntil(() -> act.goodsList.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete must reach the server, not only clear the screen's list.
        assertEquals(0, server.store().list("carts").size());
    }

    @Test
    public void reloadAfterDeletingAllClearsTheTotalAndSelectAll() {
        login();
        ShoppingCarAct act = start(ShoppingCarAct.class);
        waitUntil(() -> act.rvGoodsList.getChildCount() == 2);
        act.cbCheckbox.performClick();
        delete(act);
        waitUntil(() -> act.goodsList.isEmpty());
        assertEquals("￥0.0 false", act.tvPayPrice.getText() + " " + act.cbCheckbox.isChecked());
    }

    private static void delete(ShoppingCarAct act) {
        click(act, R.id.btn_delete);
        clickText("确定");
    }
}
