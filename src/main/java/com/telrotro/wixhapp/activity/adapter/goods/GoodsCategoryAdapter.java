/*
 * Lists top-level goods categories, each row showing the category name above a grid of its child
 * categories. getView binds the name and gives the row's CustomGridView a fresh
 * GoodsCategoryGridAdapter over goodsCategory.getChildList(). Which child is checked is therefore
 * kept in the child GoodsCategory objects rather than in views, and it survives rows being
 * recycled or rebuilt. A selection within one grid does not clear selections in other categories'
 * grids.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrotro.core.views.CustomGridView;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;

import java.util.List;

public class GoodsCategoryAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<GoodsCategory> goodsCategoryList;

    public GoodsCategoryAdapter(Context context, List<GoodsCategory> goodsCategoryList){
        this.context = context;
        this.goodsCategoryList = goodsCategoryList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goodsCategoryList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodsCategoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A null view means there is no row to recycle. Otherwise the ViewHolder kept in the
        // view's tag saves repeated findViewById calls.
        if(view == null){
            view = layoutInflater.inflate(R.layout.layout_goods_category_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCategoryName = view.findViewById(R.id.tv_category_name);
            viewHolder.gvGoodsCategory = view.findViewById(R.id.gv_goods_category);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        GoodsCategory goodsCategory = goodsCategoryList.get(position);
        viewHolder.tvCategoryName.setText(goodsCategory.getCategoryName());

        // A new grid adapter is made on every bind, because a recycled row may now show a
        // different category. Keeping the old one would leave the previous category's children in
        // the grid.
        GoodsCategoryGridAdapter goodsCategoryGridAdapter = new GoodsCategoryGridAdapter(context, goodsCategory.getChildList());
        viewHolder.gvGoodsCategory.setAdapter(goodsCategoryGridAdapter);

        return view;
    }

    class ViewHolder {

        TextView tvCategoryName;

        CustomGridView gvGoodsCategory;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, AreaInfo areaInfo, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
