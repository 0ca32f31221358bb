/*
 * Shows one goods item. onCreate reads GOODS_ID, builds every view once, and asks the presenter
 * for the detail. setEntity stores goodsInfo, fills the banner and labels, and fires follow-up
 * requests whose answers return through setAliyunVideoSts, setCouponList, setCompanyInfo and
 * setComment. goodsInfo stays null until setEntity runs, so handlers that read it either check for
 * null or are attached only after it is set. The video player view follows the activity lifecycle
 * and is nulled in onDestroy, so the later callbacks test it first.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.dlna.callback.OnDeviceItemClickListener;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.ScreenCostView;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.telrotro.core.adapter.ViewPagerAdapter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.thirdlib.glide.GlideImageFullLoader;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.core.views.MoveViewPager;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.GoodsDetailContact;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.VideoSts;
import com.telrotro.wixhapp.entity.coupon.CouponInfo;
import com.telrotro.wixhapp.entity.enums.BooleanEnum;
import com.telrotro.wixhapp.entity.enums.GoodsCategoryTypeEnum;
import com.telrotro.wixhapp.entity.enums.LoveTypeEnum;
import com.telrotro.wixhapp.entity.enums.PayWayEnum;
import com.telrotro.wixhapp.entity.goods.CommentInfo;
import com.telrotro.wixhapp.entity.goods.CountyInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.entity.goods.ImageInfo;
import com.telrotro.wixhapp.fragment.adapter.coupon.CouponInfoAdapter;
import com.telrotro.wixhapp.fragment.adapter.goods.CommentAdapter;
import com.telrotro.wixhapp.fragment.goods.GoodsCaseFrg;
import com.telrotro.wixhapp.fragment.goods.GoodsContentFrg;
import com.telrotro.wixhapp.fragment.goods.GoodsImageFrg;
import com.telrotro.wixhapp.presenter.goods.GoodsDetailPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 商品详情
 */
