/*
 * Shows a message-category list with two fixed entries, a system category and a customer-service
 * category, each opening its own screen when tapped. onActivityCreated builds the list and its
 * adapter. Rows come only from initMessageCategory; none of the presenter contract callbacks in
 * this class change them.
 */
package com.telrotro.wixhapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.notice.MesageCategoryContact;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.enums.MessageTypeEnum;
import com.telrotro.wixhapp.entity.notice.MessageCategory;
import com.telrotro.wixhapp.fragment.adapter.MessageCategoryAdapter;
import com.telrotro.wixhapp.presenter.notice.MessageCategoryPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MesageCategoryContact.presenter,MessageCategory> implements MesageCategoryContact.view{


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @BindView(R.id.rv_message_category)
    RecyclerView rvMessageCategory;


    /**
     * Backing list of messageCategoryAdapter, also read by position in the click handler.
     */
    List<MessageCategory> messageCategoryList = new ArrayList<>();
    private MessageCategoryAdapter messageCategoryAdapter;
    @Override
    protected int bindView() {
        return R.layout.fragment_message;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpView();
        initData();
    }

    @Override
    public MessageCategoryPresenter initPresenter() {
        return new MessageCategoryPresenter(this);
    }

    private void setUpView(){
        initMessageCategory();
    }

    private void initMessageCategory(){
        MessageCategory messageCategory = new MessageCategory();
        // Name and code come from MessageTypeEnum so the click handler can match rows by code.
        // Descriptions and icons are set here.
        messageCategory.setCategoryName(MessageTypeEnum.XI_TONG.getMsg());
        messageCategory.setCategoryDesc("系统发布公告");
        messageCategory.setPicResId(R.mipmap.icon_xitong);
        messageCategory.setCategoryCode(MessageTypeEnum.XI_TONG.getCode());
        MessageCategory serviceCategory = new MessageCategory();
        serviceCategory.setCategoryName(MessageTypeEnum.KE_FU.getMsg());
        serviceCategory.setCategoryDesc("您有任何订单问题，都可以联系客服");
        serviceCategory.setPicResId(R.mipmap.icon_kefu);
        serviceCategory.setCategoryCode(MessageTypeEnum.KE_FU.getCode());
        // Emptied first: a rebuilt view runs this again on the same list.
        messageCategoryList.clear();
        messageCategoryList.add(messageCategory);
        messageCategoryList.add(serviceCategory);

        // A new adapter is made each time the view is rebuilt, wrapping the same list.
        messageCategoryAdapter = new MessageCategoryAdapter(R.layout.fragment_message_category_item,mContext,messageCategoryList);
        messageCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCategory messageCategory = messageCategoryList.get(position);
                // Dispatches by category code, not position: KE_FU opens the chat login screen,
                // XI_TONG opens the message screen, and any other code does nothing.
                // getCategoryCode must be non-null for intValue.
                if (messageCategory.getCategoryCode().intValue() == MessageTypeEnum.KE_FU.getCode()){
                    ActivitySkipUtil.toChatLoginActivity(getActivity());
                }else if(messageCategory.getCategoryCode().intValue() == MessageTypeEnum.XI_TONG.getCode()){
                    ActivitySkipUtil.toMessageActivity(getActivity());
                }
            }
        });

        rvMessageCategory.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessageCategory.setNestedScrollingEnabled(true);
        rvMessageCategory.setAdapter(messageCategoryAdapter);

    }


    @Override
    protected void doRefresh(){
        // Only switches the page state to EmptyPageEnum.SUCCSS; nothing is reloaded.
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
    public void setEntity(MessageCategory entity) {

    }

    @Override
    public void setListData(List<MessageCategory> dataList) {

    }

    @Override
    public void refreshComplete(boolean hasData) {

    }

    private void initData(){

    }


}
