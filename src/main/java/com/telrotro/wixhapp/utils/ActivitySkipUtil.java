/*
 * Provides one static helper per screen of the app. Each helper builds an explicit Intent from the
 * calling Activity to a fixed Activity class, attaches any arguments as extras under upper-case
 * string keys, starts it, and then overrides the transition animation. No helper finishes the
 * caller or sets Intent flags, so the caller stays beneath the new screen on the back stack. The
 * main and login screens open with the zoom pair of animator resources, and every other helper
 * uses the slide-right-in, slide-left-out pair.
 */
package com.telrotro.wixhapp.utils;

import android.app.Activity;
import android.content.Intent;

import com.telrotro.wixhapp.MainActivity;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.core.AreaAct;
import com.telrotro.wixhapp.activity.core.CompanyRegisterAct;
import com.telrotro.wixhapp.activity.core.CustomerAct;
import com.telrotro.wixhapp.activity.core.LoginAct;
import com.telrotro.wixhapp.activity.core.NickNameAct;
import com.telrotro.wixhapp.activity.core.UserAgreementAct;
import com.telrotro.wixhapp.activity.goods.CommentAct;
import com.telrotro.wixhapp.activity.goods.GoodsAct;
import com.telrotro.wixhapp.activity.goods.GoodsDetailAct;
import com.telrotro.wixhapp.activity.goods.GoodsLoveAct;
import com.telrotro.wixhapp.activity.goods.MyCouponAct;
import com.telrotro.wixhapp.activity.goods.MyOrderAct;
import com.telrotro.wixhapp.activity.goods.OrderAct;
import com.telrotro.wixhapp.activity.goods.OrderDetailAct;
import com.telrotro.wixhapp.activity.goods.PayAct;
import com.telrotro.wixhapp.activity.goods.SearchAct;
import com.telrotro.wixhapp.activity.goods.SearchResultAct;
import com.telrotro.wixhapp.activity.goods.ShopAct;
import com.telrotro.wixhapp.activity.goods.ShoppingCarAct;
import com.telrotro.wixhapp.activity.notice.ChatActivity;
import com.telrotro.wixhapp.activity.notice.MessageAct;
import com.telrotro.wixhapp.activity.notice.chatrow.LoginActivity;

/**
 * ClassName: ActivitySkipUtil
 * Function: 页面跳转类
 */
public class ActivitySkipUtil {

    /**
     * 功能概述:跳转到首页
     *
     * @param activity
     */
    public static void toMainActivity(Activity activity) {
        // An explicit class target means no intent filter is consulted. The calling Activity also
        // serves as the Context.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Called right after startActivity, so the zoom pair replaces the default transition for
        // this launch only.
        activity.overridePendingTransition(R.animator.zoomin, R.animator.zoomout);
    }

    /**
     * 功能概述:跳转到登录界面
     *
     * @param activity
     */
    public static void toLoginActivity(Activity activity) {
        // This opens LoginAct, which is a different class from the chat-package LoginActivity
        // started by toChatLoginActivity.
        Intent intent = new Intent(activity, LoginAct.class);
        activity.startActivity(intent);
        // Uses the same zoom pair as the main screen, unlike the slide pair used by the other
        // helpers.
        activity.overridePendingTransition(R.animator.zoomin, R.animator.zoomout);
    }

