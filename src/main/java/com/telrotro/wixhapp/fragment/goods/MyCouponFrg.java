/*
 * Shows the user's coupons in a list filtered by one coupon state. The state travels in the
 * fragment arguments and is copied into the request filters in onCreate. onActivityCreated then
 * sets up the refresh layout, builds the adapter over couponList and asks the presenter for page
 * 1. The presenter answers through the view callbacks: setListData appends rows and redraws, and
 * refreshComplete closes the refresh and footer states.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.MyCouponContact;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.enums.RefreshStatusEnum;
import com.telrotro.wixhapp.fragment.adapter.goods.CouponAdapter;
import com.telrotro.wixhapp.presenter.goods.MyCouponPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFrg extends BaseFragment<MyCouponContact.presenter, CouponInfo> implements MyCouponContact.view {
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list given to the adapter; each change here is followed by notifyDataSetChanged, and
     * click positions index straight into it.
     */
    List<CouponInfo> couponList = new ArrayList<>();
    /**
     * getPageData 所需参数
     */
    private int refreshStatus = RefreshStatusEnum.REFRESH.getCode();
    /**
     * Page number sent with each request; refreshData sets it back to 1 and nothing in this class
     * raises it.
     */
    private int pageNum = 1;
    /**
     * Request filters are built once in onCreate, from the arguments the constructor fills (a
     * fragment the system recreates gets them back), and reused for every page request. The page
     * number is passed separately.
     */
    Dto<String, Object> pDto = new BaseDto<>();
    private Integer cpState;
    private CouponAdapter couponAdapter;

    public MyCouponFrg() {}
    /**
     * Stores cpState in the arguments Bundle as a Serializable, so a null Integer is stored too,
     * and onCreate reads it back under the same key.
     */
    public MyCouponFrg(Integer cpState) {
        Bundle args = new Bundle();
        args.putSerializable("cpState", cpState);
        setArguments(args);
    }
    public static MyCouponFrg newInstance(Integer cpState) {
        return new MyCouponFrg(cpState);
    }

    @Override protected int bindView() { return R.layout.coupon_my_frg; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by the one-argument constructor or newInstance.
        this.cpState = (Integer) getArguments().getSerializable("cpState");
        // The filter goes into pDto only when CoreUtils.isNotEmpty accepts the value, and then the
        // same value is sent under both the cpState and state keys.
        if (CoreUtils.isNotEmpty(cpState)) {
            pDto.put("cpState", cpState);
            pDto.put("state", cpState);
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        initData();
    }

    @Override
    public MyCouponPresenter initPresenter() { return new MyCouponPresenter(this); }

    // 初始化界面
    private void setUpView() {
        // Order matters: initCouponList creates couponAdapter, which refreshData needs to redraw
        // the cleared list.
        initRefresh();
        initCouponList();
        refreshData();
    }
    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Both gestures are switched off, so neither pull-to-refresh nor load-more starts a
        // request from this layout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }
    // 初始化优惠券列表
    private void initCouponList() {
        couponAdapter = new CouponAdapter(R.layout.coupon_my_item, mContext, couponList);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CouponInfo couponInfo = couponList.get(position);
                // Only taps on btn_use_coupon act: they open the main activity, then close the
                // hosting activity with finishActivity.
                if (view.getId() == R.id.btn_use_coupon) { // 点击使用优惠券
                    ActivitySkipUtil.toMainActivity(getActivity());
                    finishActivity();
                }
            }
        });
        rvCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCouponList.setNestedScrollingEnabled(true);
        rvCouponList.setAdapter(couponAdapter);
    }
    // 开始刷新优惠券
    private void refreshData() {
        // Starting over: pageNum goes back to 1 and the old rows are dropped and redrawn before
        // the request, so rows from an earlier load are not mixed with page 1.
        pageNum = 1;
        couponList.clear();
        couponAdapter.notifyDataSetChanged();
        presenter.getPageData(pDto, pageNum);
    }
    // 初始化数据
    private void initData() {

    }

    /**
     * 下拉刷新
     */
    @Override
    protected void doRefresh() {
        // Hands EmptyPageEnum.SUCCSS to the base class's empty-page handling; no request is sent
        // from here.
        super.setEmptyPage(EmptyPageEnum.SUCCSS);
    }
    @Override
    public void onDestroyView() { super.onDestroyView(); }
    @Override
    public void onStart() { super.onStart(); }

    // 刷新数据完成
    @Override
    public void refreshComplete(boolean hasMoreData) {
        // Ends any running refresh first, then either closes the footer normally when more data
        // exists or puts it in SmartRefreshLayout's no-more-data state.
        smartRefreshLayout.finishRefresh();
        if (hasMoreData) {
            smartRefreshLayout.finishLoadMore();
        }
        else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    @Override
    public void setListData(List<CouponInfo> list) {
        // Appends rather than replaces, so new rows follow those already shown; only refreshData
        // clears them.
        couponList.addAll(list);
        couponAdapter.notifyDataSetChanged();
    }
    @Override
    public void setEntity(CouponInfo entity) { }
}
