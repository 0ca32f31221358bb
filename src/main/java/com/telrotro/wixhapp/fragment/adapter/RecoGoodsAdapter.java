/*
 * A ListView/GridView adapter over a list of recommended goods that shows only each item's image.
 * It reuses rows through a tag-held ViewHolder, and it forwards a tap on a row to a listener as
 * the goods item plus its position.
 */
package com.telrotro.wixhapp.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.GoodsInfo;

import java.util.List;

public class RecoGoodsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Kept as the reference passed in, not copied. getCount, getItem and getView all read it live.
     */
    private List<GoodsInfo> recoGoodsList;

    public RecoGoodsAdapter(Context context, List<GoodsInfo> recoGoodsList) {
        this.context = context;
        this.recoGoodsList = recoGoodsList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recoGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return recoGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when the list is reordered.
        return position;
    }


    /**
     * A row layout is inflated and its views looked up only when no recycled convertView is given.
     * A recycled row takes its cached ViewHolder from the tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 1.加载布局
        // 2.获取数据
        // 3.将数据和控件绑定
        ViewHolder viewHolder;

        final GoodsInfo goodsInfo = recoGoodsList.get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fragment_home_recom_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.ivMainImage = convertView.findViewById(R.id.iv_main_image);
            viewHolder.llRecoGoods = convertView.findViewById(R.id.ll_reco_goods);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loads the image with the GlideUtils options for this context and the value 5.
        Glide.with(context).load(goodsInfo.getImageUrl())
                .apply(GlideUtils.getRadioOptions(context, 5))
                .into(viewHolder.ivMainImage);

        // The listener is replaced on every bind, so a recycled row reports its current item and
        // position, not the ones from when it was inflated.
        viewHolder.llRecoGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called before the user taps a row.
                onItemClickListener.onItemClick(v, goodsInfo,position);
            }
        });

        return convertView;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The callback receives the tapped view, the goods item and its position in recoGoodsList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, GoodsInfo goodsInfo, int position);
    }

    /**
     * Caches the two looked-up views in the row tag, so findViewById runs only once per inflated
     * row.
     */
    class ViewHolder {
        ImageView ivMainImage;
        LinearLayout llRecoGoods;
    }
}
