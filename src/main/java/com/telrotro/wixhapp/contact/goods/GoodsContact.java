/*
 * Pairs the view and presenter shared by the goods list, the search results and the detail tabs.
 * goodsQuery takes its filters as a Dto of named values plus a page number, and returns goods
 * through afterGoodsQuery. The other requests each match one view setter by name, for example
 * getCouponList with setCouponList and getCountyList with setCountyList.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;

import java.util.List;

/**
 * Contract of the goods list, search results and the detail tabs.
 */
public interface GoodsContact {

    interface view extends BaseView<GoodsInfo> {
        void afterGoodsQuery(List<GoodsInfo> goodsList);

        void setCountyList(List<CountyInfo> countyList);

        void setCategorys(List<GoodsCategory> goodsCategoryList);

        void setCouponList(List<CouponInfo> couponList);

        void setDetailImage(List<ImageInfo> imageInfoList);

        /**
         * Receives the video credentials fetched by getAliyunVideoSts.
         */
        void setAliyunVideoSts(VideoSts videoSts);

        void setCompanyInfo(CompanyInfo companyInfo);
    }

    interface presenter extends BasePresenter {
        void goodsQuery(Dto<String, Object> dto, int pageNum);

        void getAliyunVideoSts();

        void getDetailImage(Long goodsId);

        void getCompanyInfo(Long companyId);

        /**
         * Unlike the other ids in this contract, the parent area id is a String.
         */
        void getCountyList(String parentId);

        void getCategorys(Long categoryId);

        void getCouponList(Long goodsId);
    }
}
