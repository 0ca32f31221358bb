/*
 * Shows a paged list of goods that match a search key passed in the launching intent, and lets the
 * user search again from the toolbar. The request parameters live in pDto, which holds the goods
 * name and the device id and is reused by every query, while pageNum tracks the page requested.
 * refreshData goes back to page 1, clears the list and queries the presenter, and load-more raises
 * pageNum and queries again. Results come back through setListData or afterGoodsQuery, and both
 * append to goodsInfoList. refreshComplete then closes the refresh and load-more indicators.
 */
package com.telrotro.wixhapp.activity.goods;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.GoodsMultiAdapter;
import com.telrotro.wixhapp.contact.goods.GoodsContact;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.presenter.goods.GoodsPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAct extends BaseActivity<GoodsContact.presenter, GoodsInfo> implements GoodsContact.view {

  @BindView(R.id.tv_search)
  EditText etvSearch;
  @BindView(R.id.btn_home)
  ImageButton btnHome;
  @BindView(R.id.btn_search)
  TextView btnSearch;
  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * Read from the SEARCH_KEY extra. If the intent has none it is null, and goodsName is then put
   * into pDto as null.
   */
  private String searchKey;
  private GoodsMultiAdapter goodsMultiAdapter;
  /**
   * Backing list for goodsMultiAdapter. It is cleared on refresh, appended to on each page and
   * read by position on item clicks.
   */
  List<GoodsInfo> goodsInfoList = new ArrayList<>();
  private int pageNum = 1;
  /**
   * Reused by every page request, so a toolbar search that replaces goodsName also applies to
   * later load-more pages.
   */
  Dto<String, Object> pDto = new BaseDto<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before initParams, which copies searchKey into pDto and into the search box.
    getIntentData();
    initParams();
    setUpView();
  }

  private void getIntentData() {
    searchKey = getIntent().getStringExtra("SEARCH_KEY");
  }

  private void initParams() {
    pDto.put("goodsName", searchKey);
    etvSearch.setText(searchKey);


    // "deviceId" is put only when the permission request resolves (after onCreate), which then
    // loads page 1. On denial it is set to "" so the key is still present.
    AndPermission.with(this)
        .runtime()
        .permission(Manifest.permission.READ_PHONE_STATE)
        .onGranted(new Action<List<String>>() {
          @Override
          public void onAction(List<String> permissions) {
            pDto.put("deviceId", CoreUtils.getDeviceId(mContext));
            refreshData();
          }
        })
        .onDenied(new Action<List<String>>() {
          @Override
          public void onAction(List<String> permissions) {
            pDto.put("deviceId", "");
            showToast("您未授权");
            refreshData();
          }
        })
        .start();
  }

  private void setUpView() {
    initToolBar();
    initSearchResult();
    initRefresh();
  }

  private void initRefresh() {

    smartRefreshLayout.setEnableLoadMore(true);
    smartRefreshLayout.setEnableRefresh(true);

    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so the first load-more after a refresh moves pageNum from 1
        // to 2 and asks for page 2.
        pageNum++;
        presenter.goodsQuery(pDto, pageNum);

      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
      }
    });
  }

  private void initToolBar() {

    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });

    btnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Takes the box text exactly as typed, including an empty string, and then reloads from
        // page 1 with it.
        pDto.put("goodsName", etvSearch.getText().toString());
        refreshData();
      }
    });

  }

  private void initSearchResult() {
    goodsMultiAdapter = new GoodsMultiAdapter(mContext, goodsInfoList);
    goodsMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes goodsInfoList directly, which matches the rows shown because the
        // adapter was built on this same list.
        GoodsInfo item = goodsInfoList.get(position);
        ActivitySkipUtil.toGoodsDetailAct(SearchResultAct.this, item.getId());
      }
    });
    rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
    rvSearchResult.setNestedScrollingEnabled(true);
    rvSearchResult.setAdapter(goodsMultiAdapter);

  }

  private void refreshData() {
    // The list is emptied and the adapter notified before the request, so page 1 replaces the old
    // rows instead of being appended after them.
    pageNum = 1;
    goodsInfoList.clear();
    goodsMultiAdapter.notifyDataSetChanged();
    presenter.goodsQuery(pDto, pageNum);
  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  @Override
  public int bindView() {
    return R.layout.search_result_act;
  }

  @Override
  public GoodsContact.presenter initPresenter() {
    return new GoodsPresenter(this);
  }

  @Override
  public void refreshComplete(boolean hasMore) {
    // finishRefresh runs whichever gesture started the load. When hasMore is false, the footer is
    // put into its no-more-data state instead of simply finishing.
    smartRefreshLayout.finishRefresh();
    if (hasMore) {
      smartRefreshLayout.finishLoadMore();
    } else {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void setListData(List<GoodsInfo> dataList) {
    // Appends instead of replacing. refreshData is what clears the list before page 1 is loaded.
    goodsInfoList.addAll(dataList);
    goodsMultiAdapter.notifyDataSetChanged();
  }

  @Override
  public void afterGoodsQuery(List<GoodsInfo> list) {
    // Same append as setListData, so results from either callback build up the one shared list.
    goodsInfoList.addAll(list);
    goodsMultiAdapter.notifyDataSetChanged();
  }

  /**
   * The remaining view callbacks are left empty, because this screen shows only the goods list.
   */
  @Override
  public void setEntity(GoodsInfo entity) {

  }

  @Override
  public void setCategorys(List<GoodsCategory> categroys) {

  }

  @Override
  public void setCompanyInfo(CompanyInfo companyInfo) {

  }

  @Override
  public void setCouponList(List<CouponInfo> couponInfoList) {

  }

  @Override
  public void setCountyList(List<CountyInfo> countyList) {

  }

  @Override
  public void setDetailImage(List<ImageInfo> detailsImageInfoList) {

  }

  @Override
  public void setAliyunVideoSts(VideoSts videoSts) {

  }
}
