/*
 * Shows a paged list of GoodsLove entries filtered by loveType, with pull-to-refresh and
 * load-more. A long press opens a bottom sheet that can delete an entry. onCreate puts loveType
 * into the query pDto. onActivityCreated picks the row layout, wires the refresh layout and
 * requests page 1. setListData appends pages and advances pageNum. The delete path records the
 * pressed item in deleteLove, asks the presenter to delete it by id, and afterDelete removes that
 * item from goodsLoveList.
 */
package com.telrotro.wixhapp.fragment.goods;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telrotro.core.base.mvpbase.baseImpl.BaseFragment;
import com.telrotro.core.ccl.Dto;
import com.telrotro.core.ccl.impl.BaseDto;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.contact.goods.GoodsLoveContact;
import com.telrotro.wixhapp.entity.enums.EmptyPageEnum;
import com.telrotro.wixhapp.entity.enums.LoveTypeEnum;
import com.telrotro.wixhapp.entity.goods.GoodsLove;
import com.telrotro.wixhapp.fragment.adapter.goods.GoodsLoveAdapter;
import com.telrotro.wixhapp.presenter.goods.GoodsLovePresenter;

import java.util.ArrayList;
import java.util.List;

public class GoodsLoveFrg extends BaseFragment<GoodsLoveContact.presenter, GoodsLove> implements GoodsLoveContact.view {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_goods_love_list)
    RecyclerView rvGoodsLoveList;

    private GoodsLoveAdapter goodsLoveAdapter;
    /**
     * Backing list shared with the adapter; it is only changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    List<GoodsLove> goodsLoveList = new ArrayList<>();

    /**
     * One-based number of the next page: refreshData resets it to 1 and setListData adds one per
     * page.
     */
    private int pageNum = 1;
    /**
     * -1 until onCreate reads the argument; it chooses both the query filter and the row layout.
     */
    private int loveType = -1;
    /**
     * Holds only the loveType filter; the page number is passed separately on each call.
     */
    Dto<String, Object> pDto = new BaseDto<>();

    /**
     * Item whose delete is pending, set just before doDelete and read by afterDelete. Only one is
     * held, so a second delete started before the first completes overwrites it.
     */
    private GoodsLove deleteLove;

    /**
     * No-argument constructor the system uses on recreation; loveType comes back through the
     * restored arguments.
     */
    public GoodsLoveFrg() {
    }

    /**
     * loveType must not be null, because putting it as an int unboxes it. It is kept in the
     * arguments, which a fragment the system recreates gets back; onCreate reads it and adds it to
     * the query only when CoreUtils.isNotEmpty accepts it.
     */
    public GoodsLoveFrg(Integer loveType) {
        Bundle args = new Bundle();
        args.putInt("loveType", loveType);
        setArguments(args);
    }

    public static GoodsLoveFrg newInstance(Integer loveType) {
        return new GoodsLoveFrg(loveType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from the loveType constructor; getArguments() is otherwise null, and
        // a missing key reads as 0.
        this.loveType = getArguments().getInt("loveType");
        if (CoreUtils.isNotEmpty(loveType)) {
            pDto.put("loveType", loveType);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
        initData();
    }

    @Override
    public GoodsLovePresenter initPresenter() {
        return new GoodsLovePresenter(this);
    }

    private void initData() {

    }

    /**
     * initGoodsLoveList must run before refreshData, because refreshData notifies the adapter that
     * initGoodsLoveList creates.
     */
    private void setUpView() {
        initRefresh();
        initGoodsLoveList();
        refreshData();
    }

    private void initRefresh() {
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is enabled here, and it reloads from page 1 through refreshData.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is the next page: setListData advances it when a page arrives, so a page
                // that fails is asked for again.
                presenter.getPageData(pDto, pageNum);
            }
        });
    }

    private void initGoodsLoveList() {
        // loveType must equal one of these two codes; otherwise no adapter is created and the
        // listener call below fails on null.
        if (loveType == LoveTypeEnum.SHANG_PING.getCode()) {
            goodsLoveAdapter = new GoodsLoveAdapter(R.layout.goods_love_item, mContext, goodsLoveList, loveType);
        } else if (loveType == LoveTypeEnum.AN_LI.getCode()) {
            goodsLoveAdapter = new GoodsLoveAdapter(R.layout.goods_love_case_item, mContext, goodsLoveList, loveType);
        }

        goodsLoveAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes goodsLoveList directly because the adapter shows that same
                // list.
                GoodsLove goodsLove = goodsLoveList.get(position);
                // Choices are identified by their tags, DELETE and CANCEL, not by their labels;
                // the onClick position parameter is the sheet row, not the list row.
                new QMUIBottomSheet.BottomListSheetBuilder(mContext)
                        .addItem("删除搜藏", "DELETE")
                        .addItem("取消", "CANCEL")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // The sheet closes for either choice; only DELETE does more, so
                                // CANCEL just dismisses it.
                                dialog.dismiss();
                                if ("DELETE".equals(tag)) {
                                    // The server delete uses the id captured at long-press time,
                                    // not the position; afterDelete removes this item.
                                    deleteLove = goodsLove;
                                    presenter.doDelete(goodsLove.getId());
                                }
                            }
                        })
                        .build()
                        .show();

                // Reports the long click as not consumed.
                return false;
            }
        });


        rvGoodsLoveList.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoodsLoveList.setNestedScrollingEnabled(true);
        rvGoodsLoveList.setAdapter(goodsLoveAdapter);
    }

    /**
     * Public, so the list can be reloaded from outside as well as by pull-to-refresh. It clears
     * the rows and notifies the adapter before requesting page 1, so stale rows never mix with the
     * new first page.
     */
    public void refreshData() {
        pageNum = 1;
        goodsLoveList.clear();
        goodsLoveAdapter.notifyDataSetChanged();
        presenter.getPageData(pDto, pageNum);
    }

    @Override
    protected int bindView() {
        return R.layout.goods_love_frg;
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
        // Ends the pull-to-refresh animation started by onRefresh, then either finishes load-more
        // or puts the footer into its no-more-data state.
        smartRefreshLayout.finishRefresh();
        if (moreData) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setEntity(GoodsLove entity) {

    }

    @Override
    public void setListData(List<GoodsLove> haoQueList) {
        // Appends and never replaces. Example: with two 10-item pages loaded, the list holds 20
        // rows and pageNum is 3.
        goodsLoveList.addAll(haoQueList);
        pageNum++;
        goodsLoveAdapter.notifyDataSetChanged();
    }

    /**
     * The row is removed locally instead of reloading the list. It is removed as the item deleted,
     * not by index, so rows pressed or reloaded since then stay.
     */
    @Override
    public void afterDelete() {
        showToast("删除成功");
        // List.remove changes nothing when deleteLove is no longer in the list.
        goodsLoveList.remove(deleteLove);
        goodsLoveAdapter.notifyDataSetChanged();
    }
}
