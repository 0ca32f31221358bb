/*
 * Shows the shopping cart as a list with a check box on each row, a select-all box, a delete
 * button and a total of the ticked prices. The tick state is stored on each GoodsInfo in
 * goodsList, the list the adapter displays. Both row toggles and select-all change that state and
 * then recompute the total. Delete asks for confirmation and sends the ticked row ids as one
 * comma-separated string. afterDelete then reloads the whole cart, and setListData replaces the
 * list with the result.
 */
package com.telrotro.wixhapp.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.ShoppingCarAdapter;
import com.telrotro.wixhapp.contact.goods.ShoppingCarContact;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;
import com.telrotro.wixhapp.presenter.goods.ShoppingCarPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAct extends BaseActivity<ShoppingCarContact.presenter, GoodsInfo> implements ShoppingCarContact.view {

  @BindView(R.id.btn_home)
  ImageButton btnHome;
  @BindView(R.id.btn_delete)
  TextView btnDelete;
  @BindView(R.id.rv_goods_list)
  RecyclerView rvGoodsList;
  @BindView(R.id.cb_checkbox)
  CheckBox cbCheckbox;
  @BindView(R.id.tv_pay_price)
  TextView tvPayPrice;

  ShoppingCarAdapter shoppingCarAdapter;

  List<GoodsInfo> goodsList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setUpView();
  }

  private void setUpView() {
    initToolBar();
    initGoodsList();
    // The cart is fetched with an empty parameter set, and the reload after a delete uses the same
    // empty set.
    presenter.getListData(new BaseDto<>());
  }

  private void initToolBar() {
    btnHome.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });

    btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage("确认要删除吗？")
            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEUTRAL,
                new QMUIDialogAction.ActionListener() {
                  @Override
                  public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                  }
                })
            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                new QMUIDialogAction.ActionListener() {
                  @Override
                  public void onClick(QMUIDialog dialog, int index) {
                    //删除
                    dialog.dismiss();
                    // Runs after the dialog is dismissed. If no row is ticked, doDelete only shows
                    // a toast and sends nothing.
                    doDelete();
                  }
                })
            .show();



      }
    });

    cbCheckbox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // isChecked already holds the new state when the click listener runs, so every row
        // receives the box's current value.
        boolean checked = cbCheckbox.isChecked();
        chooseAll(checked);
      }
    });
  }

  private void initGoodsList() {
    shoppingCarAdapter = new ShoppingCarAdapter(R.layout.shopping_car_item,mContext,goodsList);
    shoppingCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsInfo item = goodsList.get(position);
        // The detail screen opens with getGoodsId, whereas delete sends getId, the row's own id.
        ActivitySkipUtil.toGoodsDetailAct(ShoppingCarAct.this,item.getGoodsId());
      }
    });

    shoppingCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsInfo item = goodsList.get(position);
        int id = view.getId();
        // Only a click on a row's check box toggles it. The row's tick flips, the list redraws and
        // the total is recomputed.
        if(id == R.id.cb_checkbox){
          item.setChecked(!item.isChecked());
          shoppingCarAdapter.notifyDataSetChanged();
          getTotalPay();
        }
      }
    });
    rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
    rvGoodsList.setNestedScrollingEnabled(true);
    rvGoodsList.setAdapter(shoppingCarAdapter);

  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  @Override
  public ShoppingCarContact.presenter initPresenter() {
    return new ShoppingCarPresenter(this);
  }


  //委托方法set接口
  @Override
  public void setEntity(GoodsInfo entity) {

  }

  @Override
  public void setListData(List<GoodsInfo> dataList) {
    // Replaces the list entirely. Each reload after a delete rebuilds it from the server, with
    // nothing ticked.
    goodsList.clear();
    goodsList.addAll(dataList);
    shoppingCarAdapter.notifyDataSetChanged();
    cbCheckbox.setChecked(false);
    getTotalPay();
  }

  @Override
  public int bindView() {
    return R.layout.shopping_car_act;
  }

  @Override
  public void refreshComplete(boolean hasMore) {

  }

  private void doDelete(){
    // For ticked rows with ids 5 and 9 the loop builds "5,9,", and the trailing comma is removed
    // below, giving "5,9".
    String ids = "";
    for(int i = 0; i < goodsList.size(); i++){
      GoodsInfo info = goodsList.get(i);
      if(info.isChecked()){
        ids += info.getId() + ",";
      }
    }
    if(CoreUtils.isNotEmpty(ids)){
      // ids is non-empty only when at least one row was ticked, and it then always ends in a
      // comma, so cutting the last character removes exactly that comma.
      ids = ids.substring(0,ids.length()-1);
      presenter.doDelete(ids);
    }else{
      showToast("请选中一条记录");
    }
  }

  private void chooseAll(boolean checked){
    for(int i = 0; i < goodsList.size(); i++){
      goodsList.get(i).setChecked(checked);
    }
    shoppingCarAdapter.notifyDataSetChanged();
    getTotalPay();
  }

  private void getTotalPay(){
    // Starts at zero, so an empty cart or a cart with nothing ticked shows ￥0.0.
    double total = 0;
    for(int i = 0; i < goodsList.size(); i++){
      GoodsInfo item = goodsList.get(i);
      if(item.isChecked()){
        // A ticked row whose price fails CoreUtils.isNotEmpty adds nothing to the total.
        if(CoreUtils.isNotEmpty(item.getCurrentPrice())){
          total += item.getCurrentPrice();
        }
      }
    }
    // Rounded to cents, so 1500.1 + 2800.2 shows "￥4300.3", not the sum's binary noise; 12.5 + 3.0
    // shows "￥15.5", and 10 shows "￥10.0".
    tvPayPrice.setText("￥" + Math.round(total * 100) / 100.0);
  }

  @Override
  public void afterDelete() {
    presenter.getListData(new BaseDto<>());
  }
}
