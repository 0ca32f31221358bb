/*
 * Opens the favourites screen from the main screen's 我的收藏 entry and checks its goods and case tabs
 * against the seeded favourites. It then deletes one goods favourite by long-press. The intent the
 * main screen started is read back and used to start GoodsLoveAct, so the screen receives the
 * extras the real navigation passes.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 我的收藏 opens the favourites tabs, each listing its type; a long-press deletes one.
 */
public class GoodsLoveActTest extends AppTestSupport {

    @Test
    public void listsEachTabAndDeletesByLongPress() {
        login();
        MainActivity main = start(MainActivity.class);
        // The click only records the start; the test starts the recorded intent by hand below.
        main.findViewById(R.id.ll_goods_love).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsLoveAct.class.getName(), next.getComponent().getClassName());

        GoodsLoveAct act = start(GoodsLoveAct.class, next);
        // Tab 0 holds goods favourites and tab 1 holds case favourites.
        RecyclerView goods = tabList(act, 0, R.id.rv_goods_love_list), cases = tabList(act, 1, R.id.rv_goods_love_list);
        waitUntil(() -> goods.getChildCount() == 2 && cases.getChildCount() == 1);
        assertEquals("主持人小美", name(goods, 0));
        assertEquals("心形钻石对戒", name(goods, 1));
        assertEquals("金华国际酒店草坪婚礼", name(cases, 0));

        // The long-press opens a menu, and idle lets it appear before its 删除搜藏 row is tapped.
        goods.getChildAt(0).performLongClick();
        idle();
        clickText("删除搜藏");
        waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("心形钻石对戒", name(goods, 0));
        // The deleted record must be gone from the store, leaving two loves.
        assertEquals(2, server.store().list("loves").size());
    }

    /**
     * Reads the goods name from a laid-out child row, so the row must be on screen.
     */
    private static String name(RecyclerView list, int row) {
        return text(list.getChildAt(row), R.id.tv_goods_name);
    }
}
