/*
 * Drives a home screen with a banner of adverts, a swiper grid of goods categories, a grid of
 * recommended goods and a paged goods list inside a pull-to-refresh layout. onActivityCreated
 * builds the views, then asks the presenter for menus, adverts and recommendations, and the
 * HomeContact.view callbacks fill the shared lists and notify the adapters. The chosen area drives
 * the rest: changeCurrentCity stores it, puts its id into the request map pDto, resets paging and
 * reloads everything. It is reached from a stored preference, a location lookup, or an AreaEvent.
 */
package com.telrotro.wixhapp.fragment;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.thirdlib.glide.GlideImageLoader;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.core.views.swiper.GridFormView;
import com.telrotro.core.views.swiper.SwiperWithGrid;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.HomeContact;
import com.telrotro.wixhapp.entity.core.AdvertInfo;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.enums.AdvertGenreEnum;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.enums.RefreshStatusEnum;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.event.core.AreaEvent;
import com.telrotro.wixhapp.fragment.adapter.GoodsListAdapter;
import com.telrotro.wixhapp.fragment.adapter.RecoGoodsAdapter;
import com.telrotro.wixhapp.presenter.HomePresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;
import com.telrotro.wixhapp.utils.LocationHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * The type arguments give the presenter contract and GoodsInfo as the entity type used by
 * setEntity and setListData.
 */
