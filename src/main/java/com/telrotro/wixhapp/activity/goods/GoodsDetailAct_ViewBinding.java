/*
 * Connects the goods-detail screen's view fields to the views in its layout, and later detaches
 * them. The constructor looks up each layout id under the given root view and stores it, cast to
 * the declared widget type, in the matching field of GoodsDetailAct. unbind clears the same fields
 * again. The two methods have to stay in step: a field that is looked up but never nulled in
 * unbind keeps a view reference alive after unbinding. Construction must happen once the
 * activity's layout exists, because every lookup is required.
 */
package com.telrotro.wixhapp.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsDetailAct_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private GoodsDetailAct target;

    /**
     * Searches from the window's decor view, so the activity must already have set its content
     * view. Otherwise the required lookups below fail.
     */
    public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any root view that contains all the ids below, such as the activity's decor
     * view.
     */
    public GoodsDetailAct_ViewBinding(GoodsDetailAct target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an IllegalStateException if the id is not found
        // under source or the view is not of the given class, and its message quotes the field
        // description string. There are no optional lookups here, so one missing id stops the
        // whole binding.
        target.flHeadView = Utils.findRequiredViewAsType(source, R.id.fl_head_view, "field 'flHeadView'", FrameLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
        target.alAppBar = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'alAppBar'", AppBarLayout.class);
        target.tbToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tbToolBar'", LinearLayout.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnHome'", ImageButton.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
        target.btnReserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'btnReserve'", Button.class);
        target.btnBuySmall = Utils.findRequiredViewAsType(source, R.id.btn_buy_small, "field 'btnBuySmall'", Button.class);
        target.btnReserveSmall = Utils.findRequiredViewAsType(source, R.id.btn_reserve_small, "field 'btnReserveSmall'", Button.class);
        target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo'", Button.class);
        target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", Button.class);
        target.llGoodsLove = Utils.findRequiredViewAsType(source, R.id.ll_goods_love, "field 'llGoodsLove'", LinearLayout.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        target.llShopKefu = Utils.findRequiredViewAsType(source, R.id.ll_shop_kefu, "field 'llShopKefu'", LinearLayout.class);
        target.ivGoodsLove = Utils.findRequiredViewAsType(source, R.id.iv_goods_love, "field 'ivGoodsLove'", ImageView.class);
        target.tvGoodsLove = Utils.findRequiredViewAsType(source, R.id.tv_goods_love, "field 'tvGoodsLove'", TextView.class);
        target.tvFavorableRate = Utils.findRequiredViewAsType(source, R.id.tv_favorable_rate, "field 'tvFavorableRate'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        // The pager is cast to MoveViewPager, so the view with id view_pager in the layout must be
        // that class or a subclass.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MoveViewPager.class);
        target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
        // Field names and ids need not match: mAliyunVodPlayerView is found by al_video_view and
        // tvGoodsNname by tv_goods_name. When changing the layout, search by id rather than by
        // field name.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.al_video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.tvGoodsNname = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsNname'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvServiceLevel = Utils.findRequiredViewAsType(source, R.id.tv_service_level, "field 'tvServiceLevel'", TextView.class);
        target.tvDescLevel = Utils.findRequiredViewAsType(source, R.id.tv_desc_level, "field 'tvDescLevel'", TextView.class);
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.btnCompany = Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btnCompany'", Button.class);
    }

    /**
     * Drops the target reference first and then clears every field the constructor set, so the
     * activity no longer holds its views.
     */
    @Override
    public void unbind() {
        GoodsDetailAct target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy, because this.target has already been set to
        // null.
        target.flHeadView = null;
        target.bannerView = null;
        target.alAppBar = null;
        target.tbToolBar = null;
        target.btnHome = null;
        target.btnShare = null;
        target.tvPageTitle = null;
        target.btnBuy = null;
        target.btnReserve = null;
        target.btnBuySmall = null;
        target.btnReserveSmall = null;
        target.btnVideo = null;
        target.btnImage = null;
        target.llGoodsLove = null;
        target.llShop = null;
        target.llShopKefu = null;
        target.ivGoodsLove = null;
        target.tvGoodsLove = null;
        target.tvFavorableRate = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.rvCouponList = null;
        target.llComment = null;
        target.rvCommentList = null;
        target.mAliyunVodPlayerView = null;
        target.tvGoodsNname = null;
        target.tvCurrentPrice = null;
        target.tvPayCount = null;
        target.tvCompanyName = null;
        target.tvCompanyAddress = null;
        target.tvServiceLevel = null;
        target.tvDescLevel = null;
        target.ivCompanyLogo = null;
        target.btnCompany = null;
    }
}
