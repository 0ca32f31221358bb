/*
 * Search entry screen: the user types a keyword or taps a past search, and either way the app
 * opens the search result screen and closes this one. Past searches are loaded through the
 * presenter keyed by a device id, which is known only after the phone-state permission callback,
 * so loading starts there rather than in onCreate. searchRecordList is shared with the adapter:
 * setListData refills it in place and the clear action empties it, and each change is followed by
 * notifyDataSetChanged. Clearing also asks the presenter to delete the stored keys, and
 * deleteSearchKey reports success with a toast.
 */
package com.telrotro.wixhapp.activity.goods;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.activity.adapter.goods.SearchRecordAdapter;
import com.telrotro.wixhapp.contact.goods.SearchContact;
import com.telrotro.wixhapp.entity.goods.SearchRecord;
import com.telrotro.wixhapp.presenter.goods.SearchPresenter;
import com.telrotro.wixhapp.utils.ActivitySkipUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SearchAct extends BaseActivity<SearchContact.presenter, SearchRecord> implements SearchContact.view {

    @BindView(R.id.btn_home)
    ImageButton btnHome;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_delete_search_key)
    TextView tvDeleteSearchKey;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rv_search_record)
    RecyclerView rvSearchRecord;
    private SearchRecordAdapter searchRecordAdapter;
    /**
     * The same list instance the adapter was given. It must be changed in place and never
     * reassigned, or the adapter and the item click handler would read different data.
     */
    List<SearchRecord> searchRecordList = new ArrayList<>();

    /**
     * Request parameters for the presenter; it holds only "deviceId", which the permission
     * callback fills in.
     */
    Dto<String, Object> pDto = new BaseDto<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission result arrives after onCreate returns, so the adapter that setUpView
        // creates already exists when loaded data reaches setListData.
        initParams();
        setUpView();
    }

    private void setUpView() {
        initToolBar();
        initSearchRecord();

    }

    private void initToolBar() {
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });


        // Focus is taken and the keyboard forced visible so typing can start at once.
        tvSearch.setFocusable(true);
        tvSearch.setFocusableInTouchMode(true);
        tvSearch.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the typed text is used. After a successful hand-off this screen finishes,
                // so it is not left behind the result screen.
                String searchKey = tvSearch.getText().toString();
                if(CoreUtils.isNotEmpty(searchKey)){
                    ActivitySkipUtil.toSearchResultAct(SearchAct.this,searchKey);
                    SearchAct.this.finish();
                }else {
                    showToast("请输入关键字");
                }
            }
        });

        tvDeleteSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog. Confirm empties the local list before sending
                // the delete request, so the list shows empty whatever the request's result.
                new QMUIDialog.MessageDialogBuilder(SearchAct.this.mContext)
                        .setTitle("提示")
                        .setMessage("确认要清空吗？")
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
                                searchRecordList.clear();
                                searchRecordAdapter.notifyDataSetChanged();
                                // The cast expects the String that a permission callback left
                                // under "deviceId".
                                presenter.deleteSearchKey((String) pDto.get("deviceId"),"");
                            }
                        })
                        .show();
            }
        });
    }


    private void initSearchRecord() {
        // The adapter receives searchRecordList itself, which is why later updates change that
        // list and then notify.
        searchRecordAdapter = new SearchRecordAdapter(R.layout.search_record_item, mContext, searchRecordList);
        searchRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, which matches what the adapter shows as long
                // as every change is followed by a notify.
                SearchRecord searchRecord  = searchRecordList.get(position);
                ActivitySkipUtil.toSearchResultAct(SearchAct.this,searchRecord.getSearchKey());
                SearchAct.this.finish();
            }
        });
        rvSearchRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchRecord.setNestedScrollingEnabled(true);
        rvSearchRecord.setAdapter(searchRecordAdapter);

    }

    /**
     * Sends pDto as it stands, so it must run after "deviceId" has been put; both permission
     * callbacks call it.
     */
    private void initData(){
        presenter.getListData(pDto);
    }


    /**
     * Requests READ_PHONE_STATE. On grant the device id is stored; on denial "deviceId" is set to
     * "" and a notice is shown. Either callback leaves a String under that key and then loads the
     * history (the callbacks come after onCreate).
     */
    private void initParams() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        pDto.put("deviceId", CoreUtils.getDeviceId(mContext));
                        initData();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        pDto.put("deviceId", "");
                        showToast("您未授权");
                        initData();
                    }
                })
                .start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public SearchContact.presenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public int bindView() {
        return R.layout.search_act;
    }

    @Override
    public void setEntity(SearchRecord searchRecord) {

    }

    @Override
    public void setListData(List<SearchRecord> data) {
        // Clears and refills the list rather than replacing it, which keeps the adapter's
        // reference valid. data must not be null, since addAll would throw.
        searchRecordList.clear();
        searchRecordList.addAll(data);
        searchRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSearchKey() {
        // Only reports success; the list was already emptied when the user confirmed.
        showToast("删除成功");
    }

    @Override
    public void refreshComplete(boolean hasMore) {

    }

}
