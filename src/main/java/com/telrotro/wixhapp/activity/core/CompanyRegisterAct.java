/*
 * Runs a company registration form: the user fills text fields, picks a province-city-district
 * from a three-level picker built from the bundled province.json, and picks a service category
 * fetched by the presenter. The user also supplies three pictures by camera or gallery; each one
 * is previewed locally at once and handed to the presenter for upload, and its URL returns through
 * afterUploadImage into peoplePicA, peoplePicB or businessPic. doRegister validates the collected
 * values, asks for confirmation and passes them to presenter.addCustomerEntry, whose success
 * reaches afterAddCustomerEntry. Picture requests depend on the TakePhoto instance built in
 * onCreate, and on activity results, permission results and saved state being forwarded to it.
 */
package com.telrotro.wixhapp.activity.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.thirdlib.pickerview.PickerViewUtils;
import com.telrotro.core.thirdlib.takephoto.TakePhotoUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.views.TextArea;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.core.SelectedImageAdapter;
import com.telrotro.wixhapp.bean.core.ShengBean;
import com.telrotro.wixhapp.bean.core.ShiBean;
import com.telrotro.wixhapp.contact.core.CompanyRegisterContact;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.core.CompanyInfo;
import com.telrotro.wixhapp.entity.core.UploadImage;
import com.telrotro.wixhapp.entity.enums.GoodsCategoryTypeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;
import com.telrotro.wixhapp.presenter.core.CompanyRegisterPresenter;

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

/**
 * Serves as the contract view for its presenter, as the TakePhoto result listener and as the
 * listener that gates TakePhoto calls on permissions.
 */
