/*
 * Shows one shop: a company header and a two-column grid of its goods that grows page by page as
 * the user pulls up. The company id comes from the intent and is stored in pDto, which every
 * goods-page request reuses. onCreate asks the presenter for the company, and its answer fills the
 * header through setEntity. It then builds the views and loads page 1. Goods pages arrive in
 * setGoodsList and are appended to goodsList, the list the adapter displays.
 */
package com.telrotro.wixhapp.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.ShopGoodsAdapter;
import com.telrotro.wixhapp.contact.goods.ShopContact;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.presenter.goods.ShopPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopAct extends BaseActivity<ShopContact.presenter, CompanyInfo> implements ShopContact.view {

  @BindView(R.id.btn_home)
  ImageButton btnHome;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;
  @BindView(R.id.tv_service_level)
  TextView tvServiceLevel;
  @BindView(R.id.tv_desc_level)
  TextView tvDescLevel;
  @BindView(R.id.iv_company_logo)
  ImageView ivCompanyLogo;
  @BindView(R.id.iv_main_image)
  ImageView ivMainImage;
  @BindView(R.id.rv_goods_list)
  RecyclerView rvGoodsList;
  ShopGoodsAdapter shopGoodsAdapter;

  /**
   * Set to -1 when COMPANY_ID is absent, and that value is still sent in both the company request
   * and the goods requests.
   */
  private Long companyId;
  private int pageNum = 1;
  Dto<String, Object> pDto = new BaseDto<>();

  /**
   * Backing list for shopGoodsAdapter, also read by position on item clicks.
   */
  List<GoodsInfo> goodsList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before both requests, because getById and pDto both need companyId.
    getIntentData();
    presenter.getById(companyId);
    setUpView();
  }

  private void getIntentData() {
    companyId = getIntent().getLongExtra("COMPANY_ID", -1);
    pDto.put("companyId", companyId);
  }

  /**
   * initGoodsList must precede refreshData, which calls notifyDataSetChanged on
   * shopGoodsAdapter.
   */
  private void setUpView() {
    initRefresh();
    initToolBar();
    initGoodsList();
    refreshData();
  }

  private void initToolBar() {
    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });
  }

  private void initRefresh() {
    smartRefreshLayout.setEnableLoadMore(true);
    // Pull-down refresh is off, so the list only grows by load-more. refreshData runs just once,
    // from setUpView.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Goes from 1 to 2 on the first load-more. Only refreshData ever sets it back to 1.
        pageNum++;
        presenter.getGoodsList(pDto,pageNum);
      }
    });
  }
  private void refreshData() {
    pageNum = 1;
    goodsList.clear();
    shopGoodsAdapter.notifyDataSetChanged();
    presenter.getGoodsList(pDto, pageNum);
  }

  private void initGoodsList() {
    shopGoodsAdapter = new ShopGoodsAdapter(R.layout.shop_goods_item,mContext,goodsList);
    shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsInfo goodsInfo = goodsList.get(position);
        ActivitySkipUtil.toGoodsDetailAct(ShopAct.this, goodsInfo.getId());
      }
    });
    rvGoodsList.setLayoutManager(new GridLayoutManager(mContext,2));
    rvGoodsList.setNestedScrollingEnabled(true);
    rvGoodsList.setAdapter(shopGoodsAdapter);

  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  @Override
  public int bindView() {
    return R.layout.shop_goods_act;
  }

  @Override
  public ShopContact.presenter initPresenter() {
    return new ShopPresenter(this);
  }

  @Override
  public void refreshComplete(boolean hasMore) {
    // With refresh disabled, it is finishLoadMore or the no-more-data state that ends each
    // pull-up.
    smartRefreshLayout.finishRefresh();
    if (hasMore) {
      smartRefreshLayout.finishLoadMore();
    } else {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }



  @Override
  public void setEntity(CompanyInfo entity) {
    tvCompanyName.setText(entity.getCompanyName());
    // The level value is joined between the fixed label and suffix exactly as returned, so a level
    // of 4.8 appears as 4.8.
    tvServiceLevel.setText("商家服务：" + entity.getServiceLevel() + "分");
    tvDescLevel.setText("商家描述：" + entity.getDescriptionEvaluationLevel() + "分");
    Glide.with(mContext).load(entity.getCompanyLogo()).apply(GlideUtils.getRadioOptions(mContext)).into(ivCompanyLogo);
  }

  @Override
  public void setGoodsList(List<GoodsInfo> list) {
    // Each page is appended after the pages already shown.
    goodsList.addAll(list);
    shopGoodsAdapter.notifyDataSetChanged();
  }

  @Override
  public void setListData(List<CompanyInfo> dataList) {

  }
}
