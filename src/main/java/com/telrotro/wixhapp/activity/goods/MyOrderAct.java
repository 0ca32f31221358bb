/*
 * Shows the customer's orders as five swipeable pages, each a MyOrderFrg built with a different
 * filter: none, one of three order-status codes, or a refund pay-status code. onCreate reads the
 * starting page from the launching intent. It then builds the pager, the tab strip that mirrors
 * it, and the home button. The tab strip and pager are bound together, so swiping and tapping stay
 * in step. Any OrderEvent posted on the default EventBus makes all five pages reload.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.telrotro.core.adapter.ViewPagerAdapter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.MyOrderContact;
import com.telrotro.wixhapp.entity.enums.OrderStatusEnum;
import com.telrotro.wixhapp.entity.enums.PayStatusEnum;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.event.core.OrderEvent;
import com.telrotro.wixhapp.fragment.goods.MyOrderFrg;
import com.telrotro.wixhapp.presenter.goods.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:我的订单
 */
public class MyOrderAct extends BaseActivity<MyOrderContact.presenter, OrderInfo> implements MyOrderContact.view {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    MoveViewPager mViewPager;
    @BindView(R.id.btn_home)
    ImageButton btnHome;
    /**
     * Tab titles, filled in initIndicator. Their order must match the order in which initViewPager
     * adds the fragments, because tapping tab i selects page i.
     */
    List<String> indicatorList = new ArrayList<>();

    /**
     * Page shown first, taken from the "VIEW_INDEX" extra. It is 0, the unfiltered first page,
     * when the extra is absent.
     */
    private int viewIndex;
    /**
     * Screen width, read once in onCreate and later divided among the tabs to size the underline.
     */
    private int windowWidth;
    /**
     * These same five instances are added to the adapter and refreshed in catchEvent, so a page
     * must not be swapped for a new instance in only one of those places. The first argument is an
     * order-status code and the second a pay-status code.
     */
    MyOrderFrg myOrderFrg1 = MyOrderFrg.newInstance(null, null);
    MyOrderFrg myOrderFrg2 = MyOrderFrg.newInstance(OrderStatusEnum.DAI_FUKUAN.getCode(), null);
    MyOrderFrg myOrderFrg3 = MyOrderFrg.newInstance(OrderStatusEnum.YI_FAHUO.getCode(), null);
    MyOrderFrg myOrderFrg4 = MyOrderFrg.newInstance(OrderStatusEnum.YI_JIEDAN.getCode(), null);
    MyOrderFrg myOrderFrg5 = MyOrderFrg.newInstance(null, PayStatusEnum.REFUND_ING.getCode());

    @Override
    public int bindView() {
        return R.layout.order_my_act;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to be read before setUpView, because getIndicator uses it for the line width.
        windowWidth = super.getWindowWidth();

        // Subscribes this activity so catchEvent receives OrderEvent posts. ThreadMode.MAIN
        // delivers them on the UI thread, where the fragments can be touched.
        EventBus.getDefault().register(this);

        // Must run before setUpView, because initViewPager selects viewIndex.
        getIntentData();
        setUpView();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        viewIndex = intent.getIntExtra("VIEW_INDEX", 0);
    }


    private void setUpView(){
        initViewPager();
        initIndicator();
        initButton();
    }

    private void initButton(){
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    private void initViewPager(){
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mViewPagerAdapter.addFragment(myOrderFrg1);
        mViewPagerAdapter.addFragment(myOrderFrg2);
        mViewPagerAdapter.addFragment(myOrderFrg3);
        mViewPagerAdapter.addFragment(myOrderFrg4);
        mViewPagerAdapter.addFragment(myOrderFrg5);

        // The adapter is set first so that the pages exist when the starting index is selected.
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(viewIndex);
        // A limit of 6 is more than the four neighbours a five-page pager can have. Once created,
        // all pages stay attached instead of being torn down when they scroll off screen.
        mViewPager.setOffscreenPageLimit(6);

    }

    private void initIndicator(){
        indicatorList.add("全部");
        indicatorList.add("待付款");
        indicatorList.add("待收货");
        indicatorList.add("待评价");
        indicatorList.add("退款中");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.15f);
        // Adjust mode spreads the titles evenly over the width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is never reassigned, so the null check only guards; the count is 5 once
                // initIndicator has filled it.
                return indicatorList == null ? 0 : indicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(indicatorList.get(index));
                simplePagerTitleView.setNormalColor(CoreUtils.getColor(mContext, R.color.black_color_dark));
                simplePagerTitleView.setSelectedColor(CoreUtils.getColor(mContext, R.color.colorPrimary));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each title jumps to its own
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at exactly setLineWidth. The screen width is split
                // by the tab count, so on a 1080 px screen with 5 tabs each underline is 216 px,
                // the width of one tab.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, -1));
                indicator.setLineWidth(windowWidth / indicatorList.size());
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(CoreUtils.getColor(mContext, R.color.colorPrimary));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Left empty: this activity shows no list itself, because order lists live in the MyOrderFrg
     * pages.
     */
    @Override
    public void refreshComplete(boolean hasMore) {

    }

    @Override
    public MyOrderContact.presenter initPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void setListData(List<OrderInfo> list) {

    }

    @Override
    public void setEntity(OrderInfo entity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void catchEvent(OrderEvent orderEvent){
        myOrderFrg1.refreshData();
        myOrderFrg2.refreshData();
        myOrderFrg3.refreshData();
        myOrderFrg4.refreshData();
        myOrderFrg5.refreshData();
    }
}