public class CompanyRegisterAct extends BaseActivity<CompanyRegisterContact.presenter, CompanyInfo>
        implements CompanyRegisterContact.view, TakePhoto.TakeResultListener, InvokeListener {

  @BindView(R.id.btn_home)
  ImageButton btnHome;
  @BindView(R.id.btn_register)
  Button btnRegister;
  @BindView(R.id.iv_people_pic_a)
  ImageView ivPeoplePicA;
  @BindView(R.id.iv_people_pic_b)
  ImageView ivPeoplePicB;
  @BindView(R.id.iv_business_pic)
  ImageView ivBusinessPic;
  @BindView(R.id.tv_city_name)
  TextView tvCityName;
  @BindView(R.id.etv_customer_name)
  EditText etvCustomerName;
  @BindView(R.id.etv_customer_tel)
  EditText etvCustomerTel;
  @BindView(R.id.etv_address)
  EditText etvAddress;
  @BindView(R.id.etv_content)
  TextArea etvContent;
  @BindView(R.id.cb_checkbox)
  CheckBox cbCheckbox;
  @BindView(R.id.ll_choose_city)
  LinearLayout llChooseCity;
  @BindView(R.id.tv_category_name)
  TextView tvCategoryName;
  @BindView(R.id.ll_menu_type)
  LinearLayout llMenuType;

  /**
   * Created by getTakePhoto during onCreate; initTakePhoto uses this field directly, so it relies
   * on that call having run.
   */
  private TakePhoto takePhoto;
  /**
   * Set only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
   * TakePhoto call that was held back.
   */
  private InvokeParam invokeParam;

  SelectedImageAdapter selectedImageAdapter;
  private List<GoodsCategory> goodsCategoryList;
  private List<UploadImage> selectedImageList = new ArrayList<>();
  private final int MAX_COUNT = 5;
  /**
   * Number of images the gallery picker may return; with 1, takeSuccess reading only the first
   * image loses nothing.
   */
  private int canChooseCount = 1;

  /**
   * Holds which picture slot the current photo request is for. It is 0 until an image is tapped,
   * then one of the three TAKE_PHOTO_TYPE values, and it is kept in the saved state. takeSuccess
   * reads it and passes it with the upload, so afterUploadImage fills the slot the upload began
   * for, not the slot of a later tap.
   */
  private int takePhotoType = 0;
  /**
   * Slot codes stored in takePhotoType and passed to the presenter with each upload; the initial 0
   * matches none of them.
   */
  private int TAKE_PHOTO_TYPE_A = 1;
  private int TAKE_PHOTO_TYPE_B = 2;
  private int TAKE_PHOTO_TYPE_BIZ = 3;
  /**
   * Values collected for submission, where doRegister treats an empty string as not yet provided:
   * categoryName comes from the category picker, cityName from the area picker, the three picture
   * fields from afterUploadImage and the rest from the text fields.
   */
  private String categoryName = "";
  private String peoplePicA = "";
  private String peoplePicB = "";
  private String businessPic = "";
  private String customerName = "";
  private String customerTel = "";
  private String cityName = "";
  private String address = "";
  private String content = "";

  //选项选择器
  List<ShengBean> options1Items = new ArrayList<>();
  /**
   * options2Items.get(i) holds the cities of province i and options3Items.get(i).get(c) the
   * districts of city c in that province; parseAreaData keeps the three lists index-aligned so the
   * picker can resolve any selected triple.
   */
  List<List<ShiBean>> options2Items = new ArrayList<>();
  List<List<List<AreaInfo>>> options3Items = new ArrayList<>();
  @BindView(R.id.tv_photo_title_one)
  TextView tvPhotoTitleOne;

  @Override
  public int bindView() {
    return R.layout.company_register_act;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restored before anything else so a picture result that arrives after the activity was
    // recreated still finds its slot; getInt gives 0 when the key is absent.
    takePhotoType = savedInstanceState == null ? 0 : savedInstanceState.getInt("takePhotoType");
    // Builds the TakePhoto instance and lets it restore its own saved state.
    getTakePhoto().onCreate(savedInstanceState);
    // Categories arrive later through setMenuList, which only stores them for the category row's
    // click handler.
    presenter.getMenuList();
    setUpView();
    // Runs once per creation; parseAreaData appends to options2Items and options3Items, so calling
    // it twice would misalign them with options1Items.
    parseAreaData();
  }

  @Override
  public void refreshComplete(boolean hasMore) {

  }

  private void setUpView() {
    initToolBar();
    initButton();
    initSelectedImage();
  }

  //部分按钮点击事件
  private void initButton() {

    llChooseCity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        initPickerView();
      }
    });

    llMenuType.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picker opens only when CoreUtils.isNotEmpty accepts the list stored by setMenuList;
        // otherwise a toast is shown.
        if (CoreUtils.isNotEmpty(goodsCategoryList)) {
          initMenuPickerView(goodsCategoryList);
        } else {
          showToast("获取分类数据失败");
        }

      }
    });

    ivPeoplePicA.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The slot is recorded before the sheet opens; takeSuccess reads it later to choose both
        // the preview view and the upload slot.
        takePhotoType = TAKE_PHOTO_TYPE_A;
        initTakePhoto();
      }
    });

    ivPeoplePicB.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takePhotoType = TAKE_PHOTO_TYPE_B;
        initTakePhoto();
      }
    });

    ivBusinessPic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takePhotoType = TAKE_PHOTO_TYPE_BIZ;
        initTakePhoto();
      }
    });

    btnRegister.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        doRegister();
      }
    });
  }

  //初始化标题栏
  private void initToolBar() {
    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });
  }

  //选择城市
  private void initPickerView() {
    // The listener gets one index per level; for example options1=2, options2=0, options3=1 joins
    // the name of province 2, its city 0 and that city's district 1 with "-", and the result
    // becomes both the label and cityName.
    OptionsPickerView pvOptions = PickerViewUtils.getOptionsPickerBuilider(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = options1Items.get(options1).getAreaName()
                + "-" + options2Items.get(options1).get(options2).getAreaName()
                + "-" + options3Items.get(options1).get(options2).get(options3).getAreaName();
        tvCityName.setText(tx);
        cityName = tx;
      }
    }).build();
    // Passing all three lists makes the picker cascade, so the second and third columns follow the
    // selected province and city.
    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    pvOptions.show();
  }

  private void parseAreaData() {
    //解析数据
    String JsonData = PickerViewUtils.getJson(this, "province.json");

    //获取json中数据一：（省份）
    Gson gson = new Gson();
    // Parses the whole array of provinces, where each province carries its city list and each city
    // its district list.
    List<ShengBean> shengList = gson.fromJson(JsonData, new TypeToken<List<ShengBean>>() {
    }.getType());

    //添加省份数据
    options1Items = shengList;

    for (int i = 0; i < shengList.size(); i++) {//遍历省份

      ArrayList<ShiBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<List<AreaInfo>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

      List<ShiBean> shiList = shengList.get(i).getShiList();     //该省的所有城市列表
      // A province without cities still gets one placeholder city and one placeholder district,
      // both named 无 with code -1 and id -1, so every province index has at least one entry in
      // both lower lists.
      if (shiList != null && shiList.size() > 0) {
        for (int c = 0; c < shiList.size(); c++) {//遍历省份下面的所有城市
          ShiBean City = shiList.get(c);
          CityList.add(City);//添加城市

          List<AreaInfo> xianList = City.getXianList();
          // Likewise a city without districts gets a single placeholder district, so
          // options3Items.get(i).get(c).get(0) always exists.
          if (xianList == null || xianList.size() == 0) {
            xianList = new ArrayList<>();
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setAreaName("无");
            areaInfo.setAreaCode("-1");
            areaInfo.setAreaCodeFormat("-1");
            areaInfo.setAreaId(-1L);
            xianList.add(areaInfo);
          }
          Province_AreaList.add(xianList);//添加该城市所有地区数据
        }
      } else {
        // 添加城市数据
        ShiBean shiBean = new ShiBean();
        shiBean.setAreaName("无");
        shiBean.setAreaCode("-1");
        shiBean.setAreaCodeFormat("-1");
        shiBean.setAreaId(-1L);
        CityList.add(shiBean);
        // 添加该城市所有地区数据
        List<AreaInfo> xianList = new ArrayList<>();
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setAreaName("无");
        areaInfo.setAreaCode("-1");
        areaInfo.setAreaCodeFormat("-1");
        areaInfo.setAreaId(-1L);
        xianList.add(areaInfo);
        Province_AreaList.add(xianList);
      }
      /**
       * 添加城市数据
       */
      options2Items.add(CityList);

      /**
       * 添加地区数据
       */
      options3Items.add(Province_AreaList);
    }
  }

  //拍照或从相册选择图片
  private void initTakePhoto() {
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
    builder.addItem("拍照", "CAPTURE")
            .addItem("从手机相册选择", "GALLERY")
            .addItem("取消", "CANCEL")
            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
              @Override
              public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // Capture writes to a URI supplied by TakePhotoUtils, while gallery picking first
                // applies the TakePhotoUtils options and is capped at canChooseCount images; the
                // cancel item only closes the sheet.
                dialog.dismiss();
                if ("CAPTURE".equals(tag)) {
                  Uri imageUri = TakePhotoUtils.getImageUri(mContext);
                  takePhoto.onPickFromCapture(imageUri);
                } else if ("GALLERY".equals(tag)) {
                  TakePhotoUtils.configTakePhotoOption(takePhoto, true);
                  takePhoto.onPickMultiple(canChooseCount);
                }
              }
            })
            .build()
            .show();
  }

  //选择菜单分类
  private void initMenuPickerView(final List<GoodsCategory> goodsCategoryList) {
    OptionsPickerView pvOptions = PickerViewUtils.getOptionsPickerBuilider(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes the same list given to setPicker, so the chosen category is read
        // directly from it.
        GoodsCategory goodsCategory = goodsCategoryList.get(options1);
        categoryName = goodsCategory.getCategoryName();
        tvCategoryName.setText(categoryName);
        // Only the SI_YI category, compared case-insensitively with its message, changes the first
        // photo title; any other category sets the other title back.
        if(categoryName.equalsIgnoreCase(GoodsCategoryTypeEnum.SI_YI.getMsg())){
          tvPhotoTitleOne.setText("手持身份证照片");
        } else {
          tvPhotoTitleOne.setText("营业执照");
        }
      }
    }, "选择类型").build();
    pvOptions.setPicker(goodsCategoryList);
    pvOptions.show();
  }

  private void initSelectedImage() {
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void setEntity(CompanyInfo entity) {

  }

  @Override
  public CompanyRegisterContact.presenter initPresenter() {
    return new CompanyRegisterPresenter(this);
  }

  protected TakePhoto getTakePhoto() {
    // Created lazily; TakePhotoInvocationHandler wraps TakePhotoImpl so that its calls pass
    // through this activity's invoke for permission checks, and results come back to this activity
    // as the listener.
    if (takePhoto == null) {
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  /**
   * 获取图片成功回调
   */
  @Override
  public void takeSuccess(TResult result) {
    ArrayList<TImage> evidenceImages = result.getImages();
    // Only the first image is used, which matches both a single capture and the gallery limit of
    // canChooseCount.
    String oriPath = evidenceImages.get(0).getOriginalPath();

    ImageView imageView = null;
    if(takePhotoType == TAKE_PHOTO_TYPE_A) {
      imageView = ivPeoplePicA;
    } else if(takePhotoType == TAKE_PHOTO_TYPE_B) {
      imageView = ivPeoplePicB;
    } else if(takePhotoType == TAKE_PHOTO_TYPE_BIZ) {
      imageView = ivBusinessPic;
    }
    // Shows the local file at once as a centre-cropped preview; the stored URL changes only when
    // the upload reports back.
    Glide.with(mContext)
            .load(oriPath)
            .placeholder(R.mipmap.icon_placeholder_chang)
            .centerCrop()
            .into(imageView);
    presenter.uploadImage(oriPath, takePhotoType);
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
    // WAIT means a runtime permission request is in progress; the parameters are kept so the held
    // call can be replayed once the user answers.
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
    // Hands the answer and the saved invokeParam back to the library, which then runs or drops the
    // pending call.
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the library's own state and the pending slot, so both survive recreation while the
    // camera or gallery is open.
    getTakePhoto().onSaveInstanceState(outState);
    outState.putInt("takePhotoType", takePhotoType);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarded first so TakePhoto can turn camera and gallery results into takeSuccess, takeFail
    // or takeCancel.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void setListData(List<CompanyInfo> dataList) {

  }

  @Override
  public void setMenuList(List<GoodsCategory> goodsCategoryList) {
    // Only stores the list; the category row's click handler reads it later.
    this.goodsCategoryList = goodsCategoryList;
  }

  @Override
  public void afterUploadImage(String imageUrl, int takePhotoType) {
    // Stores the URL in the slot the upload was started for. doRegister checks these three fields,
    // not the previews.
    if(takePhotoType == TAKE_PHOTO_TYPE_A) {
      peoplePicA = imageUrl;
    } else if(takePhotoType == TAKE_PHOTO_TYPE_B) {
      peoplePicB = imageUrl;
    } else if(takePhotoType == TAKE_PHOTO_TYPE_BIZ) {
      businessPic = imageUrl;
    }
  }

  @Override
  public void afterAddCustomerEntry(String result) {
    // Both buttons dismiss the dialog and leave the screen, so the form is not shown again after a
    // successful submission.
    new QMUIDialog.MessageDialogBuilder(mContext)
            .setTitle("提示")
            .setMessage("申请已提交")
            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
              @Override
              public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                goBack();
              }
            })
            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
              @Override
              public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                goBack();
              }
            })
            .show();
  }

  private void doRegister() {
    // Text fields are read only here, at submit time; category, city and picture URLs were set
    // earlier by the pickers and the uploads.
    customerName = etvCustomerName.getText().toString();
    customerTel = etvCustomerTel.getText().toString();
    address = etvAddress.getText().toString();
    content = etvContent.getText().toString();
    // Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
    // time; content is the only collected value that is not required.
    if(CoreUtils.isEmpty(customerName)) {
      showToast("请填写名称");
      return;
    }
    if(CoreUtils.isEmpty(categoryName)) {
      showToast("请选择服务类型");
      return;
    }
    if(CoreUtils.isEmpty(customerTel)) {
      showToast("请填写手机号码");
      return;
    }
    if(CoreUtils.isEmpty(cityName)) {
      showToast("请选择城市");
      return;
    }
    if(CoreUtils.isEmpty(address)) {
      showToast("请填写详细地址");
      return;
    }
    // These fields hold upload URLs, not local paths, so a picture whose upload has not yet
    // reported back counts as missing.
    if(CoreUtils.isEmpty(peoplePicA)) {
      showToast("请上传身份证正面");
      return;
    }
    if(CoreUtils.isEmpty(peoplePicB)) {
      showToast("请上传身份证反面");
      return;
    }
    if(CoreUtils.isEmpty(businessPic)) {
      showToast("请上传营业执照");
      return;
    }

    if(!cbCheckbox.isChecked()) {
      showToast("请阅读并勾选协议");
      return;
    }

    new QMUIDialog.MessageDialogBuilder(mContext)
            .setTitle("提示")
            .setMessage("确认申请吗？")
            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL, new QMUIDialogAction.ActionListener() {
              @Override
              public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
              }
            })
            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
              @Override
              public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // Sends the values captured before the dialog opened, together with the stored
                // category, city and picture URLs.
                presenter.addCustomerEntry(customerName, categoryName, customerTel, cityName, address, content, peoplePicA, peoplePicB, businessPic);
              }
            })
            .show();
  }

}
