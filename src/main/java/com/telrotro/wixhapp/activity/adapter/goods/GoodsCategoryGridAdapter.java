/*
 * Shows one category's children as toggle buttons in a grid and, after any tap, leaves at most one
 * of them checked, storing the state in each GoodsCategory's checked flag. getView sets each
 * button's text and checked state from its item. The click handler rewrites the flags across the
 * whole list and then calls notifyDataSetChanged, so every button is rebound from those flags.
 */
package com.telrotro.wixhapp.activity.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ToggleButton;

import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.AreaInfo;
import com.telrotro.wixhapp.entity.goods.GoodsCategory;

import java.util.List;

public class GoodsCategoryGridAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<GoodsCategory> goodsCategoryList;

    public GoodsCategoryGridAdapter(Context context, List<GoodsCategory> goodsCategoryList){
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
        // Recycled cells reuse the ViewHolder from the tag, so setChecked and setOnClickListener
        // below must run on every bind to replace the previous item's state and handler.
        if(view == null){
            view= layoutInflater.inflate(R.layout.layout_goods_category_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.toggleButton = view.findViewById(R.id.toggle_button);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }

        final GoodsCategory categoryInfo = goodsCategoryList.get(position);
        viewHolder.toggleButton.setText(categoryInfo.getCategoryName());
        final boolean isChecked = categoryInfo.isChecked();
        viewHolder.toggleButton.setChecked(isChecked);

        // The new state is the opposite of the flag captured at bind time, not of the button's own
        // toggled state. With children A, B and C and A checked, tapping A clears all three, while
        // tapping B leaves only B checked.
        viewHolder.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for(int i = 0; i < goodsCategoryList.size(); i++){
                    goodsCategoryList.get(i).setChecked(false);
                }
                categoryInfo.setChecked(!isChecked);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {

        ToggleButton toggleButton;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, AreaInfo areaInfo, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
