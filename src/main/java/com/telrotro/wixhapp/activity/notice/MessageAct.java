/*
 * Shows a paged list of MessageInfo items in a RecyclerView inside a pull-to-refresh layout.
 * onCreate wires the refresh listeners, the adapter and the home button, then requests page 1
 * through the presenter. setListData and refreshComplete are the MesageContact.view callbacks: the
 * first appends items, the second stops the refresh and load-more indicators. The adapter and this
 * activity share messageList, so every change to it here is followed by notifyDataSetChanged.
 * pageNum holds the last page requested; it is reset to 1 on refresh and advanced on each
 * load-more.
 */
package com.telrotro.wixhapp.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.notice.MesageContact;
import com.telrotro.wixhapp.entity.notice.MessageInfo;
import com.telrotro.wixhapp.fragment.adapter.MessageAdapter;
import com.telrotro.wixhapp.presenter.notice.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageAct extends BaseActivity<MesageContact.presenter, MessageInfo> implements MesageContact.view {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_home)
    ImageButton btnHome;

    /**
     * This same list object is passed to MessageAdapter; setListData appends to it and refreshData
     * clears it.
     */
    List<MessageInfo> messageList=new ArrayList<>();
    private MessageAdapter messageAdapter;
    private int pageNum = 1;


    @Override
    public void setEntity(MessageInfo mInfo) {

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    /**
     * initMessage must run before refreshData, because refreshData calls notifyDataSetChanged on
     * messageAdapter, which stays null until initMessage creates it.
     */
    private void setUpView() {
        initRefresh();
        initToolBar();
        initMessage();
        refreshData();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is advanced before the request, so the first load-more after a refresh
                // asks for page 2.
                pageNum++;
                presenter.getPageData(pDto, pageNum);
            }
        });
    }
    /**
     * Instance initializers run at construction, before onCreate, so pDto is ready when setUpView
     * triggers the first request. The same instance is reused for refresh and load-more, and
     * nothing is put into it here.
     */
    Dto<String, Object> pDto = new BaseDto<>();

    private void refreshData() {
        // Emptying the list and notifying before the request keeps stale rows from showing
        // alongside the new page 1 results.
        pageNum = 1;
        messageList.clear();
        messageAdapter.notifyDataSetChanged();
        presenter.getPageData(pDto, pageNum);
    }

    private void initMessage() {
        messageAdapter = new MessageAdapter(R.layout.message_item,mContext,messageList);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo messageInfo = messageList.get(position);

            }
        });
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setNestedScrollingEnabled(true);
        rvMessage.setAdapter(messageAdapter);
    }
    private void initToolBar(){
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public MesageContact.presenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void refreshComplete(boolean hasMoreData) {
        // finishRefresh runs on every completion, whether a pull-to-refresh or a load-more started
        // it. When hasMoreData is false, load-more switches into its no-more-data state.
        smartRefreshLayout.finishRefresh();
        if (hasMoreData) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setListData(List<MessageInfo> mList) {

        // Results are appended rather than replaced, so pages accumulate; only refreshData empties
        // the list.
        messageList.addAll(mList);
        messageAdapter.notifyDataSetChanged();
    }


    @Override
    public int bindView() {
        // The content layout for this screen, which must contain the three ids bound by
        // MessageAct_ViewBinding.
        return R.layout.message_act;
    }
}
