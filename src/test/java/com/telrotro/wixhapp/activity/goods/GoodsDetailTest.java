package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail of 经典六爪钻戒 (goods 1) with its coupons, shop, comments and tabs, and its share sheet;
 * tab pages of the goods detail, favourites, my orders and my coupons that the system recreates.
 */
public class GoodsDetailTest extends AppTestSupport {

    private GoodsDetailAct act;

    @Before
    public void openDetail() {
        login();
        act = start(GoodsDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("GOODS_ID", 1L));
        waitUntil(() -> text(act, R.id.tv_company_name).equals("钻石世家"));
    }

    @Test
    public void showsGoodsCouponsShopCommentsAndTabs() {
        assertEquals("经典六爪钻戒", text(act, R.id.tv_goods_name));
        assertEquals("￥5999.0", text(act, R.id.tv_current_price));
        assertEquals("58人付款", text(act, R.id.tv_pay_count));
        assertEquals("98.0%", text(act, R.id.tv_favorable_rate));
        assertEquals("商家服务：4.9分", text(act, R.id.tv_service_level));
        waitUntil(() -> rows(act.findViewById(R.id.rv_coupon_list), R.id.tv_type_cfg_value).equals(list("300", "50")));
        waitUntil(() -> rows(act.findViewById(R.id.rv_comment_list), R.id.tv_customer_name).equals(list("丽丽", "阿强")));

        ViewGroup images = act.findViewById(R.id.ll_detail_image);
        waitUntil(() -> images.getChildCount() == 4);
        clickText(act.findViewById(R.id.magic_indicator), "相关案例");
        RecyclerView cases = act.findViewById(R.id.rv_goods_case);
        waitUntil(() -> rows(cases, R.id.tv_case_title).equals(list("张先生&李女士 求婚现场", "王先生&赵女士 婚礼对戒", "陈先生 纪念日惊喜")));
    }

    @Test
    public void sharingToWeChatFriendsShowsTheShareAnswer() {
        click(act, R.id.btn_share);
        clickText("微信好友");
        waitUntil(() -> "没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A case row reused for a case that is no favourite shows the plain icon and colour (goods 8: case 4 is a favourite). */
    @Test
    public void aReusedCaseRowShowsItsOwnFavourite() {
        GoodsDetailAct emcee = start(GoodsDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("GOODS_ID", 8L));
        RecyclerView cases = emcee.findViewById(R.id.rv_goods_case);
        waitUntil(() -> cases.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder row = cases.getAdapter().createViewHolder(cases, 0);
        cases.getAdapter().bindViewHolder(row, 0);
        cases.getAdapter().bindViewHolder(row, 1);
        assertEquals(0xFF999999, ((TextView) row.itemView.findViewById(R.id.tv_shoucang)).getCurrentTextColor());
        assertEquals(R.mipmap.icon_coll_normal, shadowOf(((ImageView) row.itemView.findViewById(R.id.iv_shoucang)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Recreated as after a rotation, tab pages keep what they were made for: goods 1's detail images and cases,
     * the favourite cases, the unpaid orders and the used coupons.
     */
    @Test
    public void tabPagesKeepTheirContentWhenRecreated() {
        GoodsDetailAct detail = recreated(GoodsDetailAct.class, R.id.rv_goods_case);
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.ll_detail_image)).getChildCount() == 4
                && detail.<RecyclerView>findViewById(R.id.rv_goods_case).getAdapter().getItemCount() == 3);
        RecyclerView cases = page(recreated(GoodsLoveAct.class, R.id.rv_goods_love_list), 1, R.id.rv_goods_love_list);
        waitUntil(() -> ids(cases).equals("[3]"));
        RecyclerView unpaid = page(recreated(MyOrderAct.class, R.id.rv_order_list), 1, R.id.rv_order_list);
        waitUntil(() -> ids(unpaid).equals("[2, 1]"));
        RecyclerView used = page(recreated(MyCouponAct.class, R.id.rv_coupon_list), 1, R.id.rv_coupon_list);
        waitUntil(() -> ids(used).equals("[3]"));
    }

    /** The screen (on goods 1), once its tab pages show listId, recreated by the system. */
    private static <T extends FragmentActivity> T recreated(Class<T> type, int listId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("GOODS_ID", 1L);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        waitUntil(() -> controller.get().findViewById(listId) != null);
        T act = controller.recreate().get();
        idle();
        return act;
    }

    /** The list on one page of a recreated screen's view_pager: the page its fragment manager restored. */
    private static RecyclerView page(FragmentActivity act, int tab, int listId) {
        View page = act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
        return page.findViewById(listId);
    }
}
