/*
 * Lets a user rate an order on two star bars, write a comment and attach up to six photos before
 * submitting through the presenter. Photos come from a camera-or-gallery sheet handled by
 * TakePhoto and are appended to selectedImageList, which the grid adapter shows. They are then
 * uploaded one at a time: uploadImage starts the first pending image, and afterUploadImage calls
 * it again. doComment joins the server URLs of uploaded images into one string and sends it with
 * the order id, text and both ratings. Lifecycle and permission callbacks are forwarded to the
 * TakePhoto instance.
 */
package com.telrotro.wixhapp.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.thirdlib.takephoto.TakePhotoUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.views.CustomGridView;
import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.core.SelectedImageAdapter;
import com.telrotro.wixhapp.contact.goods.CommentContact;
import com.telrotro.wixhapp.entity.core.UploadImage;
import com.telrotro.wixhapp.entity.enums.BooleanEnum;
import com.telrotro.wixhapp.entity.goods.CommentInfo;
import com.telrotro.wixhapp.entity.goods.OrderInfo;
import com.telrotro.wixhapp.presenter.goods.CommentPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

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

public class CommentAct extends BaseActivity<CommentContact.presenter, CommentInfo> implements CommentContact.view,
        TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.srb_desc_level)
    ScaleRatingBar srbDescLevel;
    @BindView(R.id.srb_service_level)
    ScaleRatingBar srbServiceLevel;
    @BindView(R.id.etv_comment_content)
    TextArea etvCommentContent;
    @BindView(R.id.gv_selected_image)
    CustomGridView gvSelectedImage;
    SelectedImageAdapter selectedImageAdapter;
    @BindView(R.id.rl_choose_image)
    RelativeLayout rlChooseImage;

    /**
     * Taken from the ORDER_ID intent extra; a missing extra leaves it at 0.
     */
    private Long orderId;
    private OrderInfo orderInfo;

    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while a permission request is outstanding, so it can be
     * resumed in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    /**
     * Shared by reference with selectedImageAdapter, so additions here show in the grid after
     * notifyDataSetChanged.
     */
    private List<UploadImage> selectedImageList = new ArrayList<>();

    private final int MAX_COUNT = 6;
    /**
     * Recomputed from the slots left on each tap of the choose button, then used as the gallery
     * pick limit.
     */
    private int canChooseCount = MAX_COUNT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TakePhoto instance is created here and given the saved state, matching what
        // onSaveInstanceState stores below.
        getTakePhoto().onCreate(savedInstanceState);
        getIntentData();
        setUpView();
    }

    @Override
    public int bindView() {
        return R.layout.comment_act;
    }


    private void getIntentData(){
        this.orderId = getIntent().getLongExtra("ORDER_ID", 0L);
    }

    private void setUpView(){
        initButton();
        initSelectedImage();
        initPage();
    }


    private void initButton(){
        this.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        this.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doComment();
            }
        });
        this.rlChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 4 images already chosen, 6 - 4 = 2 more may be picked; at 6 the
                // sheet is not opened.
                canChooseCount = MAX_COUNT - selectedImageList.size();
                if (canChooseCount > 0){
                    initTakePhoto();
                }else{
                    showToast("最多上传张6图片");
                }
            }
        });
        this.srbDescLevel.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // A rating cleared to 0 is set back to 1, keeping the lowest selectable score at
                // 1.
                if (rating == 0){
                    srbDescLevel.setRating(1);
                }
            }
        });
        this.srbServiceLevel.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0){
                    srbServiceLevel.setRating(1);
                }
            }
        });
    }

    private void doComment(){
        String commentContent = etvCommentContent.getText().toString();
        // The float rating is truncated, so a fractional value such as 3.5 is sent as 3.
        Integer serviceLevel = (int) this.srbServiceLevel.getRating();
        Integer descLevel = (int) this.srbDescLevel.getRating();
        if (CoreUtils.isEmpty(commentContent)){
            showToast("评论内容不能为空");
            return;
        }
        // Each server URL is followed by ";": two images give "a;b;", and no images give "".
        // Images not uploaded yet have no server URL and are left out.
        String commentImageUrls = "";
        for (int i=0;i<selectedImageList.size();i++){
            if (selectedImageList.get(i).getIsUploaded().intValue() == BooleanEnum.TRUE.getCode()) {
                commentImageUrls = commentImageUrls + selectedImageList.get(i).getServerImageUrl() + ";";
            }
        }
        presenter.doComment(this.orderId, commentContent, serviceLevel, descLevel, commentImageUrls, "");
    }

    private void initSelectedImage(){
        selectedImageAdapter = new SelectedImageAdapter(mContext, selectedImageList);
        gvSelectedImage.setAdapter(selectedImageAdapter);
        selectedImageAdapter.setOnItemClickListener(new SelectedImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UploadImage uploadImage, int position) {

            }
        });
    }

    private void initTakePhoto() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("拍照", "CAPTURE")
                .addItem("从手机相册选择", "GALLERY")
                .addItem("取消", "CANCEL")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet is dismissed before acting on any choice; the CANCEL tag
                        // matches neither branch and only closes it.
                        dialog.dismiss();
                        if ("CAPTURE".equals(tag)) {
                            // The camera result arrives through onActivityResult and reaches
                            // takeSuccess like a gallery pick.
                            takePhoto.onPickFromCapture(TakePhotoUtils.getImageUri(mContext));
                        } else if ("GALLERY".equals(tag)) {
                            TakePhotoUtils.configTakePhotoOption(takePhoto, false);
                            // The gallery may return at most canChooseCount images, keeping the
                            // total within MAX_COUNT.
                            takePhoto.onPickMultiple(canChooseCount);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 获取TakePhoto实例
     */
    protected TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler, which runs each call through
        // invoke for a permission check first; this activity is both the context and the result
        // listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }



    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public CommentContact.presenter initPresenter() {
        return new CommentPresenter(this);
    }


    @Override
    public void setListData(List<CommentInfo> list) {

    }

    @Override
    public void refreshComplete(boolean enableLoadMore) {

    }

    @Override
    public void setEntity(CommentInfo obj) {

    }

    @Override
    public void afterComment() {
        goBack();
    }

    @Override
    public void afterUploadImage(String imageUrl) {
        // The returned URL is not used here; this callback only moves the upload chain on to the
        // next pending image.
        uploadImage();
    }

    private void uploadImage(){
        // Example: for [uploaded, uploaded, pending], the loop skips the first two, starts the
        // third and stops; its completion re-enters here through afterUploadImage.
        for (int i=0;i<selectedImageList.size();i++){
            UploadImage image = selectedImageList.get(i);
            // Only the first pending image is sent per call, so uploads run one after another
            // rather than in parallel.
            if (image.getIsUploaded().intValue() == BooleanEnum.FALLSE.getCode()){
                presenter.uploadImage(image);
                break;
            }else if (i == selectedImageList.size() - 1){
                // The last image is passed over as uploaded only when no image is pending; then
                // the loading view shown in takeSuccess is hidden.
                hideLoading();
            }
        }
    }


    /**
     * 选择图片
     */
    @Override
    public void takeSuccess(TResult result) {
        List<TImage> images = result.getImages();
        for (int i = 0;i<images.size();i++) {
            UploadImage image = new UploadImage();
            // New picks start as not uploaded and not deleted, so uploadImage treats them as
            // pending and doComment leaves them out until they are uploaded.
            image.setIsUploaded(BooleanEnum.FALLSE.getCode());
            image.setIsDelete(BooleanEnum.FALLSE.getCode());
            image.setLocalImageUrl(images.get(i).getOriginalPath());
            selectedImageList.add(image);
        }
        selectedImageAdapter.notifyDataSetChanged();
        // Images are added and the grid refreshed before any upload starts, so they show while the
        // loading view is up.
        showLoading("正在上传...");
        uploadImage();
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
        // WAIT means a permission request was started; the call is kept and replayed from
        // onRequestPermissionsResult once the user answers.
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
        // The saved invokeParam lets TakePhoto resume the interrupted pick when permission is
        // granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto's state goes into the same bundle that onCreate later hands back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to TakePhoto first, which reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPage() {

    }
}
