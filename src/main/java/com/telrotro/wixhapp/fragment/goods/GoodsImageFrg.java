/*
 * Shows the detail images of one goods as a vertical stack of ImageViews, each scaled to the
 * window width. onCreate reads the goods id and a bottom image URL from the arguments, and
 * initData asks the presenter for the detail images. setDetailImage appends the bottom image to
 * the received list and adds one ImageView per entry, in list order. Glide loads each bitmap into
 * a custom target that resizes its view when the image is ready. The other view callbacks do
 * nothing.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.core.utils.CoreUtils;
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
 * @ClassName GoodsImageFrg
 */
public class GoodsImageFrg extends BaseFragment<GoodsContact.presenter, GoodsInfo> implements GoodsContact.view {

    /**
     * Container that receives one ImageView per image, appended in list order.
     */
    @BindView(R.id.ll_detail_image)
    LinearLayout llDetailImage;
    private Long goodsId;
    /**
     * URL of the image always added last, after the detail images.
     */
    private String productDetailBottomImageUrl;

    /**
     * No-argument constructor the system uses on recreation; the values come back through the
     * restored arguments.
     */
    public GoodsImageFrg() {
    }

    /**
     * The values are kept in the arguments, which a fragment the system recreates gets back;
     * onCreate reads them.
     */
    public GoodsImageFrg(Long goodsId, String productDetailBottomImageUrl) {
        Bundle args = new Bundle();
        args.putLong("goodsId", goodsId);
        args.putString("productDetailBottomImageUrl", productDetailBottomImageUrl);
        setArguments(args);
    }

    public static GoodsImageFrg newInstance(Long goodsId, String productDetailBottomImageUrl) {
        return new GoodsImageFrg(goodsId, productDetailBottomImageUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by the two-argument constructor; without them getArguments()
        // is null and this throws.
        goodsId = getArguments().getLong("goodsId");
        // If the key is absent this reads null, and the bottom image is then requested with a null
        // URL.
        productDetailBottomImageUrl = getArguments().getString("productDetailBottomImageUrl");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        initData();
    }

    @Override
    public GoodsPresenter initPresenter() {
        return new GoodsPresenter(this);
    }

    private void initData() {
        // Asks for the detail images of goodsId; they are displayed in setDetailImage.
        presenter.getDetailImage(goodsId);
    }

    private void setUpView() {

    }

    @Override
    protected int bindView() {
        return R.layout.goods_image_frg;
    }

    @Override
    protected void doRefresh() {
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

    /**
     * Adds to the caller's list, so the list must be modifiable. After the add it holds at least
     * one entry. Views are only ever added, so a second call appends another full set. Example: 3
     * detail images give 4 ImageViews, with the bottom image last.
     */
    @Override
    public void setDetailImage(List<ImageInfo> detailImage) {
        // The bottom entry carries only a URL; addImage reads nothing else from it.
        ImageInfo bottomImage = new ImageInfo();
        bottomImage.setImageUrl(productDetailBottomImageUrl);
        detailImage.add(bottomImage);
        if (CoreUtils.isNotEmpty(detailImage)) {
            for (int i = 0; i < detailImage.size(); i++) {
                addImage(detailImage.get(i));
            }
        }
    }

    private void addImage(ImageInfo imageInfo) {
        // The view is added before its bitmap loads, so the stack keeps list order even when
        // downloads finish out of order.
        final ImageView imageView = new ImageView(mContext);
        llDetailImage.addView(imageView);

        // Loading as a Bitmap exposes the pixel width and height needed for the scaling below.
        Glide.with(mContext)
                .asBitmap()
                .load(imageInfo.getImageUrl())
                .apply(GlideUtils.getOptions(mContext))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Scale to the window width, keeping the bitmap's aspect ratio
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // height = window width × bitmap height / bitmap width. Example: an
                        // 800-wide, 1200-tall bitmap on a 1080-wide window gets height
                        // round(1080 × 1200 / 800) = 1620.
                        int bitmapHeight = resource.getHeight();
                        int bitmapWidth = resource.getWidth();
                        int windowWidth = CoreUtils.getWindowWidth(mContext);
                        // Float division keeps the ratio exact; integer division would truncate
                        // 1200 / 800 to 1.
                        int height = Math.round((float) windowWidth * ((float) bitmapHeight / bitmapWidth));
                        params.width = windowWidth;
                        params.height = height;
                        // params are non-null because addView already gave the view LinearLayout
                        // params; setting them again makes the new size take effect.
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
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
