/*
 * Shows a paged list of the cases for one goods id in a RecyclerView. New pages load only when the
 * user scrolls to the end, because pull-to-refresh is turned off. onCreate builds the shared query
 * pDto from the goodsId argument. onActivityCreated wires the adapter and refresh layout, then
 * asks the presenter for page 1. setListData appends each page that arrives and advances pageNum,
 * and refreshComplete closes the loading footer. goodsCaseList is shared with the adapter, so
 * every change to it is followed by notifyDataSetChanged.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.os.Bundle;
import android.view.View;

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
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.GoodsCaseContact;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.goods.GoodsCase;
import com.telrotro.wixhapp.fragment.adapter.goods.GoodsCaseAdapter;
import com.telrotro.wixhapp.presenter.goods.GoodsCasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCaseFrg extends BaseFragment<GoodsCaseContact.presenter, GoodsCase> implements GoodsCaseContact.view {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_goods_case)
    RecyclerView rvGoodsCase;

    private GoodsCaseAdapter goodsCaseAdapter;
    /**
     * Backing list handed to the adapter in initGoodsList; the fragment only mutates it in place
     * (clear, addAll) and then notifies the adapter.
     */
    List<GoodsCase> goodsCaseList = new ArrayList<>();

    /**
     * One-based number of the next page to request: refreshData resets it to 1 and each
     * setListData call adds one.
     */
    private int pageNum = 1;
    private Long goodsId;
    /**
     * Query parameters reused unchanged by every getPageData call; filled once in onCreate.
     */
    Dto<String, Object> pDto = new BaseDto<>();

    /**
     * No-argument constructor the system uses when it recreates the fragment; the goodsId then
     * comes back through the restored arguments.
     */
    public GoodsCaseFrg() {
    }

    /**
     * goodsId is kept in the arguments, which a fragment the system recreates gets back. onCreate
     * reads it and puts into pDto the goodsId filter and a page size of 10. The page number is
     * passed separately with each getPageData call.
     */
    public GoodsCaseFrg(Long goodsId) {
        Bundle args = new Bundle();
        args.putLong("goodsId", goodsId);
        setArguments(args);
    }

    public static GoodsCaseFrg newInstance(Long goodsId) {
        return new GoodsCaseFrg(goodsId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by the goodsId constructor; without them getArguments() is null
        // and this line throws. A missing key would read as 0.
        this.goodsId = getArguments().getLong("goodsId");
        this.pDto.put("goodsId", goodsId);
        this.pDto.put("pageSize", 10);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the bound views exist by now; setUpView needs smartRefreshLayout and
        // rvGoodsCase.
        setUpView();
        initData();
    }

    @Override
    public GoodsCasePresenter initPresenter() {
        return new GoodsCasePresenter(this);
    }

    private void initData() {

    }

    private void setUpView() {
        // The adapter must exist before refreshData, which notifies it.
        initGoodsList();
        initRefresh();
        refreshData();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(true);
        // With refresh disabled, the only full reload is the refreshData call in setUpView; later
        // pages come through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is the next page: setListData advances it when a page arrives, so a page
                // that fails is asked for again.
                presenter.getPageData(pDto, pageNum);
            }
        });
    }

    /**
     * Example: after pages 1 and 2 have loaded, pageNum is 3; this sets it to 1, empties the rows
     * on screen and requests page 1, and when that page arrives pageNum becomes 2.
     */
    private void refreshData() {
        pageNum = 1;
        goodsCaseList.clear();
        goodsCaseAdapter.notifyDataSetChanged();
        presenter.getPageData(pDto, pageNum);
    }

    private void initGoodsList() {
        goodsCaseAdapter = new GoodsCaseAdapter(R.layout.goods_case_item, mContext, goodsCaseList);

        goodsCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsCaseList directly because the adapter is backed by that
                // same list.
                GoodsCase gc = goodsCaseList.get(position);
            }
        });

        rvGoodsCase.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsCase.setNestedScrollingEnabled(true);
        rvGoodsCase.setAdapter(goodsCaseAdapter);
    }

    @Override
    protected int bindView() {
        return R.layout.goods_case_frg;
    }

    @Override
    protected void doRefresh() {
        // Sets the base fragment's page state to SUCCSS without requesting any data.
        super.setEmptyPage(EmptyPageEnum.SUCCSS);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void refreshComplete(boolean moreData) {
        smartRefreshLayout.finishRefresh();
        if (moreData) {
            smartRefreshLayout.finishLoadMore();
        } else {
            // No more pages: the footer goes to its no-more-data state instead of simply
            // finishing.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setEntity(GoodsCase entity) {

    }

    @Override
    public void setListData(List<GoodsCase> haoQueList) {
        // Appends and never replaces, so pages accumulate. pageNum advances by one per call
        // whatever the list size, an empty list included. Example: the first 10-item page leaves
        // 10 rows and pageNum 2.
        goodsCaseList.addAll(haoQueList);
        pageNum++;
        goodsCaseAdapter.notifyDataSetChanged();
    }
}