    /**
     *功能概述:跳转至商品详情界面
     *
     * @param activity
     */
    public static void toGoodsDetailAct(Activity activity,
                                        Long goodsId) {
        Intent intent = new Intent(activity, GoodsDetailAct.class);
        // A boxed Long resolves to the Serializable putExtra overload, so no unboxing happens and
        // a null goodsId does not throw here. The target must read the same GOODS_ID key.
        intent.putExtra("GOODS_ID", goodsId);
        activity.startActivity(intent);
        // The slide pair is applied only after startActivity has been called, which matches the
        // framework's expected order.
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     *功能概述:跳转至商品界面
     *
     * @param activity
     */
    public static void toGoodsAct(Activity activity,
                                  String menuType,
                                  String goodsTypeName,
                                  Long goodsTypeId) {
        Intent intent = new Intent(activity, GoodsAct.class);
        // All three extras are set before startActivity, because the Intent is delivered as it
        // stands at that call.
        intent.putExtra("MENU_TYPE", menuType);
        intent.putExtra("GOODS_TYPE_NAME", goodsTypeName);
        // goodsTypeId is a boxed Long and may be null, since no check is made before storing it.
        intent.putExtra("GOODS_TYPE_ID", goodsTypeId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     *功能概述:跳转至订单界面
     *
     * @param activity
     */
    public static void toOrderAct(Activity activity,
                               Long goodsId,
                                  Integer payWay) {
        Intent intent = new Intent(activity, OrderAct.class);
        intent.putExtra("GOODS_ID", goodsId);
        // payWay is a boxed Integer stored under PAY_WAY. It sits beside GOODS_ID, the same key
        // the goods detail helper uses.
        intent.putExtra("PAY_WAY", payWay);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转到订单详情界面
     *
     * @param activity
     * @param orderId
     */
    public static void toOrderDetailAct(Activity activity,
                                        Long orderId) {
        Intent intent = new Intent(activity, OrderDetailAct.class);
        // The order detail, comment and pay helpers all use the ORDER_ID key, and each passes a
        // Long under it.
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转到评论界面
     *
     * @param activity
     * @param orderId
     */
    public static void toCommentAct(Activity activity,
                                        Long orderId) {
        Intent intent = new Intent(activity, CommentAct.class);
        // Identical to the order detail helper except for the target class, so the same order id
        // can open either screen.
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至支付界面
     *
     * @param activity
     * @param orderId
     * @param payFee
     */
    public static void toPayrAct(Activity activity,
                                 Long orderId,
                                 Double payFee) {
        Intent intent = new Intent(activity, PayAct.class);
        intent.putExtra("ORDER_ID", orderId);
        // payFee is a boxed Double stored beside ORDER_ID, so the amount travels in floating-point
        // form rather than as an exact decimal.
        intent.putExtra("PAY_FEE", payFee);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至商品搜索界面
     *
     * @param activity
     */
    public static void toSearchAct(Activity activity) {
        Intent intent = new Intent(activity, SearchAct.class);
        // No extras are attached, so the target receives only its class and the default Intent
        // data.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至商品搜索结果界面
     *
     * @param activity
     */
    public static void toSearchResultAct(Activity activity, String searchKey) {
        Intent intent = new Intent(activity, SearchResultAct.class);
        // searchKey is passed through as given. A null or empty key is not rejected here.
        intent.putExtra("SEARCH_KEY", searchKey);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至地址选择界面
     *
     * @param activity
     */
    public static void toAreaAct(Activity activity, String currentArea) {
        Intent intent = new Intent(activity, AreaAct.class);
        // CURRENT_AREA carries the currentArea argument unchanged.
        intent.putExtra("CURRENT_AREA", currentArea);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至消息界面
     *
     * @param activity
     */
    public static void toMessageActivity(Activity activity) {
        // No extras are attached, and the slide pair applies as with the other plain navigation
        // helpers.
        Intent intent = new Intent(activity, MessageAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }
    /**
     * 功能概述:跳转至聊天界面
     *
     * @param activity
     */
    public static void toChatActivity(Activity activity, String hxUserName) {
        Intent intent = new Intent(activity, ChatActivity.class);
        // HX_USER_NAME carries the hxUserName argument unchanged, and it is the only extra this
        // screen receives.
        intent.putExtra("HX_USER_NAME", hxUserName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转至环信登录界面
     *
     * @param activity
     */
    public static void toChatLoginActivity(Activity activity) {
        // This starts the LoginActivity from the chat package, not the LoginAct opened by
        // toLoginActivity.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转客服界面
     *
     * @param activity
     */
    public static void toCustomerAct(Activity activity) {
        // No extras are attached, so the target receives only its class.
        Intent intent = new Intent(activity, CustomerAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转昵称界面
     *
     * @param activity
     */
    public static void toNickNameAct(Activity activity) {
        // No extras are attached, so the target receives only its class.
        Intent intent = new Intent(activity, NickNameAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转订单界面
     *
     * @param activity
     */
    public static void toMyOrderAct(Activity activity, Integer viewIndex) {
        Intent intent = new Intent(activity, MyOrderAct.class);
        // VIEW_INDEX is a boxed Integer. The same key is used by toMyCouponAct, and each target
        // reads it in its own screen.
        intent.putExtra("VIEW_INDEX", viewIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转优惠券界面
     *
     * @param activity
     */
    public static void toMyCouponAct(Activity activity, Integer viewIndex) {
        Intent intent = new Intent(activity, MyCouponAct.class);
        // This is the same VIEW_INDEX key as the order list helper, carrying a boxed Integer that
        // may be null.
        intent.putExtra("VIEW_INDEX", viewIndex);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:跳转入驻界面
     *
     * @param activity
     */
    public static void toCompanyRegisterAct(Activity activity) {
        // No extras are attached, so the target receives only its class.
        Intent intent = new Intent(activity, CompanyRegisterAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:商店界面
     *
     * @param activity
     */
    public static void toShopAct(Activity activity, Long companyId) {
        Intent intent = new Intent(activity, ShopAct.class);
        // COMPANY_ID carries the Long companyId, and no other helper here uses this key.
        intent.putExtra("COMPANY_ID", companyId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:购物车界面
     *
     * @param activity
     */
    public static void toShoppingCarAct(Activity activity) {
        // No extras are attached, so the target receives only its class.
        Intent intent = new Intent(activity, ShoppingCarAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:收藏界面
     *
     * @param activity
     */
    public static void toGoodsLoveAct(Activity activity) {
        // No extras are attached, so the target receives only its class.
        Intent intent = new Intent(activity, GoodsLoveAct.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }

    /**
     * 功能概述:用户协议界面
     *
     * @param activity
     */
    public static void toUserAgreementAct(Activity activity) {
        Intent intent = new Intent(activity, UserAgreementAct.class);
        activity.startActivity(intent);
        // As in every helper, the override follows startActivity. Calling it before the launch
        // would not attach it to this transition.
        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
    }


}
