/*
 * Shows the signed-in customer's profile (avatar, nickname, marital status, sex, phone) and lets
 * the user edit it. On creation it reads the cached customer from the "CUSTOMER_INFO" preference,
 * asks the presenter for fresh data, and fills the views when that arrives in setCustomer. Each
 * bottom-sheet edit sends one field to presenter.updateCustomer, updates its label, and writes the
 * local customerInfo back to the preference. A new avatar goes through TakePhoto pick-and-crop,
 * then takeSuccess, then presenter.uploadImage, then afterUploadImage. Nickname changes made
 * elsewhere arrive as a CustomerEvent over EventBus.
 */
package com.telrotro.wixhapp.activity.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.thirdlib.takephoto.TakePhotoUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.core.CustomerContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.entity.enums.IsMarryEnum;
import com.telrotro.wixhapp.entity.enums.SexEnum;
import com.telrotro.wixhapp.event.core.CustomerEvent;
import com.telrotro.wixhapp.presenter.core.CustomerPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as TakePhoto's result and permission listener, so TakePhoto's
 * results and permission checks call back into this activity.
 */
public class CustomerAct extends BaseActivity<CustomerContact.presenter, CustomerInfo> implements CustomerContact.view, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.ll_head_photo)
    LinearLayout llHeadPhoto;
    @BindView(R.id.iv_head_photo)
    ImageView ivHeadPhoto;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_is_marry)
    LinearLayout llIsMarry;
    @BindView(R.id.tv_is_marry)
    TextView tvIsMarry;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    /**
     * Created lazily by getTakePhoto; onCreate calls that first, so the sheet handler can use the
     * field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the TakePhoto request that is waiting for a permission answer, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Local copy of the customer that every edit changes and then saves back to the
     * "CUSTOMER_INFO" preference.
     */
    private CustomerInfo customerInfo;


    @Override
    public int bindView() {
        return R.layout.customer_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the TakePhoto instance and restores its saved state before any pick can start.
        getTakePhoto().onCreate(savedInstanceState);
        // Registers so setCustomerInfo receives CustomerEvent posts on the main thread.
        EventBus.getDefault().register(this);
        // customerInfo starts as the stored customer, which setCustomer replaces once the load
        // returns. The sheet handlers and afterUploadImage edit it before or without that load.
        customerInfo = XPreferencesUtils.getObject(mContext, "CUSTOMER_INFO", CustomerInfo.class);
        // The reply comes back through setCustomer, which fills the views.
        presenter.getCustomer();
        setUpView();
    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }

    @Override
    public void setListData(List<CustomerInfo> list) {

    }

    @Override
    public void setEntity(CustomerInfo customerInfo) {

    }


    private void setUpView() {
        initToolBar();
        initButton();
    }

    private void initButton() {
        llHeadPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTakePhoto();
            }
        });
        llIsMarry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMarray();
            }
        });
        llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSex();
            }
        });
        llNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.toNickNameAct(CustomerAct.this);
            }
        });
    }

    private void initToolBar() {
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with no customer before leaving; setCustomerInfo in this class
                // returns early on such events.
                EventBus.getDefault().post(new CustomerEvent(null));
                goBack();
            }
        });
    }

    private void initSex() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("女", "0")
                .addItem("男", "1")
                .addItem("取消", "QU_XIAO")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Tag "0" maps to SexEnum.NV and "1" to SexEnum.NAN; the cancel tag
                        // matches neither branch, so only the dismiss runs.
                        if ("0".equals(tag)) {
                            // Only the fourth argument, the sex code, is set; the other fields go
                            // as null, with the third used for marital status and the first for
                            // the head image.
                            presenter.updateCustomer(null, null, null, SexEnum.NV.getCode(), null);
                            // Label, local copy and preference change at once without waiting for
                            // the server, since afterUpdateCustomer does nothing.
                            tvSex.setText(SexEnum.NV.getMsg());
                            customerInfo.setSex(SexEnum.NV.getCode());
                            XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
                        } else if ("1".equals(tag)) {
                            presenter.updateCustomer(null, null, null, SexEnum.NAN.getCode(), null);
                            tvSex.setText(SexEnum.NAN.getMsg());
                            customerInfo.setSex(SexEnum.NAN.getCode());
                            XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
                        }
                    }
                }).build().show();
    }

    private void initMarray() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("未婚", "WEI_HUN")
                .addItem("已婚", "YI_HUN")
                .addItem("取消", "QU_XIAO")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Same pattern as initSex, but the marital code goes in the third argument
                        // of updateCustomer.
                        if ("WEI_HUN".equals(tag)) {
                            presenter.updateCustomer(null, null, IsMarryEnum.WEI_HUN.getCode(), null, null);
                            tvIsMarry.setText(IsMarryEnum.WEI_HUN.getMsg());
                            customerInfo.setIsMarry(IsMarryEnum.WEI_HUN.getCode());
                            XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
                        } else if ("YI_HUN".equals(tag)) {
                            presenter.updateCustomer(null, null, IsMarryEnum.YI_HUN.getCode(), null, null);
                            tvIsMarry.setText(IsMarryEnum.YI_HUN.getMsg());
                            customerInfo.setIsMarry(IsMarryEnum.YI_HUN.getCode());
                            XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
                        }
                    }
                }).build().show();
    }

    private void initTakePhoto() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照", "CAPTURE")
                .addItem("从手机相册选择", "GALLERY")
                .addItem("取消", "CANCEL")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if ("CAPTURE".equals(tag)) {
                            // Capture writes to the URI from TakePhotoUtils and crops with the
                            // head-photo options; TakePhoto then reports through takeSuccess,
                            // takeFail or takeCancel.
                            takePhoto.onPickFromCaptureWithCrop(TakePhotoUtils.getImageUri(mContext), TakePhotoUtils.getHeadPhotoCropOptions(false));
                        } else if ("GALLERY".equals(tag)) {
                            // The gallery branch sets the TakePhoto options before picking; the
                            // capture branch does not.
                            TakePhotoUtils.configTakePhotoOption(takePhoto, false);
                            takePhoto.onPickFromGalleryWithCrop(TakePhotoUtils.getImageUri(mContext), TakePhotoUtils.getHeadPhotoCropOptions(false));
                        } else if ("CUSTOMER".equals(tag)) {
                            TakePhotoUtils.configTakePhotoOption(takePhoto, false);
                            takePhoto.onPickMultiple(9);
                        }
                    }
                }).build().show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public CustomerContact.presenter initPresenter() {
        return new CustomerPresenter(this);
    }



    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Bound through TakePhotoInvocationHandler with this activity as InvokeListener, so
            // TakePhoto calls that need permissions pass through invoke first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the first image's original path: it is shown at once as the avatar, then uploaded,
        // and the returned URL reaches afterUploadImage.
        ArrayList<TImage> imgs = result.getImages();
        String originalPath = imgs.get(0).getOriginalPath();
        Glide.with(mContext).load(originalPath).placeholder(R.mipmap.icon_placeholder_chang).centerCrop().into(ivHeadPhoto);
        presenter.uploadImage(originalPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast("选择图片失败");
    }

    @Override
    public void takeCancel() {
        showToast("取消拍照");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The returned type tells TakePhoto whether to go on; WAIT means a permission request is
        // pending, so the request is kept for resumption.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome and the stored request back to TakePhoto, so the pending pick either
        // continues or is dropped.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state before super, so it can be restored in onCreate after
        // the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera, gallery and crop results to TakePhoto, which turns them into the
        // takeSuccess, takeFail or takeCancel callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void afterUploadImage(String url) {
        // The uploaded URL goes in the first argument of updateCustomer and is stored as
        // headImageId in the cached copy.
        presenter.updateCustomer(url, null, null, null, null);
        customerInfo.setHeadImageId(url);
        XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", customerInfo);
    }

    @Override
    public void afterUpdateCustomer(CustomerInfo customerInfo) {

    }

    @Override
    public void setCustomer(CustomerInfo customerInfo) {
        Glide.with(mContext).load(customerInfo.getHeadImageId()).placeholder(R.mipmap.icon_placeholder_chang).centerCrop().into(ivHeadPhoto);
        tvNickName.setText(customerInfo.getCustomerName());
        tvIsMarry.setText(IsMarryEnum.form(customerInfo.getIsMarry()).getMsg());
        tvPhoneNum.setText(customerInfo.getPhoneNum());
        // Shows "未知" when SexEnum.form finds nothing for the stored code.
        tvSex.setText(CoreUtils.isNotEmpty(SexEnum.form(customerInfo.getSex())) ? SexEnum.form(customerInfo.getSex()).getMsg() : "未知");
        // The server copy replaces the local one and overwrites the preference, so later edits
        // start from server data.
        this.customerInfo = customerInfo;
        XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", this.customerInfo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCustomerInfo(CustomerEvent customerEvent) {
        CustomerInfo customerInfo = customerEvent.getCustomerInfo();
        // The home button posts an event without customer info
        if (customerInfo == null) {
            return;
        }
        // Later edits write this object back, so it takes the new name too
        this.customerInfo = customerInfo;
        tvNickName.setText(customerInfo.getCustomerName());
    }
}
