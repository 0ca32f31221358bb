/*
 * Lets the customer edit their nickname. The cached customer record is read from preferences and
 * its name is put into the text field. A save tap sends the new name through the presenter. When
 * afterUpdateCustomer reports success, the name is written into the same cached record, saved
 * again under the same key, broadcast as a CustomerEvent, and the screen closes.
 */
package com.telrotro.wixhapp.activity.core;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.core.CustomerContact;
import com.telrotro.wixhapp.entity.core.CustomerInfo;
import com.telrotro.wixhapp.event.core.CustomerEvent;
import com.telrotro.wixhapp.presenter.core.CustomerPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NickNameAct extends BaseActivity<CustomerContact.presenter, CustomerInfo> implements CustomerContact.view{
    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.etv_nick_name)
    EditText etvNickName;

    /**
     * Loaded once in onCreate from the CUSTOMER_INFO preference and reused in afterUpdateCustomer,
     * so the record saved back keeps every other field it had when the screen opened.
     */
    private CustomerInfo customerInfo;
    private String customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customerInfo = XPreferencesUtils.getObject(mContext, "CUSTOMER_INFO", CustomerInfo.class);
        // setUpView reads customerInfo and the bound views, so it runs after both are set.
        setUpView();
    }

    @Override
    public int bindView() {
        return R.layout.customer_nick_act;
    }


    private void setUpView(){
        initToolBar();
        String nickName = this.customerInfo.getCustomerName();
        // If the stored name is empty, the field keeps its layout default.
        if (CoreUtils.isNotEmpty(nickName)){
            this.etvNickName.setText(nickName);
        }
    }


    private void initButton(){

    }

    private void initToolBar(){
        this.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        this.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = etvNickName.getText().toString();
                // Blank input stops here with a toast, so the presenter is never asked to store an
                // empty name.
                if (CoreUtils.isEmpty(nickName)){
                    showToast("昵称不能为空");
                    return;
                }
                // Only the nickname argument is filled; the other four are passed as null.
                presenter.updateCustomer(null, nickName, null, null, null);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public CustomerContact.presenter initPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    public void setListData(List<CustomerInfo> list) {

    }

    @Override
    public void refreshComplete(boolean enableLoadMore) {

    }

    @Override
    public void setCustomer(CustomerInfo obj) {

    }

    @Override
    public void setEntity(CustomerInfo obj) {

    }

    @Override
    public void afterUpdateCustomer(CustomerInfo obj) {
        // The name is read again from the field rather than taken from obj, so the cached value is
        // whatever the field holds when the update completes.
        this.customerName = this.etvNickName.getText().toString();
        this.customerInfo.setCustomerName(this.customerName);
        XPreferencesUtils.setObject(mContext, "CUSTOMER_INFO", this.customerInfo);
        EventBus.getDefault().post(new CustomerEvent(customerInfo));
        goBack();
    }

    @Override
    public void afterUploadImage(String imageUrl) {

    }
}
