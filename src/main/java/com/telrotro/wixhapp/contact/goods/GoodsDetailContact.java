/*
 * Pairs the goods detail screen's view with its presenter. The fetch requests match view setters
 * by name. The comment request pages through a Dto of named values. The three actions report back
 * through afterDistributeCoupon, afterAddLoveGoods and afterAddCar.
 */
package com.telrotro.wixhapp.contact.goods;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.BaseView;
import com.telrotro.core.ccl.Dto;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.goods.CommentInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;

import java.util.List;

/**
 * Contract of the goods detail: media, shop, coupons, comments, favourite and cart.
 */
public interface GoodsDetailContact {

    interface view extends BaseView<GoodsInfo> {
        void setCategorys(List<GoodsCategory> goodsCategoryList);

        void setCountyList(List<CountyInfo> countyList);

        void setDetailImage(List<ImageInfo> imageInfoList);

        void afterDistributeCoupon();

        void setAliyunVideoSts(VideoSts videoSts);

        void setCompanyInfo(CompanyInfo companyInfo);

        void setCouponList(List<CouponInfo> couponList);

        void setComment(List<CommentInfo> commentList);

        /**
         * Receives the goods entry together with its new favourite state code after addLoveGoods.
         */
        void afterAddLoveGoods(GoodsInfo goodsInfo, int goodsLoveStatus);

        void afterAddCar();
    }

    interface presenter extends BasePresenter {
        void getAliyunVideoSts();

        void getDetailImage(Long goodsId);

        void getCompanyInfo(Long companyId);

        void getCountyList(String parentId);

        void getCategorys(Long categoryId);

        void getCouponList(Long goodsId);

        void distributeCoupon(Long couponId);

        /**
         * The loveType code selects the favourite action, and the result arrives through
         * afterAddLoveGoods.
         */
        void addLoveGoods(Long goodsId, Integer loveType);

        /**
         * Adding to the cart needs the shop id as well as the goods id.
         */
        void doAddCar(Long goodsId, Long companyId);

        /**
         * Comment filters go in the Dto and paging goes in pageNum; the page arrives through
         * setComment.
         */
        void getComment(Dto<String, Object> dto, int pageNum);
    }
}