public class GoodsDetailAct extends BaseActivity<GoodsDetailContact.presenter, GoodsInfo>
        implements GoodsDetailContact.view {

    @BindView(R.id.al_appbar)
    AppBarLayout alAppBar;
    /**
     * Plays the goods video. setEntity shows it when the goods has a video id, and setVidSts gives
     * it its source. onDestroy sets the field to null, which is why the lifecycle and key handlers
     * test it first.
     */
    @BindView(R.id.al_video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsNname;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_favorable_rate)
    TextView tvFavorableRate;
    /**
     * btnVideo and btnImage switch the header between the player and the image banner, and
     * setEntity makes them visible only when the goods has a video.
     */
    @BindView(R.id.btn_video)
    Button btnVideo;
    @BindView(R.id.btn_image)
    Button btnImage;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    MoveViewPager mViewPager;
    /**
     * Each action has a large and a small button wired to the same behaviour in initButton, so a
     * change to one should be mirrored on the other.
     */
    @BindView(R.id.btn_reserve)
    Button btnReserve;
    @BindView(R.id.btn_reserve_small)
    Button btnReserveSmall;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_buy_small)
    Button btnBuySmall;
    @BindView(R.id.ll_goods_love)
    LinearLayout llGoodsLove;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_shop_kefu)
    LinearLayout llShopKefu;
    @BindView(R.id.iv_goods_love)
    ImageView ivGoodsLove;
    @BindView(R.id.tv_goods_love)
    TextView tvGoodsLove;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_service_level)
    TextView tvServiceLevel;
    @BindView(R.id.tv_desc_level)
    TextView tvDescLevel;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCouponList;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.btn_company)
    Button btnCompany;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.tool_bar)
    LinearLayout tbToolBar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.fl_head_view)
    FrameLayout flHeadView;
    /**
     * Turns the share outcome into a toast. initShare attaches it to the first share item.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享");
        }
    };
    /**
     * Taken from the GOODS_ID extra and 0 when the extra is absent. It is sent to the detail
     * request, the order screen, the favourite request and the fragments, so those work without
     * goodsInfo.
     */
    private Long goodsId;
    /**
     * couponInfoAdapter was built on this same list object, so setCouponList changes it in place
     * instead of replacing it. A new list would leave the adapter showing the old one.
     */
    List<CouponInfo> couponInfoList = new ArrayList<>();
    /**
     * Shared with commentAdapter in the same way. initComment seeds it and setComment replaces its
     * contents.
     */
    List<CommentInfo> commentList = new ArrayList<>();
    /**
     * Tab titles. Their order must match the fragment order in initViewPager, and their count also
     * divides the indicator line width.
     */
    List<String> indicatorList = new ArrayList<>();

    /**
     * Handed to the banner while it is still empty. The real images arrive later through
     * bannerView.update in setEntity, not through this list.
     */
    List<String> bannerImageList = new ArrayList<>();
    /**
     * Null until setEntity runs. doReserve and the shop click return early while it is null.
     */
    private GoodsInfo goodsInfo;
    /**
     * Created only by initScreenView. onDestroy destroys it only when it is non-null.
     */
    private ScreenCostView mScreenCostView;

    private VidSts mVidSts;
    /**
     * windowWidth and bannerHeight are set in onCreate before any view setup. For a 1080 px width
     * the banner is 1080 × 720, a 3:2 header.
     */
    private int windowWidth;
    private int bannerHeight;

    private CouponInfoAdapter couponInfoAdapter;
    private CommentAdapter commentAdapter;
    private AlivcShowMoreDialog screenShowMoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setUpView, because initBanner sizes the header from these values, the
        // app bar listener divides by bannerHeight, and initIndicator divides windowWidth.
        windowWidth = super.getWindowWidth();
        bannerHeight = windowWidth * 2 / 3;

        // goodsId has to be read before setUpView, since initData sends it to the presenter.
        getIntentData();
        setUpView();
    }


    /**
     * initCoupon runs before initData, so couponInfoAdapter exists by the time the detail leads to
     * setCouponList. The indicator is built here, but its pages are attached only in setEntity.
     */
    private void setUpView() {
        initAppBar();
        initBanner();
        initVideoView();
        initIndicator();
        initButton();
        initCoupon();
        initData();
        initComment();
    }

    private void getIntentData() {
        // A missing extra yields 0, and that 0 is then requested as the goods id.
        goodsId = getIntent().getLongExtra("GOODS_ID", 0);
    }


    private void initData() {
        // The answer comes back in setEntity, which starts the rest of the loading.
        presenter.getById(goodsId);
    }

    /**
     * Called last in setEntity, once goodsInfo is set. A price of 199 shows as "￥199", and a trade
     * count of 12 shows as "12人付款".
     */
    private void setData() {
        tvGoodsNname.setText(goodsInfo.getGoodsName());
        tvCurrentPrice.setText("￥" + goodsInfo.getCurrentPrice());
        tvPayCount.setText(goodsInfo.getTradeCount() + "人付款");
        if (CoreUtils.isNotEmpty(goodsInfo.getFavorableRate())) {
            // The rate is a decimal string scaled to a percent with one decimal: "0.5" gives
            // "50.0%", "0.57" gives "57.0%". A non-numeric string makes parseDouble throw
            // NumberFormatException.
            tvFavorableRate.setText(String.valueOf(Math.round(Double.parseDouble(goodsInfo.getFavorableRate()) * 1000) / 10.0) + "%");
        } else {
            // An empty or absent rate is shown as 0.0% instead of being parsed.
            tvFavorableRate.setText("0.0%");
        }
    }

    private void initAppBar() {
        // Turns the collapse offset into a fraction from 0 to 1 of bannerHeight. With bannerHeight
        // 720 and offset -540 the fraction is 540 / 720 = 0.75. Any offset past 720 is clamped, so
        // the fraction is 1.0.
        alAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int defaultColor = CoreUtils.getColor(mContext, R.color.white);
                double scrollHeight = bannerHeight;
                int offset = Math.abs(verticalOffset);
                double currentScrollHeight = Math.abs(offset >= scrollHeight ? (int) scrollHeight : offset);
                float fraction = (float) (Math.abs(1.0f * currentScrollHeight / scrollHeight));
                // Past the halfway point the bar behind the icons is mostly white, so the status
                // bar switches to dark content, the icons switch to their light-bar variants and
                // the title appears. At or below 0.5 all three revert.
                if (fraction > 0.5) {
                    setAndroidNativeLightStatusBar(GoodsDetailAct.this, true);
                    btnHome.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_back_light));
                    btnShare.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_light));
                    tvPageTitle.setText("商品详情");
                } else {
                    setAndroidNativeLightStatusBar(GoodsDetailAct.this, false);
                    btnHome.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_back_dark));
                    btnShare.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_dark));
                    tvPageTitle.setText("");
                }
                // White with the fraction applied as alpha goes to both the toolbar and the status
                // bar, so they fade in together as the header scrolls away.
                int currentColor = CoreUtils.changeAlpha(defaultColor, fraction);
                tbToolBar.setBackgroundColor(currentColor);
                setStatusBarColor(GoodsDetailAct.this, currentColor);
            }

        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }

    private void initBanner() {
        // The header frame holds both the banner and the video player, so this sizes both of them
        // to the same 3:2 box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowWidth, bannerHeight);
        flHeadView.setLayoutParams(layoutParams);
        bannerView.setBannerAnimation(Transformer.Accordion);
        // Started with the still-empty bannerImageList. setEntity later swaps in the goods images
        // through update.
        bannerView.setImages(bannerImageList)
                .setBannerAnimation(Transformer.Accordion)//设置动画
                .setBannerStyle(BannerConfig.NUM_INDICATOR)//设置轮播样式
                .setImageLoader(new GlideImageFullLoader())     //设置图片加载器（自定义一个工具类）
                .start();//开始调用
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        bannerView.setVisibility(View.VISIBLE);
        bannerView.startAutoPlay();

    }

    /**
     * Only matches the player's brightness here. The playable source is set later in setVidSts,
     * once the STS credentials arrive.
     */
    private void initVideoView() {
        initListener();
    }

    /**
     * Runs from setAliyunVideoSts, which answers the request made in setEntity, so goodsInfo is
     * already set. It combines the goods' video id with the credentials from the server. Playback
     * options are set before setVidSts hands the source to the player.
     */
    private void setVidSts(VideoSts videoSts) {
        mVidSts = new VidSts();
        mVidSts.setVid(goodsInfo.getVideoId());
        mVidSts.setSecurityToken(videoSts.getSecurityToken());
        mVidSts.setAccessKeyId(videoSts.getAccessKeyId());
        mVidSts.setAccessKeySecret(videoSts.getAccessKeySecret());
        mAliyunVodPlayerView.setAutoPlay(true);
        //是否循环播放
        mAliyunVodPlayerView.setCirclePlay(true);
        //设置title是否显示
        mAliyunVodPlayerView.setTitleBarCanShow(false);
        mAliyunVodPlayerView.setVidSts(mVidSts);
    }

    /**
     * 播放器亮度与当前窗口一致
     */
    private void initListener() {
        // Reads the current brightness of this activity's window so the player starts at the same
        // level.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
    }

    /**
     * Sets up the casting dialog. Clicking any device item starts casting on the player and closes
     * the dialog.
     */
    private void initScreenView() {
        mScreenCostView = new ScreenCostView(this);
        screenShowMoreDialog = new AlivcShowMoreDialog(this);
        screenShowMoreDialog.setContentView(mScreenCostView);
        mScreenCostView.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onItemClick(int index) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.screenCostPlay();
                }
                if (screenShowMoreDialog != null) {
                    screenShowMoreDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called from setEntity, because the first page needs the detail's bottom image URL. The pages
     * are image detail, service content and related cases, in the same order as indicatorList. A
     * limit of 3 covers the two pages beside the current one, so no page is destroyed while
     * swiping.
     */
    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(GoodsImageFrg.newInstance(goodsId, goodsInfo.getProductDetailBottomImageUrl()));
        adapter.addFragment(GoodsContentFrg.newInstance());
        adapter.addFragment(GoodsCaseFrg.newInstance(goodsId));
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * The three titles line up by index with the three fragments added in initViewPager. In adjust
     * mode the titles share the width evenly.
     */
    private void initIndicator() {
        indicatorList.add("商品详情");
        indicatorList.add("服务说明");
        indicatorList.add("相关案例");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.15f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorList == null ? 0 : indicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(indicatorList.get(index));
                simplePagerTitleView.setNormalColor(CoreUtils.getColor(mContext, R.color.black_color_dark));
                simplePagerTitleView.setSelectedColor(CoreUtils.getColor(mContext, R.color.colorPrimary));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title selects the page with the same index, and
                        // ViewPagerHelper.bind keeps the indicator in step when the user swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, -1));
                // Each underline is as wide as one title slot. A 1080 px width with 3 titles gives
                // 1080 / 3 = 360 px, using integer division.
                indicator.setLineWidth(windowWidth / indicatorList.size());
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(CoreUtils.getColor(mContext, R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 底部面板展示
     */
    private void initShare() {
        // Shows a bottom grid with two share targets. The third addItem argument, 1 or 2, is the
        // item's tag, and the click handler reads it back to pick the platform.
        new QMUIBottomSheet.BottomGridSheetBuilder(this)
                .addItem(R.mipmap.icon_frend, "微信好友", 1, 0)
                .addItem(R.mipmap.icon_weixin, "朋友圈", 2, 0)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        // The tag is the integer passed to addItem: 1 shares to WEIXIN with
                        // shareListener, and 2 shares to WEIXIN_CIRCLE. Any other tag does
                        // nothing.
                        int tag = (int) itemView.getTag();
                        switch (tag) {
                            case 1:
                                // The shared card comes from getShareWeb and does not depend on
                                // goodsInfo.
                                new ShareAction(GoodsDetailAct.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(getShareWeb()).setCallback(shareListener).share();
                                break;
                            case 2:
                                new ShareAction(GoodsDetailAct.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(getShareWeb()).share();
                                break;
                        }
                    }
                })
                .setAddCancelBtn(true).setCancelText("关闭")
                .build()
                .show();

    }

    private void initButton() {
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the video hides the banner and starts the player. btnImage reverses this
                // and pauses the player instead of stopping it.
                bannerView.setVisibility(View.GONE);
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                mAliyunVodPlayerView.start();
            }
        });
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerView.setVisibility(View.VISIBLE);
                mAliyunVodPlayerView.setVisibility(View.GONE);
                mAliyunVodPlayerView.pause();
            }
        });
        btnReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReserve();
            }
        });
        btnReserveSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReserve();
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buy buttons open the order screen with the FULL pay way and the id from the
                // intent, so they work before the detail arrives.
                ActivitySkipUtil.toOrderAct(GoodsDetailAct.this, goodsId, PayWayEnum.FULL.getCode());
            }
        });
        btnBuySmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toOrderAct(GoodsDetailAct.this, goodsId, PayWayEnum.FULL.getCode());
            }
        });
        llGoodsLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the goods id from the intent, so it works before the detail request
                // returns.
                presenter.addLoveGoods(goodsId, LoveTypeEnum.SHANG_PING.getCode());
            }
        });
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsInfo is assigned only in setEntity after the detail request returns.
                if (goodsInfo == null) {
                    return;
                }
                ActivitySkipUtil.toShopAct(GoodsDetailAct.this, goodsInfo.getCompanyId());
                // Finishing after opening the shop removes this detail screen from the back stack.
                finish();
            }
        });
        llShopKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service contact button opens the chat login screen and passes no goods data.
                ActivitySkipUtil.toChatLoginActivity(GoodsDetailAct.this);
            }
        });
    }

    /**
     * 预约操作（租婚车类商品加入购物车）
     */
    private void doReserve() {
        // Only the ZU_HUN_CHE menu type adds to the cart. Every other type, or none, opens the order
        // screen with the RESERVE pay way. Nothing happens before the detail request returns.
        if (goodsInfo == null) {
            return;
        }
        if (String.valueOf(GoodsCategoryTypeEnum.ZU_HUN_CHE.getCode()).equals(goodsInfo.getMenuType())) {
            // The cart request uses the id and company from the loaded detail, not the intent
            // extra.
            presenter.doAddCar(goodsInfo.getId(), goodsInfo.getCompanyId());
        } else {
            ActivitySkipUtil.toOrderAct(GoodsDetailAct.this, goodsId, PayWayEnum.RESERVE.getCode());
        }
    }

    private void initCoupon() {
        // The adapter is built on couponInfoList itself. The list scrolls horizontally.
        couponInfoAdapter = new CouponInfoAdapter(R.layout.coupon_template_item, mContext, couponInfoList);
        couponInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes couponInfoList directly, because the adapter shows that same
                // list object.
                CouponInfo couponInfo = couponInfoList.get(position);
                presenter.distributeCoupon(couponInfo.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCouponList.setLayoutManager(layoutManager);
        rvCouponList.setNestedScrollingEnabled(true);
        rvCouponList.setAdapter(couponInfoAdapter);
    }

    private void initComment() {
        // Fills commentList with two locally built entries so the section has rows before
        // setComment runs. setComment later clears them, or hides the whole section if the server
        // returns none.
        for (int i = 0; i < 2; i++) {
            CommentInfo commentInfo = new CommentInfo();
            commentInfo.setContent("啊打发士大夫按多少发多少发大水发阿斯蒂芬发大水发阿大撒发大水发阿大撒发");
            commentInfo.setCustomerName("张三" + i);
            commentInfo.setHeadImage("https://img.example//filedatas/filemgmt/2019/10/filemgmt_1910111609580007.jpg");
            // The images field holds several URLs joined by semicolons in one string.
            commentInfo.setImages("https://img.example//filedatas/filemgmt/2019/10/filemgmt_1910111609580007.jpg;https://img.example//filedatas/filemgmt/2019/10/filemgmt_1910111609580007.jpg;https://img.example//filedatas/filemgmt/2019/10/filemgmt_1910111609580007.jpg;https://img.example//filedatas/filemgmt/2019/10/filemgmt_1910111609580007.jpg");
            commentList.add(commentInfo);
        }
        // commentAdapter shares commentList, so later changes only need notifyDataSetChanged.
        commentAdapter = new CommentAdapter(R.layout.comment_item, mContext, commentList);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCommentList.setLayoutManager(layoutManager);
        rvCommentList.setNestedScrollingEnabled(true);
        rvCommentList.setAdapter(commentAdapter);
    }


    /**
     * Builds a fixed web card with a thumbnail, title and description. Nothing in it comes from
     * goodsInfo or goodsId.
     */
    private UMWeb getShareWeb() {
        UMImage thumb = new UMImage(this, "https://thumb.example/cgs/filedatas/filemgmt/2019/4/thum/filemgmt_1904251736240056.jpg");
        UMWeb uwe = new UMWeb("https://www.baidu.com/");
        uwe.setTitle("标题");
        uwe.setThumb(thumb);
        uwe.setDescription("描述");
        return uwe;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onDestroy nulls the player, so every lifecycle callback checks it before use.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setOperatorPlay(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            // Pausing here stops playback whenever the activity leaves the foreground, whichever
            // header mode is showing.
            mAliyunVodPlayerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and then nulled, so any callback that
        // arrives afterwards skips it.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (mScreenCostView != null) {
            mScreenCostView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (null != mAliyunVodPlayerView) {
            // Passes the multi-window state on to the player while it still exists.
            mAliyunVodPlayerView.setMultiWindow(isInMultiWindowMode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While casting, each volume key changes the cast volume by 5 and consumes the event: 50
        // becomes 45 on volume down. When not casting, the key goes to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (null != mAliyunVodPlayerView && mAliyunVodPlayerView.getIsCreenCosting()) {
                mAliyunVodPlayerView.setScreenCostingVolume(mAliyunVodPlayerView.getScreenCostingVolume() - 5);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (null != mAliyunVodPlayerView && mAliyunVodPlayerView.getIsCreenCosting()) {
                mAliyunVodPlayerView.setScreenCostingVolume(mAliyunVodPlayerView.getScreenCostingVolume() + 5);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int bindView() {
        // This layout supplies every id bound by the @BindView fields.
        return R.layout.goods_detail_act;
    }


    @Override
    public GoodsDetailContact.presenter initPresenter() {
        // The presenter receives this activity as its view, so its results return through the view
        // methods below.
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void setListData(List listData) {

    }

    @Override
    public void setEntity(GoodsInfo goodsInfo) {
        // Storing goodsInfo first matters, because setData, initViewPager, doReserve, the shop
        // click and setVidSts all read it afterwards.
        this.goodsInfo = goodsInfo;
        // 设置头部轮播
        List<ImageInfo> imageInfoList = goodsInfo.getHeadImagesList();
        List<String> imageList = new ArrayList<>();
        // Takes each head image URL in order. An empty list leaves the banner with no images.
        for (int i = 0; i < imageInfoList.size(); i++) {
            imageList.add(imageInfoList.get(i).getImageUrl());
        }
        bannerView.update(imageList);

        // Only BooleanEnum.TRUE switches to the selected icon. Any other value leaves the layout
        // default.
        if (goodsInfo.getIsLove() == BooleanEnum.TRUE.getCode()) {
            ivGoodsLove.setImageResource(R.mipmap.icon_coll_selected);
            tvGoodsLove.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
        // 有阿里云视频
        if (CoreUtils.isNotEmpty(goodsInfo.getVideoId())) {
            //获取VidSts
            presenter.getAliyunVideoSts();
            btnImage.setVisibility(View.VISIBLE);
            btnVideo.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.GONE);
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
        }
        // These follow-up requests use the id and company from the loaded detail. Their answers
        // arrive in setCouponList, setCompanyInfo and setComment.
        presenter.getCouponList(goodsInfo.getId());
        presenter.getCompanyInfo(goodsInfo.getCompanyId());

        // The comment query is a key–value Dto holding the goods id under "goodsId".
        Dto<String, Object> dto = new BaseDto<>();
        dto.put("goodsId", goodsInfo.getId());
        presenter.getComment(dto, 1);
        // Only now is the bottom image URL available for the first page's fragment.
        initViewPager();

        // The constant is compared first, so a null menu type falls through to the deposit label
        // here, as in doReserve.
        if(String.valueOf(GoodsCategoryTypeEnum.ZU_HUN_CHE.getCode()).equals(goodsInfo.getMenuType())){
            btnReserve.setText("加入购物车");
            btnReserveSmall.setText("加入购物车");
        }else{
            btnReserve.setText("可预付定金");
            btnReserveSmall.setText("可预付定金");
        }
        // Fills the text fields last, after the banner, buttons and requests are in place.
        setData();
    }

    @Override
    public void setCategorys(List<GoodsCategory> goodsCategoryList) {

    }

    @Override
    public void setCountyList(List<CountyInfo> countyInfoList) {

    }

    @Override
    public void setDetailImage(List<ImageInfo> imageInfoList) {

    }

    @Override
    public void afterDistributeCoupon() {

    }

    @Override
    public void setAliyunVideoSts(VideoSts videoSts) {
        setVidSts(videoSts);
    }

    @Override
    public void setCompanyInfo(CompanyInfo companyInfo) {
        initCompany(companyInfo);
    }

    @Override
    public void setCouponList(List<CouponInfo> couponInfoList) {
        // A null or empty result keeps whatever coupons were already listed, but the adapter is
        // refreshed either way.
        if (CoreUtils.isNotEmpty(couponInfoList)) {
            this.couponInfoList.clear();
            this.couponInfoList.addAll(couponInfoList);
        }
        couponInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void setComment(List<CommentInfo> commentInfoList) {
        // Keeps at most two comments. Five returned comments show entries 0 and 1, and a single
        // one shows only that one. With none, the section is hidden, and the old rows stay in the
        // list but are not visible.
        if (CoreUtils.isNotEmpty(commentInfoList)) {
            llComment.setVisibility(View.VISIBLE);
            commentList.clear();
            commentList.add(commentInfoList.get(0));
            if (commentInfoList.size() > 1) {
                commentList.add(commentInfoList.get(1));
            }
            commentAdapter.notifyDataSetChanged();
        }else{
            llComment.setVisibility(View.GONE);
        }
    }

    private void initCompany(CompanyInfo companyInfo) {
        // Scores are concatenated as they are, so a service level of 4.8 shows as "商家服务：4.8分".
        tvCompanyName.setText(companyInfo.getCompanyName());
        tvServiceLevel.setText("商家服务：" + companyInfo.getServiceLevel() + "分");
        tvDescLevel.setText("商家描述：" + companyInfo.getDescriptionEvaluationLevel() + "分");
        Glide.with(mContext).load(companyInfo.getCompanyLogo())
                .apply(GlideUtils.getRadioOptions(mContext)).into(ivCompanyLogo);
        // The company button is wired only after company info arrives, and that request is made
        // from setEntity, so goodsInfo is set when it is clicked.
        btnCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toShopAct(GoodsDetailAct.this, goodsInfo.getCompanyId());
                finish();
            }
        });
    }

    @Override
    public void afterAddLoveGoods(GoodsInfo goodsInfo, int goodsLoveStatus) {
        // A goodsLoveStatus of 0 means the goods has just become a favourite, so it maps to the
        // selected icon; any other value maps to the normal one.
        if (goodsLoveStatus == 0) {
            ivGoodsLove.setImageResource(R.mipmap.icon_coll_selected);
            tvGoodsLove.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            ivGoodsLove.setImageResource(R.mipmap.icon_coll_normal);
            tvGoodsLove.setTextColor(ContextCompat.getColor(mContext, R.color.black_color_grey));
        }
        // Written after every toggle, in either direction, so the preference records that the
        // favourites changed.
        XPreferencesUtils.setObject(mContext, "COLLECTION_REFRESH", 1);
    }

    @Override
    public void refreshComplete(boolean hasMoreData) {

    }

    @Override
    public void afterAddCar() {

    }
}
