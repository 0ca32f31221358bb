/*
 * Shows the goods_content_frg layout under a GoodsPresenter. It implements every GoodsContact.view
 * callback with an empty body, so nothing the presenter delivers changes the screen. Apart from
 * inflating the layout and creating the presenter, its only action is in doRefresh, which marks
 * the base fragment's page state as SUCCSS.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.GoodsContact;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.presenter.goods.GoodsPresenter;

import java.util.List;

/**
 * @ClassName GoodsContentFrg
 */
public class GoodsContentFrg extends BaseFragment<GoodsContact.presenter, GoodsInfo> implements GoodsContact.view {


    /**
     * Takes no arguments, so unlike the other goods fragments it sets no Bundle and onCreate reads
     * none.
     */
    public static GoodsContentFrg newInstance() {
        return new GoodsContentFrg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUpView and then initData run once the activity exists; both currently leave the view
        // unchanged.
        setUpView();
        initData();
    }

    @Override
    public GoodsPresenter initPresenter() {
        // Builds the presenter with this fragment as its view; the GoodsPresenter return type
        // narrows the contract's presenter type.
        return new GoodsPresenter(this);
    }

    private void initData() {

    }

    private void setUpView() {

    }

    @Override
    protected int bindView() {
        // Layout id the base fragment inflates for this screen.
        return R.layout.goods_content_frg;
    }

    @Override
    protected void doRefresh() {
        // Only updates the base fragment's page state; it triggers no reload.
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

    }

    @Override
    public void setEntity(GoodsInfo entity) {

    }

    @Override
    public void setListData(List<GoodsInfo> haoQueList) {

    }

    @Override
    public void setAliyunVideoSts(VideoSts videoSts) {

    }

    @Override
    public void setCategorys(List<GoodsCategory> cates) {

    }

    @Override
    public void setCouponList(List<CouponInfo> couponInfos) {

    }

    @Override
    public void setDetailImage(List<ImageInfo> detailImage) {

    }

    @Override
    public void setCountyList(List<CountyInfo> countyList) {

    }

    @Override
    public void afterGoodsQuery(List<GoodsInfo> goodsInfos) {

    }

    @Override
    public void setCompanyInfo(CompanyInfo companyInfo) {

    }
}