public class HomeFragment extends BaseFragment<HomeContact.presenter,GoodsInfo> implements HomeContact.view {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.swiper_with_grid)
    SwiperWithGrid<GoodsCategory> swiperWithGrid;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.gv_reco_goods)
    CustomGridView gvRecoGoods;

    /**
     * Adverts behind the banner. setAdvertList replaces this list, so a banner click position
     * indexes the same order as the images shown.
     */
    List<AdvertInfo> advertInfoList = new ArrayList<>();
    List<String> imageList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    List<GoodsCategory> goodsCategoryList = new ArrayList<>();
    /**
     * Backing list of goodsListAdapter. It is changed in place and never reassigned, so the
     * adapter and the click handler see the same items.
     */
    List<GoodsInfo> goodsInfoList = new ArrayList<>();
    /**
     * Shared by setRecoList and setRecoGoodsList. Both clear and refill it, so whichever result
     * arrives last is what the grid shows.
     */
    List<GoodsInfo> recoGoodsList = new ArrayList<>();
    private RecoGoodsAdapter recoGoodsAdapter;
    private GoodsListAdapter goodsListAdapter;
    AreaInfo currentArea;
    /**
     * Tells setListData whether the next page replaces the list (REFRESH) or appends to it
     * (LOAD_MORE). It is set before each request.
     */
    private int refreshStatus = RefreshStatusEnum.REFRESH.getCode();
    /**
     * Next page to request, starting at 1. setListData advances it after every delivered page.
     */
    private int pageNum = 1;
    /**
     * Request parameters reused for every getPageData call: pageSize, deviceId once the permission
     * resolves, and areaId once an area is known.
     */
    Dto<String, Object> pDto = new BaseDto<String,Object>();

    @Override
    protected int bindView() {
        return R.layout.fragment_home;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unregistered in onDestroyView, so chooseArea receives AreaEvents only while the view
        // exists.
        EventBus.getDefault().register(this);
        initParams();
        // Views and adapters are created before getLocation and the data requests, because
        // changeCurrentCity and the result callbacks write to tvCurrentCity and notify these
        // adapters.
        setUpView();
        getLocation();
        presenter.getMenuList();
        initData();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    /**
     * The permission result arrives asynchronously, so deviceId may not yet be in pDto when the
     * first page is requested. A denial stores an empty string rather than leaving the key unset,
     * while pageSize is set right away.
     */
    private void initParams(){
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        pDto.put("deviceId",CoreUtils.getDeviceId(mContext));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        pDto.put("deviceId","");
                        showToast("您未授权");
                    }
                })
                .start();
        pDto.put("pageSize",15);


    }

    private void initData(){
        // A null areaId means no area has been chosen yet, and it is passed on as is.
        Long areaId = null;
        if (CoreUtils.isNotEmpty(currentArea)){
            areaId = currentArea.getAreaId();
        }
        // Both advert requests are scoped to the current area. The numeric first arguments are
        // passed through unchanged.
        presenter.getAdvertList(2,areaId);
        presenter.getRecoList(3,areaId);
        presenter.getRecoGoodsList();
    }

    private void setUpView(){
        initToolBar();
        initBanner();
        initRefresh();
        initRecoGoods();
        initGoodsList();
    }

    private void initToolBar(){

        tvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the area picker, passing a fixed city name string rather than the current
                // area.
                ActivitySkipUtil.toAreaAct(getActivity(),"金华");
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toSearchAct(getActivity());
            }
        });
    }


    private void initBanner(){
        int windowWidth = super.getWindowWidth();
        // The height keeps a 140:360 ratio to the full width. With integer arithmetic, a 1080 px
        // width gives 1080 * 140 / 360 = 420 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth,windowWidth * 140 / 360);
        bannerView.setLayoutParams(layoutParams);
        bannerView.setBannerAnimation(Transformer.Accordion);
        // Started with the still-empty imageList field. Real images arrive later through
        // bannerView.update in setAdvertList.
        bannerView.setImages(imageList).setBannerAnimation(Transformer.Accordion)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes advertInfoList, which setAdvertList fills in the same order
                // as the banner images.
                AdvertInfo advertInfo = advertInfoList.get(position);
                Integer advertGenre = advertInfo.getAdvertGenre();
                // Only goods adverts navigate. advertGenre must be non-null for intValue, and
                // advertHttpUrl must hold a numeric goods id, or Long.parseLong throws
                // NumberFormatException.
                if (AdvertGenreEnum.GOODS.getCode() == advertGenre.intValue()){
                    ActivitySkipUtil.toGoodsDetailAct(getActivity(),Long.parseLong(advertInfo.getAdvertHttpUrl()));
                }
            }
        });
        bannerView.startAutoPlay();
    }

    private void initSwiper(){

        // Rebuilds the grid from goodsCategoryList each time setMenuList delivers categories. The
        // values 5 and 2 are passed to setSwiperItem as given.
        swiperWithGrid.setSwiperItem(goodsCategoryList,5,2).start();
        swiperWithGrid.setOnItemClickListener(new GridFormView.OnItemClickListener<GoodsCategory>() {
            @Override
            public void onItemClick(View view, GoodsCategory goodsCategory, int position) {

                LogUtil.d(goodsCategory.toString());
                ActivitySkipUtil.toGoodsAct(getActivity(),goodsCategory.getMenuType(),goodsCategory.getMenuName(),goodsCategory.getId());
            }
        });
    }

    /**
     * Load-more asks for pageNum, the next page, which setListData advances when a page arrives,
     * and refresh resets it to 1. refreshStatus is set first so setListData knows whether to clear.
     */
    private void initRefresh(){
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { //监听
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshStatus = RefreshStatusEnum.LOAD_MORE.getCode();
                presenter.getPageData(pDto,pageNum);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshStatus = RefreshStatusEnum.REFRESH.getCode();
                pageNum = 1;
                presenter.getPageData(pDto,pageNum);
            }
        });

    }

    private void initRecoGoods(){
        // The adapter holds recoGoodsList itself. setRecoList and setRecoGoodsList update it by
        // clearing and refilling that list, then calling notifyDataSetChanged.
        recoGoodsAdapter = new RecoGoodsAdapter(mContext,recoGoodsList);
        gvRecoGoods.setAdapter(recoGoodsAdapter);
        recoGoodsAdapter.setOnItemClickListener(new RecoGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, GoodsInfo recoGoods, int position) {
                ActivitySkipUtil.toGoodsDetailAct(getActivity(),recoGoods.getId());
            }
        });
    }

    private void initGoodsList(){

        goodsListAdapter = new GoodsListAdapter(R.layout.fragment_home_goods_item,mContext,goodsInfoList);

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the same list the adapter was given, so the position matches the
                // tapped row.
                GoodsInfo goodsInfo = goodsInfoList.get(position);
                ActivitySkipUtil.toGoodsDetailAct(getActivity(),goodsInfo.getId());
            }
        });
        rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsList.setNestedScrollingEnabled(true);
        rvGoodsList.setAdapter(goodsListAdapter);
    }

    private void getLocation(){
        // A previously chosen area, saved by changeCurrentCity, takes priority over location.
        // Location is only requested when nothing is stored.
        AreaInfo areaInfo = XPreferencesUtils.getObject(mContext,"CURRENT_AREA",AreaInfo.class);
        if (CoreUtils.isNotEmpty(areaInfo)){
            changeCurrentCity(areaInfo);
        }else{
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                            // A null location, or an empty reverse-geocoded area, falls back to
                            // asking the presenter with an empty city name.
                            Location location = LocationHelper.getLocation(locationManager);
                            AreaInfo currentAreaInfo = location == null ? null : LocationHelper.fromLocation(mContext,location.getLatitude(), location.getLongitude());
                            if (CoreUtils.isNotEmpty(currentAreaInfo)){
                                presenter.getCurrentCity(currentAreaInfo.getAreaName());
                            }else{
                                presenter.getCurrentCity("");
                            }
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // A denial is treated like an unknown location: an empty name is sent.
                            presenter.getCurrentCity("");
                            showToast("您未授权");
                        }
                    })
                    .start();


        }
    }

    @Override
    protected void doRefresh(){
        // Only switches the page state to EmptyPageEnum.SUCCSS; no data is reloaded.
        super.setEmptyPage(EmptyPageEnum.SUCCSS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the autoplay restart in onStart. The null check covers views that are already
        // unbound.
        if (bannerView != null){
            bannerView.stopAutoPlay();
        }
        // The guard keeps a repeated teardown from unregistering a subscriber that is no longer
        // registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Null-checked because bannerView is null while views are unbound.
        if (bannerView != null){
            bannerView.startAutoPlay();
        }
    }

    @Override
    public void setEntity(GoodsInfo entity) {

    }

    @Override
    public void setListData(List<GoodsInfo> goodsInfoList) {
        // this. separates the field from the parameter of the same name. A refresh drops old rows
        // first, and a load-more appends. Example: a refresh at pageNum 1 fills the list and sets
        // pageNum to 2, then the next load-more asks for page 2, appends it and leaves pageNum at
        // 3.
        if (refreshStatus == RefreshStatusEnum.REFRESH.getCode()){
            this.goodsInfoList.clear();
        }
        this.goodsInfoList.addAll(goodsInfoList);
        // Advanced even for an empty page. Only refreshComplete(false) stops further load-more.
        pageNum++;
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete(boolean hasData) {
        // The refresh always ends here. The load-more footer ends normally when data came back;
        // otherwise it is marked as having no more data, which stops onLoadMore from firing until
        // the layout is reset.
        smartRefreshLayout.finishRefresh();
        if (hasData){
            smartRefreshLayout.finishLoadMore();
        }else{
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setAdvertList(List<AdvertInfo> advertInfoList) {
        // Stored so banner clicks index into this list. Images and titles are collected in list
        // order, so index i of each matches advert i.
        this.advertInfoList = advertInfoList;
        List<String> imageList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for(int i =0;i < advertInfoList.size(); i++){
            AdvertInfo advertInfo = advertInfoList.get(i);
            imageList.add(advertInfo.getAdvertImageUrl());
            titleList.add(advertInfo.getAdvertTitle());
        }
        bannerView.update(imageList,titleList);
    }

    @Override
    public void setRecoList(List<AdvertInfo> advertInfoList) {
        recoGoodsList.clear();
        for (int i =0; i < advertInfoList.size(); i++){
            AdvertInfo advertInfo = advertInfoList.get(i);
            GoodsInfo recoGoodss = new GoodsInfo();
            recoGoodss.setImageUrl(advertInfo.getAdvertImageUrl());
            recoGoodss.setId(Long.parseLong(advertInfo.getAdvertHttpUrl()));
            recoGoodsList.add(recoGoodss);
        }
        recoGoodsAdapter.notifyDataSetChanged();

    }

    @Override
    public void setRecoGoodsList(List<GoodsInfo> goodsInfoList) {
        // Targets the same list as setRecoList and replaces any advert-based recommendations
        // already there.
        recoGoodsList.clear();
        recoGoodsList.addAll(goodsInfoList);
        recoGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMenuList(List<GoodsCategory> goodsCategoryList) {
        // Copied into the existing field because initSwiper rebuilds the grid from it.
        this.goodsCategoryList.clear();
        this.goodsCategoryList.addAll(goodsCategoryList);
        initSwiper();
    }

    @Override
    public void setCurrentCity(AreaInfo areaInfo) {
        // An area supplied through this callback goes through the same path as a stored or picked
        // one.
        changeCurrentCity(areaInfo);
    }

    /**
     * MAIN thread mode lets changeCurrentCity touch views directly, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseArea(AreaEvent event){
        AreaInfo areaInfo = event.getAreaInfo();
        changeCurrentCity(areaInfo);
    }


    /**
     * Order matters: currentArea must be set before initData reads it, and areaId must be in pDto
     * before getPageData. areaInfo must be non-null, since its name and id are read. Paging is
     * reset to REFRESH and page 1 so the new area's goods replace the old list instead of being
     * appended.
     */
    private void changeCurrentCity(AreaInfo areaInfo){
        this.currentArea = areaInfo;
        // Persisted so getLocation reuses this area on the next start instead of asking for
        // location.
        XPreferencesUtils.setObject(mContext,"CURRENT_AREA",currentArea);
        tvCurrentCity.setText(areaInfo.getAreaName());
        pDto.put("areaId",currentArea.getAreaId());
        refreshStatus = RefreshStatusEnum.REFRESH.getCode();
        pageNum = 1;
        presenter.getPageData(pDto,1);
        initData();
    }
}
