/*
 * Shows a city-picking screen with a grid of hot areas, a paged grid of all areas, a label for the
 * stored current area and a button that resolves the device location into an area. onCreate runs
 * setUpView before initData, so both adapters and their lists exist before the presenter's first
 * requests can answer through setHotArea and setAllArea. Paging is driven by the load-more
 * listener, which bumps pageNum and switches refreshStatus so later pages are appended rather than
 * replacing the list. Every selection path, whether a grid tap or a resolved location reaching
 * setCurrentCity, posts an AreaEvent on the default EventBus and then calls goBack.
 */
package com.telrotro.wixhapp.activity.core;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.core.views.expandselectview.SimpleSelectView;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.core.AreaAdapter;
import com.telrotro.wixhapp.contact.core.AreaContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.enums.RefreshStatusEnum;
import com.telrotro.wixhapp.entity.goods.OrderItem;
import com.telrotro.wixhapp.event.core.AreaEvent;
import com.telrotro.wixhapp.presenter.core.AreaPresenter;
import com.telrotro.wixhapp.utils.LocationHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic arguments bind the base activity to the AreaContact presenter and AreaInfo entity,
 * and the presenter built in initPresenter reports back through the view methods below.
 */
public class AreaAct extends BaseActivity<AreaContact.presenter, AreaInfo> implements AreaContact.view {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.choose_location)
    TextView tvChooseLocation;
    @BindView(R.id.tool_bar)
    Toolbar tbToolBar;
    @BindView(R.id.gv_hot_city)
    CustomGridView gvHotArea;
    @BindView(R.id.gv_all_city)
    CustomGridView gvAllArea;

    //热门城市
    AreaAdapter hotAreaAdapter;
    /**
     * Backing list shared with hotAreaAdapter; it is changed in place and the adapter notified, so
     * the reference itself must not be replaced.
     */
    List<AreaInfo> hotAreaList = new ArrayList<>();
    //所有城市
    AreaAdapter allAreaAdapter;
    /**
     * Shared with allAreaAdapter in the same way, and grows page by page while load-more appends.
     */
    List<AreaInfo> allAreaList = new ArrayList<>();
    private SimpleSelectView<OrderItem> simpleSelectView;

    /**
     * Chooses whether setAllArea replaces or appends; it starts at REFRESH so the first page
     * replaces the list, and the load-more listener sets it to LOAD_MORE.
     */
    private int refreshStatus = RefreshStatusEnum.REFRESH.getCode();
    /**
     * Starts at 1 and is raised before each load-more request, so the first pull-up asks
     * getAllArea for page 2, the next for page 3.
     */
    private int pageNum = 1;       //每次请求分页的页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapters must be set up first, because initData starts the requests whose
        // callbacks write into the adapters' lists.
        setUpView();
        initData();
    }

    private void setUpView() {
        initToolBar();
        initOthers();
        initRefresh();
        initHotArea();
        initAllArea();
    }

    private void initData() {
        presenter.getHotArea();
        presenter.getAllArea("", pageNum);
    }

    /**
     * 加载更多事件监听
     */
    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Pull-down is off, so pages of all areas arrive only through load-more.
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The mode is set before the request so the incoming page is appended to
                // allAreaList instead of clearing it.
                refreshStatus = RefreshStatusEnum.LOAD_MORE.getCode();
                pageNum++;
                presenter.getAllArea("", pageNum);
            }
        });
    }

    /**
     * 设置热门城市
     */
    private void initHotArea() {
        hotAreaAdapter = new AreaAdapter(mContext, hotAreaList);
        gvHotArea.setAdapter(hotAreaAdapter);
        hotAreaAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AreaInfo areaInfo, int position) {
                // Picking a hot area hands it to EventBus subscribers and closes the screen
                // without touching the presenter.
                EventBus.getDefault().post(new AreaEvent(areaInfo));
                goBack();
            }
        });
    }

    /**
     * 设置全部城市
     */
    private void initAllArea() {
        allAreaAdapter = new AreaAdapter(mContext, allAreaList);
        gvAllArea.setAdapter(allAreaAdapter);
        allAreaAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AreaInfo areaInfo, int position) {
                // Same handling as the hot grid: post the chosen area, then leave.
                EventBus.getDefault().post(new AreaEvent(areaInfo));
                goBack();
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        setSupportActionBar(tbToolBar);
        // getSupportActionBar is only dereferenced after setSupportActionBar has installed the
        // toolbar.
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void initOthers() {
        // Reads the area saved under the CURRENT_AREA preference key; if it is missing or empty
        // the label shows the not-located text.
        AreaInfo areaInfo = XPreferencesUtils.getObject(mContext, "CURRENT_AREA", AreaInfo.class);
        if (CoreUtils.isNotEmpty(areaInfo)) {
            tvCurrentCity.setText("当前：" + areaInfo.getAreaName());
        } else {
            tvCurrentCity.setText("当前：未定位");
        }
        tvChooseLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocation();
            }
        });
    }

    /**
     * 定位
     */
    private void getLocation() {
        // The placeholder is set before the permission prompt; a denial puts the label back.
        final CharSequence currentCity = tvCurrentCity.getText();
        tvCurrentCity.setText("定位中...");
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                        // The helper may yield no location; then areaInfo stays null and the
                        // presenter is asked with an empty name.
                        Location location = LocationHelper.getLocation(locationManager);
                        AreaInfo areaInfo = location == null ? null : LocationHelper.fromLocation(mContext, location.getLatitude(), location.getLongitude());
                        //获取定位城市
                        if (CoreUtils.isNotEmpty(areaInfo)) {
                            // Only the area name is passed on; the presenter resolves it and
                            // answers through setCurrentCity.
                            presenter.getCurrentCity(areaInfo.getAreaName());
                        } else {
                            presenter.getCurrentCity("");
                        }

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Restores the text captured before the placeholder was shown.
                        tvCurrentCity.setText(currentCity);
                        showToast("您未授权");
                    }
                })
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int bindView() {
        return R.layout.area_act;
    }

    @Override
    public AreaContact.presenter initPresenter() {
        return new AreaPresenter(this);
    }

    @Override
    public void refreshComplete(boolean hasNextPager) {
        smartRefreshLayout.finishRefresh();
        // Without a next page the layout shows its no-more-data state, which ends further
        // load-more triggers.
        if (hasNextPager) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setEntity(AreaInfo entity) {

    }

    @Override
    public void setListData(List<AreaInfo> items) {

    }

    @Override
    public void setHotArea(List<AreaInfo> areaList) {
        hotAreaList.clear();
        hotAreaList.addAll(areaList);
        hotAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAllArea(List<AreaInfo> areaList) {
        // Clears only while in REFRESH mode, so the first page replaces the list and every page
        // after a load-more is appended.
        if(refreshStatus == RefreshStatusEnum.REFRESH.getCode()){
            allAreaList.clear();
        }
        allAreaList.addAll(areaList);
        allAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentCity(AreaInfo areaInfo) {
        // Unlike initOthers, the label here is set from the presenter's answer, and the screen
        // then closes after posting the same event as a grid tap.
        tvCurrentCity.setText("当前：" + areaInfo.getAreaName());
        EventBus.getDefault().post(new AreaEvent(areaInfo));
        goBack();
    }

}
