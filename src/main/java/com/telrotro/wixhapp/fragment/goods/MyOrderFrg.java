/*
 * Shows the user's orders as a paged list filtered by order state and pay state. Both filters
 * travel in the fragment arguments and are copied into pDto in onCreate. onActivityCreated then
 * enables load-more, builds the adapter over orderList and requests page 1. The presenter replies
 * through setListData, which appends the page and advances pageNum, and through refreshComplete,
 * which closes the footer or marks it as having no more data. Taps on an item's buttons open the
 * comment or order detail screen.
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
import com.telrotro.wixhapp.contact.goods.MyOrderContact;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.enums.OrderStatusEnum;
import com.telrotro.wixhapp.entity.enums.RefreshStatusEnum;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.fragment.adapter.goods.OrderAdapter;
import com.telrotro.wixhapp.presenter.goods.MyOrderPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFrg extends BaseFragment<MyOrderContact.presenter, OrderInfo> implements MyOrderContact.view {
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows shown by the adapter; setListData appends to it, refreshData empties it, and click
     * positions index into it.
     */
    List<OrderInfo> orderList = new ArrayList<>();
    /**
     * getPageData 所需参数
     */
    private int refreshStatus = RefreshStatusEnum.REFRESH.getCode();
    /**
     * Next page to request: 1 after refreshData, and one higher after each page setListData
     * receives.
     */
    private int pageNum = 1;
    /**
     * Request filters are set once in onCreate, from the arguments the constructor fills (a fragment
     * the system recreates gets them back), and reused for every page. pageNum is passed
     * separately.
     */
    Dto<String, Object> pDto = new BaseDto<>();
    private Integer orderState;
    private Integer payState;
    private OrderAdapter orderAdapter;

    public MyOrderFrg() {}
    /**
     * Either state may be null; putSerializable stores it as it is, and onCreate adds only the
     * filters that pass CoreUtils.isNotEmpty.
     */
    public MyOrderFrg(Integer orderState, Integer payState) {
        Bundle args = new Bundle();
        args.putSerializable("orderState", orderState);
        args.putSerializable("payState", payState);
        setArguments(args);
    }
    public static MyOrderFrg newInstance(Integer orderState, Integer payState) {
        return new MyOrderFrg(orderState, payState);
    }

    @Override protected int bindView() { return R.layout.order_my_frg; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by the two-argument constructor or newInstance.
        this.orderState = (Integer) getArguments().getSerializable("orderState");
        this.payState = (Integer) getArguments().getSerializable("payState");
        // Each filter is added on its own, so the list can be narrowed by order state, by pay
        // state, by both or by neither.
        if (CoreUtils.isNotEmpty(orderState)) { pDto.put("orderState", orderState); }
        if (CoreUtils.isNotEmpty(payState)) { pDto.put("payState", payState); }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        initData();
    }

    @Override
    public MyOrderPresenter initPresenter() { return new MyOrderPresenter(this); }

    // 初始化界面
    private void setUpView() {
        // initOrderList must come before refreshData, which redraws through orderAdapter.
        initRefresh();
        initOrderList();
        refreshData();
    }
    /**
     * 初始化刷新控件，上拉加载下一页
     */
    private void initRefresh() {
        // Only load-more is on: reaching the end of the list pages forward, while pull-to-refresh
        // stays off.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is the next page; setListData appends it and only then advances, so a
                // page that fails is asked for again. After two load-mores the list holds pages 1
                // to 3 and pageNum is 4.
                presenter.getPageData(pDto, pageNum);
            }
        });
    }
    // 初始化订单列表
    private void initOrderList() {
        orderAdapter = new OrderAdapter(R.layout.order_item, mContext, orderList);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderInfo orderInfo = orderList.get(position);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderInfo orderInfo = orderList.get(position);
                Integer orderState = orderInfo.getOrderState();
                Integer payState = orderInfo.getPayState();
                // Both screens are opened with orderInfo.getId(); orderState is unboxed with
                // intValue, so an order tapped here must carry a non-null state.
                if (view.getId() == R.id.btn_main) { // 点击主按钮
                    // 已接单的订单去评价界面，其余去订单详情
                    if (orderState.intValue() == OrderStatusEnum.YI_JIEDAN.getCode()) {
                        ActivitySkipUtil.toCommentAct(getActivity(), orderInfo.getId());
                    } else {
                        ActivitySkipUtil.toOrderDetailAct(getActivity(), orderInfo.getId());
                    }
                }
                // A separate if rather than else-if; a view has one id, so only one branch runs
                // per tap, and btn_normal always opens order detail.
                if (view.getId() == R.id.btn_normal) { // 点击普通按钮
                    ActivitySkipUtil.toOrderDetailAct(getActivity(), orderInfo.getId());
                }
            }
        });
        rvOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrderList.setNestedScrollingEnabled(true);
        rvOrderList.setAdapter(orderAdapter);
    }
    // 开始刷新订单
    public void refreshData() {
        // Public, so outside callers can restart the list. Example: with pages 1 to 3 shown and
        // pageNum at 4, this clears the rows, sets pageNum to 1 and requests page 1; its reply
        // through setListData moves pageNum to 2.
        pageNum = 1;
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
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
        // Sets the base class's empty page to EmptyPageEnum.SUCCSS; no request is sent from here.
        super.setEmptyPage(EmptyPageEnum.SUCCSS);
    }
    @Override
    public void onDestroyView() { super.onDestroyView(); }
    @Override
    public void onStart() { super.onStart(); }

    // 刷新订单数据完成
    @Override
    public void refreshComplete(boolean hasMoreData) {
        // finishRefresh runs on every call; then hasMoreData chooses between ending the footer
        // normally and its no-more-data state, after which SmartRefreshLayout no longer fires
        // onLoadMore.
        smartRefreshLayout.finishRefresh();
        if (hasMoreData) {
            smartRefreshLayout.finishLoadMore();
        }
        else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
    @Override
    public void setListData(List<OrderInfo> list) {
        // pageNum rises by one per call whatever the size of list, so an empty page still moves it
        // forward.
        orderList.addAll(list);
        pageNum++;
        orderAdapter.notifyDataSetChanged();
    }
    @Override
    public void setEntity(OrderInfo entity) { }
}
