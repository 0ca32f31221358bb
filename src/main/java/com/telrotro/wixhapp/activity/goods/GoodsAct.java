/*
 * Shows a paged, filterable goods list. Intent extras give the menu type, the title and a category
 * id, and a shared query map (pDto) starts with area, menu type and a default sort. Each filter
 * (sort, county, category dialog, date picker) writes its key into pDto and calls refreshData,
 * which restarts at page 1. The presenter answers through the view callbacks: setListData appends
 * rows, refreshComplete closes the load-more state, setCountyList and setCategorys fill the
 * filters. The category dialog's content is built when categories arrive, and the dialog itself on
 * first open.
 */
package com.telrotro.wixhapp.activity.goods;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.thirdlib.pickerview.PickerViewUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.expandselectview.BaseSelectView;
import com.telrotro.core.views.expandselectview.ExpandSelectView;
import com.telrotro.core.views.expandselectview.SimpleSelectView;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.GoodsCategoryAdapter;
import com.telrotro.wixhapp.activity.adapter.goods.GoodsMultiAdapter;
import com.telrotro.wixhapp.contact.goods.GoodsContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.GoodsCategoryTypeEnum;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.entity.goods.OrderItem;
import com.telrotro.wixhapp.presenter.goods.GoodsPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List screen whose view callbacks are driven by GoodsPresenter; most detail-page callbacks are
 * left empty here.
 */
public class GoodsAct extends BaseActivity<GoodsContact.presenter, GoodsInfo> implements GoodsContact.view {


    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;//刷新的布局

    @BindView(R.id.select_view)
    ExpandSelectView<BaseSelectView> expandSelectView;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;


    //上部条件选择区域
    private SimpleSelectView<OrderItem> orderSelectView;
    private SimpleSelectView<CountyInfo> countySelectView;
    private SimpleSelectView categorySelectView;

    private SimpleSelectView timeSelectView;

    /**
     * One-based page index sent with each query; reset to 1 by refreshData.
     */
    private int pageNum = 1;
    private String menuType;
    private String categoryName;
    private Long categoryId;
    private GoodsMultiAdapter goodsMultiAdapter;

    /**
     * Current query filters, reused by every page request so load-more keeps the active filters.
     */
    Dto<String, Object> pDto = new BaseDto<>();

    //下部商品列表
    List<CountyInfo> countyItemList = new ArrayList<CountyInfo>();
    /**
     * Backing list shared with goodsMultiAdapter; rows are appended here and the adapter is
     * notified.
     */
    List<GoodsInfo> goodsInfoList = new ArrayList<GoodsInfo>();


    private Dialog mDialog;

    /**
     * Built in setCategorys. createDialog uses it only when the dialog is first created, and opens
     * no dialog until it is built.
     */
    private View contentView;

    private static final String CATEGORY_TAG = "CATEGORY_TAG";
    private static final String TIME_TAG = "TIME_TAG";

    private TextView tvWorkDate;


    @Override
    public int bindView() {
        return R.layout.goods_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first because initParams and setUpView read menuType, categoryId and categoryName.
        getIntentData();
        initParams();
        setUpView();
    }

