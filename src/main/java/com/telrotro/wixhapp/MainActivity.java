/*
 * Main screen that pages three fragments under a tab bar and keeps the bar's selected child in
 * step with the pager both ways: a page change selects its tab, and a tab click moves the pager.
 * onCreate builds the tabs once the base class has set the layout, then opens the login screen
 * when no token is stored. The presenter's data callbacks do nothing here.
 */
package com.telrotro.wixhapp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telrotro.core.adapter.ViewPagerAdapter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.contact.MainContact;
import com.telrotro.wixhapp.fragment.HomeFragment;
import com.telrotro.wixhapp.fragment.MessageFragment;
import com.telrotro.wixhapp.fragment.MyFragment;
import com.telrotro.wixhapp.presenter.MainPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.List;

/**
 * The start screen: the home, message and my tabs in a pager over a tab bar. With no stored token
 * it opens the log-in screen on top.
 */
public class MainActivity extends BaseActivity<MainContact.presenter, BaseEntity> implements MainContact.view {

    private ViewPager viewPager;

    private LinearLayout llTabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which sets the layout, so findViewById in initTabs finds the
        // pager and the bar.
        initTabs();
        // The stored token defaults to "", so both a missing token and an empty one open the login
        // screen.
        if (CoreUtils.isEmpty(XPreferencesUtils.get("TOKEN", ""))) {
            ActivitySkipUtil.toLoginActivity(this);
        }
    }

    @Override
    public int bindView() {
        return R.layout.activity_main;
    }

    @Override
    public MainContact.presenter initPresenter() {
        return new MainPresenter(this);
    }

    private void initTabs() {
        viewPager = findViewById(R.id.view_pager);
        llTabBar = findViewById(R.id.ll_tab_bar);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(HomeFragment.newInstance());
        adapter.addFragment(MessageFragment.newInstance());
        adapter.addFragment(MyFragment.newInstance());
        // The limit follows the bar's child count; with three tabs, a limit of 3 covers both other
        // pages, so none is destroyed when switching.
        viewPager.setOffscreenPageLimit(llTabBar.getChildCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < llTabBar.getChildCount(); i++) {
            // Tab i opens page i, so the bar's children must be in the same order as the fragments
            // added above.
            final int position = i;
            llTabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // onPageSelected does not fire for the page shown first, so the first tab is selected
        // here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < llTabBar.getChildCount(); i++) {
            llTabBar.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void setListData(List<BaseEntity> list) {

    }

    @Override
    public void setEntity(BaseEntity entity) {

    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }
}
