/*
 * Binds area entries to list rows: each row is inflated from layout_area_item or recycled, shows
 * the entry's name, and passes taps, with the entry and its position, to the listener set through
 * setOnItemClickListener.
 */
package com.telrotro.wixhapp.activity.adapter.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.util.List;

/**
 * Grid of city names; a tap hands the city to the listener.
 */
public class AreaAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private List<AreaInfo> areaList;

    private OnItemClickListener onItemClickListener;

    public AreaAdapter(Context context, List<AreaInfo> areaList) {
        this.areaList = areaList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return areaList.size();
    }

    @Override
    public Object getItem(int i) {
        return areaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids change when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row keeps its old text and click handler until the lines below overwrite
        // both.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.layout_area_item, viewGroup, false);
        }
        final AreaInfo areaInfo = areaList.get(position);
        TextView tvAreaName = view.findViewById(R.id.tv_area_name);
        tvAreaName.setText(areaInfo.getAreaName());
        // Each bind sets a new handler that captures this row's entry and position, so a view
        // recycled from row 0 to row 7 reports row 7.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were built still
                // gets taps; with none set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, areaInfo, position);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, AreaInfo areaInfo, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
