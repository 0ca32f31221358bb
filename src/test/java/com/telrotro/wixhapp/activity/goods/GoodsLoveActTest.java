package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J17: 我的收藏 opens the favourites tabs, each listing its type; a long-press deletes one.
 */
public class GoodsLoveActTest extends AppTestSupport {

    @Test
    public void listsEachTabAndDeletesByLongPress() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_goods_love).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsLoveAct.class.getName(), next.getComponent().getClassName());

        GoodsLoveAct act = start(GoodsLoveAct.class, next);
        RecyclerView goods = list(act, 0), cases = list(act, 1);
        waitUntil(() -> goods.getChildCount() == 2 && cases.getChildCount() == 1);
        assertEquals("主持人小美", name(goods, 0));
        assertEquals("心形钻石对戒", name(goods, 1));
        assertEquals("金华国际酒店草坪婚礼", name(cases, 0));

        goods.getChildAt(0).performLongClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除搜藏");
        waitUntil(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("心形钻石对戒", name(goods, 0));
        assertEquals(2, server.store().list("loves").size());
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    private static RecyclerView list(GoodsLoveAct act, int tab) {
        return ((FragmentPagerAdapter) act.mViewPager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_goods_love_list);
    }

    /** Clicks the first view showing that text, or its nearest clickable parent. */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            idle();
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
