/*
 * Exercises the goods list of one menu in a fixed current city: load-more, the sort dropdown, the
 * county dropdown and the category filter dialog. open stores 金华市 as CURRENT_AREA before starting
 * GoodsAct, then waits for a first page of five goods. Filters stack in the first test: the county
 * choice still holds when the category is applied. The second test holds the store's lock so the
 * filter is tapped before the categories arrive, then keeps tapping until the dialog offers 钻戒.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goods of a menu in the current city (金华市), sorted, narrowed by county and category, paged.
 */
public class GoodsTest extends AppTestSupport {

    /**
     * Set by open or by the test itself, and read by choose.
     */
    private GoodsAct act;
    /**
     * The goods list of act, polled by item count and names.
     */
    private RecyclerView goods;

    /**
     * The area is written before the screen starts so its first query already uses this city. The
     * wait for five rows marks the first page as loaded.
     */
    private void open(String menuType, long menuId) {
        AreaInfo area = new AreaInfo();
        area.setAreaId(330700L);
        area.setAreaName("金华市");
        XPreferencesUtils.setObject(RuntimeEnvironment.getApplication(), "CURRENT_AREA", area);
        act = start(GoodsAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsAct.class)
                .putExtra("MENU_TYPE", menuType).putExtra("GOODS_TYPE_NAME", "首饰婚戒").putExtra("GOODS_TYPE_ID", menuId));
        goods = act.findViewById(R.id.rv_goods_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == 5);
    }

    @Test
    public void sortsCheapestFirstNarrowsByCountyAndCategoryAndLoadsMore() {
        open("1", 1);
        // Load-more brings the second page: five rows grow to seven.
        pullUp(act.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> goods.getAdapter().getItemCount() == 7);

        // Sorting reloads the list; the five expected names are in ascending price order.
        choose("综合排序", "价格从低到高");
        waitUntil(() -> names(goods).equals(list("珍珠锁骨链", "玫瑰金项链", "足金婚戒", "铂金素圈对戒", "经典六爪钻戒")));

        // Limiting to 义乌市 leaves two goods.
        choose("区域选择", "义乌市");
        waitUntil(() -> names(goods).equals(list("玫瑰金项链", "公主方钻戒")));

        // The filter dialog's 钻戒 category, confirmed on top of the county, narrows the list to one
        // goods.
        clickText(act.getWindow().getDecorView(), "精准筛选");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(dialog, "钻戒");
        tap(dialog.findViewById(R.id.btn_confirm));
        waitUntil(() -> names(goods).equals(list("公主方钻戒")));
    }

    /** 精准筛选 tapped before the categories have arrived opens nothing, and shows them once they have. */
    @Test
    public void categoryFilterOpensOnceTheCategoriesHaveArrived() {
        // The screen view is kept outside the lock so the polling lambda can tap it again.
        View screen;
        // The server answers nothing while the test holds its store.
        synchronized (server.store()) {
            act = start(GoodsAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsAct.class)
                    .putExtra("MENU_TYPE", "1").putExtra("GOODS_TYPE_NAME", "首饰婚戒").putExtra("GOODS_TYPE_ID", 1L));
            screen = act.getWindow().getDecorView();
            clickText(screen, "精准筛选");
        }
        // Taps again on every poll, because a tap made before the categories arrive opens nothing.
        // The wait ends once a dialog showing 钻戒 is up.
        waitUntil(() -> {
            clickText(screen, "精准筛选");
            return ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钻戒") != null;
        });
    }

    /** Opens the dropdown under that title and taps one of its rows. */
    private void choose(String title, String row) {
        // The dropdown's row view is reached through the tag_select_parent tag on the toggle, and
        // the row is looked up inside that view.
        View toggle = find(act.getWindow().getDecorView(), title);
        tap(toggle);
        clickText((View) toggle.getTag(R.id.tag_select_parent), row);
    }
}
