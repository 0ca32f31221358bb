/*
 * Robolectric tests of the home tab of MainActivity against the test server's data. Most tests go
 * through startIn, which stores an area under CURRENT_AREA, logs in, starts MainActivity and waits
 * for that city's first page of goods. The two location tests store no area and grant location
 * permissions instead. The tests page goods and cities by pulling up the refresh layout. They
 * click banner, grid, menu and list items and check which GoodsDetailAct, GoodsAct or AreaAct
 * intent each one fires. They also rebuild the menu swiper to check its pages and dot colours.
 */
package com.telrotro.wixhapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.swiper.SwiperWithGrid;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.core.AreaAct;
import com.telrotro.wixhapp.activity.goods.GoodsAct;
import com.telrotro.wixhapp.activity.goods.GoodsDetailAct;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Home shows the banner, menu and goods of the stored area, pages the goods by load-more and opens
 * the screens behind them, and the city chosen on AreaAct.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest extends AppTestSupport {

    @Test
    public void showsTheStoredAreaAndPagesItsGoods() {
        // 金华市 (330700) has 15 goods on its first page.
        MainActivity main = startIn(330700L, "金华市", 15);
        // The banner view's first child is used as its ViewPager, and four pages are waited for.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        waitUntil(() -> banner.getAdapter().getCount() == 4);
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // needs row 0 on screen once the goods have loaded.
        assertEquals("铂金素圈对戒", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tv_goods_name));
        View menu = main.findViewById(R.id.swiper_with_grid);
        // All three category labels are waited for, not asserted at once, since the menu fills
        // after the screen starts.
        waitUntil(() -> find(menu, "首饰婚戒") != null && find(menu, "司仪") != null && find(menu, "租婚车") != null);

        pullUp(main.findViewById(R.id.smart_refresh_layout));
        // One pull-up adds the next page: 15 + 4 = 19 goods for this city.
        waitUntil(() -> goods.getAdapter().getItemCount() == 19);

        GridView reco = main.findViewById(R.id.gv_reco_goods);
        waitUntil(() -> reco.getAdapter().getCount() > 0);
        // getView is called with no convertView, so a fresh item view is built; its ll_reco_goods
        // click should open goods 2.
        reco.getAdapter().getView(0, null, reco).findViewById(R.id.ll_reco_goods).performClick();
        assertEquals(2L, next(main, GoodsDetailAct.class).getLongExtra("GOODS_ID", 0));
        banner.getChildAt(0).performClick();
        assertEquals(1L, next(main, GoodsDetailAct.class).getLongExtra("GOODS_ID", 0));
        tap(find(menu, "司仪"));
        assertEquals("6", next(main, GoodsAct.class).getStringExtra("MENU_TYPE"));
        // Position 18 is the last of the 19 rows, the one the second page added.
        View last = goods.findViewHolderForAdapterPosition(18).itemView;
        assertEquals("法拉利头车", text(last, R.id.tv_goods_name));
        last.performClick();
        assertEquals(19L, next(main, GoodsDetailAct.class).getLongExtra("GOODS_ID", 0));
    }

    /** Under a recommended grid shorter than the screen, every goods row is laid out and opens its detail. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void laysOutEveryGoodsRowUnderAShortRecommendedGrid() {
        // Iterator.remove lets adverts of type 3 be dropped while walking the server's list; this
        // must happen before the screen starts to keep the recommended grid short.
        for (Iterator<JsonElement> adverts = server.store().list("adverts").iterator(); adverts.hasNext(); ) {
            if (adverts.next().getAsJsonObject().get("advertType").getAsInt() == 3) {
                adverts.remove();
            }
        }
        MainActivity main = startIn(330700L, "金华市", 15);
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);
        // A holder at position 14, the 15th and last row of the first page, proves that row was
        // laid out on the 1000dp-high screen.
        RecyclerView.ViewHolder last = goods.findViewHolderForAdapterPosition(14);
        assertNotNull(last);
        last.itemView.performClick();
        // Row 14 is expected to open goods 16, so goods ids do not follow row positions here.
        assertEquals(16L, next(main, GoodsDetailAct.class).getLongExtra("GOODS_ID", 0));
    }

    /** All cities page by load-more; the city picked closes AreaAct and Home reloads for it. */
    @Test
    public void choosesACityAndHomeReloadsForIt() {
        // 杭州市 (330100) has only three goods.
        MainActivity main = startIn(330100L, "杭州市", 3);
        // This pull-up moves 杭州市's paging on, so the pull-up after the city change shows whether
        // paging restarts.
        pullUp(main.findViewById(R.id.smart_refresh_layout));
        click(main, R.id.tv_current_city);
        AreaAct area = start(AreaAct.class, next(main, AreaAct.class));
        GridView hot = area.findViewById(R.id.gv_hot_city), all = area.findViewById(R.id.gv_all_city);
        // Both grids start with five cities.
        waitUntil(() -> hot.getAdapter().getCount() == 5 && all.getAdapter().getCount() == 5);
        pullUp(area.findViewById(R.id.smart_refresh_layout));
        // The pull-up on AreaAct pages the all-city grid: item 5, the first of the new page, is
        // 温州市.
        waitUntil(() -> all.getAdapter().getCount() == 10);
        assertEquals("温州市", ((AreaInfo) all.getAdapter().getItem(5)).getAreaName());

        // The first hot city is 金华市; picking it finishes AreaAct, and Home reloads with 金华市's 15
        // goods.
        hot.getAdapter().getView(0, null, hot).performClick();
        assertTrue(area.isFinishing());
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == 15);
        assertEquals("金华市", text(main, R.id.tv_current_city));
        // Paging starts again for the new city.
        pullUp(main.findViewById(R.id.smart_refresh_layout));
        // 15 + 4 = 19, the same two pages 金华市 gave in the first test.
        waitUntil(() -> goods.getAdapter().getItemCount() == 19);
    }

    /** With no stored area Home takes the server's current city, and so does AreaAct's locate. */
    @Test
    public void locatesTheServersCurrentCity() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and GPS is enabled with a last known location, so the
        // home screen can locate without a stored area.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location has no coordinates set; the city expected is the server's current one, 金华市,
        // with its 15 goods.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        MainActivity main = start(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);
        waitUntil(() -> "金华市".equals(text(main, R.id.tv_current_city)) && goods.getAdapter().getItemCount() == 15);

        // The server's current city becomes the first hot city left, 杭州市.
        server.store().list("areas").get(2).getAsJsonObject().addProperty("hot", 0);
        click(main, R.id.tv_current_city);
        AreaAct area = start(AreaAct.class, next(main, AreaAct.class));
        click(area, R.id.choose_location);
        // Locating from AreaAct closes it, and Home reloads for 杭州市, whose three goods replace the
        // 15.
        waitUntil(() -> area.isFinishing() && goods.getAdapter().getItemCount() == 3);
        assertEquals("杭州市", text(main, R.id.tv_current_city));
    }

    /** The menu swiper built again shows only the new pages and dots, and a swiper made in code has dots. */
    @Test
    public void rebuildsTheMenuSwiper() {
        MainActivity main = startIn(330700L, "金华市", 15);
        SwiperWithGrid<GoodsCategory> menu = main.findViewById(R.id.swiper_with_grid);
        waitUntil(() -> find(menu, "司仪") != null);
        ViewPager pager = menu.findViewById(R.id.view_pager);
        ViewGroup dots = menu.findViewById(R.id.circle_indicator);
        List<GoodsCategory> items = new ArrayList<>();
        // Twelve categories named m0 to m11, built from JSON so that only menuName is set.
        for (int i = 0; i < 12; i++) {
            items.add(new Gson().fromJson("{\"menuName\":\"m" + i + "\"}", GoodsCategory.class));
        }
        menu.setSwiperItem(items, 5, 2).start();
        waitUntil(() -> find(pager, "m10") != null);
        // With m10 showing and 司仪 gone, rebuilding replaces the old pages instead of adding to
        // them.
        assertNull(find(pager, "司仪"));
        pager.setCurrentItem(1, false);
        menu.setSwiperItem(items, 5, 2).start();
        // Page 1 is selected before and after the rebuild, so the dots checked below belong to the
        // rebuilt swiper.
        pager.setCurrentItem(1, false);
        assertEquals(0xFFDDDDDD, color(dots.getChildAt(0)));
        // Dot 0 has the pale colour and dot 1, the current page, the dark one.
        assertEquals(0xFF999999, color(dots.getChildAt(1)));
        // An empty list must leave the pager with no pages and the indicator with no dots.
        menu.setSwiperItem(new ArrayList<>()).start();
        idle();
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, dots.getChildCount());

        // A swiper made in code, not inflated from a layout, must still create dot images.
        SwiperWithGrid<GoodsCategory> made = new SwiperWithGrid<>(main);
        made.setSwiperItem(items).start();
        assertNotNull(((ImageView) ((ViewGroup) made.findViewById(R.id.circle_indicator)).getChildAt(0)).getDrawable());
    }

    private static int color(View dot) {
        // Casts the dot to ImageView and its drawable to GradientDrawable, so any other view or
        // drawable throws ClassCastException.
        return ((GradientDrawable) ((ImageView) dot).getDrawable()).getColor().getDefaultColor();
    }

    /** With the location on but no fix yet, Home and AreaAct's locate take the server's current city. */
    @Test
    public void locatesWithNoFixYet() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled, but unlike the test above no last known location is set.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> "金华市".equals(text(main, R.id.tv_current_city)));
        // No toast is expected while the screen has no fix.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(main, R.id.tv_current_city);
        AreaAct area = start(AreaAct.class, next(main, AreaAct.class));
        click(area, R.id.choose_location);
        // AreaAct's locate also closes it and leaves the server's city on Home.
        waitUntil(() -> area.isFinishing() && "金华市".equals(text(main, R.id.tv_current_city)));
    }

    /** Logs in and starts the tabs with that city stored as the area, waiting for its first page of goods. */
    private MainActivity startIn(long areaId, String name, int goodsCount) {
        login();
        AreaInfo city = new AreaInfo();
        city.setAreaId(areaId);
        city.setAreaName(name);
        // The area is stored before MainActivity starts, so the home tab reads it instead of
        // locating.
        XPreferencesUtils.setObject(RuntimeEnvironment.getApplication(), "CURRENT_AREA", city);
        MainActivity main = start(MainActivity.class);
        // Checked straight after start, before any wait, so the name must come from the stored
        // area.
        assertEquals(name, text(main, R.id.tv_current_city));
        RecyclerView goods = main.findViewById(R.id.rv_goods_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == goodsCount);
        return main;
    }
}
