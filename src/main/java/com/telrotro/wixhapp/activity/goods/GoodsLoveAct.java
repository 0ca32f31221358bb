/*
 * Builds the favourites screen from a tab strip and a swipeable pager of fragments. onCreate reads
 * the window width and the starting tab from the launching intent. setUpView then fills the pager,
 * builds the title strip and wires the back button, in that order. The pager holds one
 * GoodsLoveFrg per love type, created from the type's code. The strip shows each type's message as
 * a title, with an underline sized from the window width, and ViewPagerHelper keeps swiping and
 * tapping in step. The contract's data callbacks exist but do nothing here.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.telrotro.core.adapter.ViewPagerAdapter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.GoodsLoveContact;
import com.telrotro.wixhapp.entity.enums.LoveTypeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsLove;
import com.telrotro.wixhapp.fragment.goods.GoodsLoveFrg;
import com.telrotro.wixhapp.presenter.goods.GoodsLovePresenter;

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

/**
 * Favourites screen: one GoodsLoveFrg page per LoveTypeEnum, with a MagicIndicator title strip.
 * Titles in indicatorList must stay in the same order as the fragments added in initViewPager,
 * because a title's index is used as the page index.
 */
public class GoodsLoveAct extends BaseActivity<GoodsLoveContact.presenter, GoodsLove> implements GoodsLoveContact.view {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    MoveViewPager mViewPager;
    @BindView(R.id.btn_home)
    ImageButton btnHome;

    private int viewIndex;  //初始显示的标签索引
    /**
     * Window width in pixels as reported by the base class. getIndicator divides it among the
     * titles, so it must be read before the indicator is built.
     */
    private int windowWidth;

    /**
     * Tab titles, filled once in initIndicator. Its size is both the title count and the divisor
     * for the underline width.
     */
    List<String> indicatorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Both windowWidth and viewIndex are read while setUpView builds the pager and indicator,
        // so they are set before it runs.
        windowWidth = super.getWindowWidth();
        getIntentData();
        setUpView();
    }

    /**
     * 获取传来的数据
     */
    private void getIntentData() {

        // A missing VIEW_INDEX extra gives 0, so the screen opens on the first tab, SHANG_PING.
        // Passing 1 opens it on AN_LI.
        viewIndex = this.getIntent().getIntExtra("VIEW_INDEX", 0);
    }

    private void setUpView() {

        //ViewPager
        initViewPager();

        //CommonNavigator
        initIndicator();

        initButton();
    }



    private void initButton() {
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves through the base class's goBack rather than finishing the activity
                // directly.
                GoodsLoveAct.this.goBack();
            }
        });
    }

    private void initViewPager() {
        // Page 0 is SHANG_PING and page 1 is AN_LI. viewIndex and the title taps both refer to
        // these positions.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(GoodsLoveFrg.newInstance(LoveTypeEnum.SHANG_PING.getCode()));
        viewPagerAdapter.addFragment(GoodsLoveFrg.newInstance(LoveTypeEnum.AN_LI.getCode()));

        mViewPager.setAdapter(viewPagerAdapter);
        // Selected only after the adapter is attached, since before that the pager has no pages to
        // select.
        mViewPager.setCurrentItem(viewIndex);
        // A limit of 6 exceeds the neighbours any page can have, so every page stays alive once
        // created.
        mViewPager.setOffscreenPageLimit(6);
    }

    /**
     * CommonNavigator
     */
    private void initIndicator() {

        indicatorList.add(LoveTypeEnum.SHANG_PING.getMsg());
        indicatorList.add(LoveTypeEnum.AN_LI.getMsg());

        // Adjust mode spreads the titles across the strip's full width instead of letting them
        // scroll.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                // The list is created with the field and filled just above, before the adapter is
                // set, so this returns 2.
                return indicatorList == null ? 0 : indicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(indicatorList.get(index));
                titleView.setNormalColor(CoreUtils.getColor(mContext, R.color.black_color_dark));
                titleView.setSelectedColor(CoreUtils.getColor(mContext, R.color.colorPrimary));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Underline for the selected title: 2 dp high, shifted by -1 dp vertically, drawn
                // in the primary colour.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, -1));
                // With MODE_EXACTLY this is the exact line width. Integer division gives each tab
                // an equal share; a 1080 px window with 2 titles gives 540 px.
                linePagerIndicator.setLineWidth(windowWidth / indicatorList.size());
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(CoreUtils.getColor(mContext, R.color.colorPrimary));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline and recolours the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * These four contract callbacks are empty, so any data the presenter delivers to this activity
     * is not shown by it.
     */
    @Override
    public void setListData(List<GoodsLove> list) {

    }

    @Override
    public void setEntity(GoodsLove entity) {

    }

    @Override
    public void afterDelete() {

    }

    @Override
    public void refreshComplete(boolean canLoadMore) {

    }

    @Override
    protected void onStart() {
        // Only delegates to the base class.
        super.onStart();
    }

    @Override
    public GoodsLoveContact.presenter initPresenter() {
        // Creates the presenter with this activity as its view.
        return new GoodsLovePresenter(this);
    }

    @Override
    public int bindView() {
        // This layout must contain magic_indicator, view_pager and btn_home, because the view
        // binding requires all three.
        return R.layout.goods_love_act;
    }

}