    private void setUpView() {

        initToolBar();
        initSelectView();
        initRefresh();
        initGoodsList();

        // Runs after initGoodsList, since refreshData notifies goodsMultiAdapter.
        refreshData();

    }

    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off; filter changes reload through refreshData instead, and only
        // load-more is left to the user.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the first load-more fetches page 2
                // with the same pDto filters.
                pageNum++;
                presenter.getPageData(pDto, pageNum);
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        menuType = intent.getStringExtra("MENU_TYPE");//菜单类型
        categoryName = intent.getStringExtra("GOODS_TYPE_NAME");//类目标题名称，作为标题显示
        // Falls back to -1 when the extra is absent.
        categoryId = intent.getLongExtra("GOODS_TYPE_ID",-1l);
    }

    private void initParams() {
        //初始化基本查询条件
        AreaInfo areaInfo = XPreferencesUtils.getObject(mContext, "CURRENT_AREA", AreaInfo.class);
        // Without a stored current area, neither areaId is set nor the county list requested, so
        // the county filter stays empty.
        if(CoreUtils.isNotEmpty(areaInfo)){
            pDto.put("areaId",areaInfo.getAreaId());
            presenter.getCountyList(String.valueOf(areaInfo.getAreaId()));
        }
        presenter.getCategorys(categoryId);
        pDto.put("menuType",menuType);
        // Matches the clause of the first entry in getOrderList.
        pDto.put("orderByClause","ComprehensiveSorting");//默认综合排序
    }

    private void refreshData(){
        pageNum = 1;
        // Old rows are cleared and shown as gone before the request, since setListData only
        // appends.
        goodsInfoList.clear();
        goodsMultiAdapter.notifyDataSetChanged();
        presenter.getPageData(pDto,pageNum);
    }

    private void initToolBar() {
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        tvTitle.setText(categoryName);
    }

    private void initSelectView() {

        //先添加  综合排序
        orderSelectView = new SimpleSelectView<>(mContext,getOrderList());
        orderSelectView.setViewTitleAndDrawable("综合排序",R.drawable.icon_order_selector);
        orderSelectView.create();
        orderSelectView.setOnItemClickListener(new SimpleSelectView.OnItemClickListener<OrderItem>() {
            @Override
            public void onItemClick(View view, OrderItem data, int position) {
                doRefresh();
            }
        });
        orderSelectView.setOnTitleClickListener(new SimpleSelectView.OnTitleClickListener() {
            @Override
            public void onItemClick(View view) {
                doRefresh();
            }
        });

        //区域选择
        countySelectView = new SimpleSelectView(mContext,countyItemList);
        countySelectView.setViewTitleAndDrawable("区域选择",R.drawable.icon_area_selector);
        countySelectView.create();

        countySelectView.setOnItemClickListener(new SimpleSelectView.OnItemClickListener<CountyInfo>() {
            @Override
            public void onItemClick(View view, CountyInfo data, int position) {
                doRefresh();
            }
        });
        countySelectView.setOnTitleClickListener(new SimpleSelectView.OnTitleClickListener() {
            @Override
            public void onItemClick(View view) {
                doRefresh();
            }
        });

        //精准筛选
        categorySelectView = new SimpleSelectView(mContext,new ArrayList());
        categorySelectView.setViewTitleAndDrawable("精准筛选",R.drawable.icon_filter_selector);
        categorySelectView.create();

        timeSelectView = new SimpleSelectView(mContext,new ArrayList());
        timeSelectView.setViewTitleAndDrawable("婚礼日期",R.drawable.icon_area_selector);
        timeSelectView.create();

        expandSelectView.addSelectView(orderSelectView);
        // menuType must be non-null here. For the SI_YI menu type a date picker entry replaces the
        // county selector.
        if(menuType.equalsIgnoreCase(String.valueOf(GoodsCategoryTypeEnum.SI_YI.getCode()))){
            expandSelectView.addCustomerView(timeSelectView,TIME_TAG);
        } else {
            expandSelectView.addSelectView(countySelectView);
        }

        // The category filter is added last in both cases and opens a dialog rather than a
        // dropdown.
        expandSelectView.addCustomerView(categorySelectView,CATEGORY_TAG);

        expandSelectView.setOnCustomerViewClickListener(new ExpandSelectView.OnCustomerViewClickListener() {
            @Override
            public void onClick(String tag) {
                // The tag tells which custom view was tapped: category opens the filter dialog,
                // time opens the date picker.
                if(tag == CATEGORY_TAG){ //展开菜单
                    createDialog();
                } else if(tag == TIME_TAG){
                    initPickerView();
                }

            }
        });
    }

    private void doRefresh(){
        OrderItem orderItem = orderSelectView.getSelectedItem();
        CountyInfo countyInfo = countySelectView.getSelectedItem();
        // With no sort selected, the default clause is restored, so sorting is never missing from
        // the query.
        if(CoreUtils.isNotEmpty(orderItem)){
            pDto.put("orderByClause",orderItem.getClause());
        } else {
            pDto.put("orderByClause","ComprehensiveSorting");//默认综合排序
        }
        // countyId is only set, never removed, so an earlier county stays in the query when none
        // is selected now.
        if(CoreUtils.isNotEmpty(countyInfo)){
            pDto.put("countyId",countyInfo.getAreaId());
        }
        refreshData();
    }

    private void initGoodsList() {
        goodsMultiAdapter = new GoodsMultiAdapter(mContext,goodsInfoList);
        goodsMultiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsInfoList directly because the adapter was built on that
                // same list.
                GoodsInfo goodsInfo = goodsInfoList.get(position);
                ActivitySkipUtil.toGoodsDetailAct(GoodsAct.this,goodsInfo.getId());
            }
        });
        rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsList.setNestedScrollingEnabled(true);
        rvGoodsList.setAdapter(goodsMultiAdapter);



    }

    /**
     * Builds the four sort options; each clause is the value sent as orderByClause when that
     * option is picked.
     */
    private List<OrderItem> getOrderList(){
        List<OrderItem> mDatas = new ArrayList<>();
        OrderItem item = new OrderItem();
        item.setClause("ComprehensiveSorting");
        item.setItemTitle("综合排序");
        mDatas.add(item);

        item = new OrderItem();
        item.setClause("PriceHighToLow");
        item.setItemTitle("价格从高到低");
        mDatas.add(item);


        item = new OrderItem();
        item.setClause("PriceLowToHigh");
        item.setItemTitle("价格从低到高");
        mDatas.add(item);


        item = new OrderItem();
        item.setClause("UpperShelfTime");
        item.setItemTitle("最新上架");
        mDatas.add(item);

        return mDatas;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public GoodsContact.presenter initPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void refreshComplete(boolean hasMore) {
        smartRefreshLayout.finishRefresh();
        if(hasMore){
            //说明还有数据
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setEntity(GoodsInfo entity) {

    }

    @Override
    public void setListData(List<GoodsInfo> data) {
        // Appends without clearing; clearing happens only in refreshData.
        goodsInfoList.addAll(data);
        goodsMultiAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGoodsQuery(List<GoodsInfo> goodsList) {

    }

    @Override
    public void setCountyList(List<CountyInfo> countyList) {
        // Appends to the list handed to countySelectView at construction and never clears it, so
        // repeated calls add duplicates.
        countyItemList.addAll(countyList);
    }

    @Override
    public void setCategorys(List<GoodsCategory> goodsCategoryList) {
        // Replaces contentView; until this arrives, the category filter does nothing.
        createContentView(goodsCategoryList);
    }

    @Override
    public void setCouponList(List<CouponInfo> couponList) {

    }

    @Override
    public void setDetailImage(List<ImageInfo> imageInfoList) {

    }

    @Override
    public void setAliyunVideoSts(VideoSts videoSts) {

    }

    @Override
    public void setCompanyInfo(CompanyInfo companyInfo) {

    }

    private void createDialog() {

        // No categories loaded yet, so there is nothing to show.
        if(CoreUtils.isEmpty(contentView)){
            return;
        }

        // The dialog is built once and reused. contentView is attached only here, so a later
        // setCategorys does not change an existing dialog.
        if(CoreUtils.isEmpty(mDialog)){
            mDialog = new Dialog(mContext,R.style.DialogFullscreen);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            lp.gravity = Gravity.RIGHT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            // Content is the window width minus 32dp and the full height, and lp.gravity docks the
            // window to the right.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getWindowWidth()-dipToPix1els(32),getWindowHeitht());
            mDialog.setContentView(contentView,params);
        }

        mDialog.show();

    }

    /**
     * The listeners below close over goodsCategoryList and walk two levels, top categories and
     * their children. Every getChildList() must be non-null.
     */
    private void createContentView(final List<GoodsCategory> goodsCategoryList) {

        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_category, null);

        ImageButton imgView = contentView.findViewById(R.id.btn_home_dialog);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ListView listView = contentView.findViewById(R.id.lv_goods_category);
        Button btnReset = contentView.findViewById(R.id.btn_reset);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        //日期筛选
        LinearLayout dateContainer = contentView.findViewById(R.id.ll_choose_date);
        tvWorkDate = contentView.findViewById(R.id.tv_work_date);
        if(Integer.parseInt(menuType) == GoodsCategoryTypeEnum.SI_YI.getCode()) {
            dateContainer.setVisibility(View.GONE);
        } else {
            dateContainer.setVisibility(View.GONE);
        }

        final GoodsCategoryAdapter goodsCategoryAdapter = new GoodsCategoryAdapter(mContext,goodsCategoryList);
        listView.setAdapter(goodsCategoryAdapter);

        dateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first so the date picker opens on its own.
                mDialog.dismiss();
                initPickerView();
            }
        });


        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only child entries are unchecked; top-level categories are not touched.
                for(int i=0;i<goodsCategoryList.size();i++){
                    GoodsCategory goodsCategory = goodsCategoryList.get(i);
                    List<GoodsCategory> children = goodsCategory.getChildList();
                    for(int j=0;j<children.size();j++){
                        GoodsCategory each = children.get(j);
                        each.setChecked(false);//全部设置为false
                    }
                }
                goodsCategoryAdapter.notifyDataSetChanged();
                tvWorkDate.setText("");
                // Only categoryIds is removed from the query, and nothing is reloaded until
                // confirm.
                pDto.remove("categoryIds");
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of checked children with commas, e.g. checked ids 3 and 7 give
                // "3,7," then "3,7" after the trim below.
                String CategoryIds = "";
                for(int i=0;i<goodsCategoryList.size();i++){
                    GoodsCategory goodsCategory = goodsCategoryList.get(i);
                    List<GoodsCategory> children = goodsCategory.getChildList();
                    for(int j=0;j<children.size();j++){
                        GoodsCategory each = children.get(j);
                        if(each.isChecked()){
                            CategoryIds += (each.getId() + ",");
                        }
                    }
                }
                // With nothing checked the string stays empty and the key is removed, so the query
                // is no longer filtered by category.
                if(CoreUtils.isNotEmpty(CategoryIds)){
                    CategoryIds = CategoryIds.substring(0,CategoryIds.length()-1);
                    pDto.put("categoryIds",CategoryIds);
                } else {
                    pDto.remove("categoryIds");
                }
                mDialog.dismiss();
                // Dismisses, then reloads from page 1 with the new categoryIds.
                refreshData();
            }
        });




    }

    private void initPickerView() {
        PickerViewUtils.getTimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps day precision only and drops the time part before it goes into workDate.
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sd.format(date);
                if(CoreUtils.isNotEmpty(dateStr)){
                    pDto.put("workDate",dateStr);
                } else {
                    pDto.remove("workDate");
                }
                // Any picked date reloads the list from page 1.
                refreshData();
            }
        }).build().show();
    }
}
