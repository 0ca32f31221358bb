/*
 * Single-choice list panel for the filter bar: it shows a title row above a ListView of items that
 * carry their own selected flag. Picking an item clears every flag and sets it on that item,
 * copies its title onto the toggle button, closes the popup through the bar found in the button's
 * tag, stores the item and calls the item listener. Clicking the title instead clears the choice
 * and restores the title text. create() must be called to attach the adapter before the list is
 * shown or the title is clicked, and the view must have gone through
 * ExpandSelectView.addSelectView so the bar tag exists.
 */
package com.telrotro.core.views.expandselectview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrotro.wixhapp.R;

import java.util.List;

public class SimpleSelectView<T extends SimpleItem> extends BaseSelectView{

    private TextView tvListTitle;
    private ListView lvSelectList;
    private T selectedItem;
    private OnItemClickListener<T> onItemClickListener;
    private OnTitleClickListener onTitleClickListener;
    private List<T> selectItemList;
    private SimpleSelectAdapter simpleSelectAdapter;
    /**
     * Layout inflated into this view; it must contain list_title and select_list.
     */
    private int mLayoutResId = R.layout.select_simple_list;

    public SimpleSelectView(Context context) {
        this(context,null);
    }
    /**
     * The one-argument constructor leaves the list null, so setSelectItemList must supply one
     * before create().
     */
    public SimpleSelectView(Context context,List<T> selectItemList) {
        this(context, selectItemList,null);
    }

    public SimpleSelectView(Context context, List<T> selectItemList, AttributeSet attrs) {
        this(context, selectItemList, attrs,0);
    }

    public SimpleSelectView(Context context, List<T> selectItemList, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.selectItemList = selectItemList;
        setOrientation(LinearLayout.VERTICAL);

        initViews(context,attrs);
    }
    /**初始化*/
    private void initViews(Context context, AttributeSet attrs)
    {
        handleTypedArray(context,attrs);
        // attachToRoot is true, so the list layout becomes a child of this view and the returned
        // view is this view, which findViewById then searches.
        View view = layoutInflater.inflate(mLayoutResId, this, true);
        tvListTitle = view.findViewById(R.id.list_title);
        lvSelectList = view.findViewById(R.id.select_list);
        //设置列表标题点击事件
        tvListTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置当前按钮的文字未标题
                setToggleButtonText(getViewTitle());
                // This tag is set by ExpandSelectView.addSelectView; before that the lookup yields
                // null.
                ExpandSelectView expandSelectView = (ExpandSelectView) getToggleButton().getTag(R.id.tag_expand_select_view);
                //设置popupwindow点击后消失
                expandSelectView.notButtonClickDismiss();

                //设置列表中之前设置的选中状态为未选中
                for(int i=0;i<selectItemList.size();i++){
                    selectItemList.get(i).setSelected(false);
                }
                //刷新适配器
                simpleSelectAdapter.notifyDataSetChanged();
                //清空当前选择的item
                setSelectedItem(null);


                // Called last, after the choice is cleared, so getSelectedItem returns null inside
                // the callback.
                if(onTitleClickListener!=null){
                    onTitleClickListener.onItemClick(v);
                }
            }
        });
    }

    /**处理自定义属性*/
    private void handleTypedArray(Context context,AttributeSet attrs){
    }

    @Override
    public void setViewTitleAndDrawable(String viewTitle, int viewDrawable) {
        super.setViewTitleAndDrawable(viewTitle, viewDrawable);
        // tvListTitle is assigned in the constructor, so the list header shows the same title as
        // the button.
        tvListTitle.setText(viewTitle);
    }

    public void setSelectItemList(List<T> selectItemList) {
        // Only the reference changes; the adapter reads this field on each call, so the new list
        // shows after its next refresh.
        this.selectItemList = selectItemList;
    }

    public T getSelectedItem() {
        return selectedItem;
    }
    private void setSelectedItem(T selectedItem){
        this.selectedItem = selectedItem;
    }


    /**创建simpleSelectView*/
    public SimpleSelectView create(){
        simpleSelectAdapter = new SimpleSelectAdapter(mContext);
        lvSelectList.setAdapter(simpleSelectAdapter);
        return this;
    }

    class SimpleSelectAdapter extends BaseAdapter{

        private LayoutInflater layoutInflater;

        public SimpleSelectAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return selectItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return selectItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // Rows are recycled: the holder is built once per new row and reused afterwards, so
            // visibility and color below are set on both branches to clear a reused row's old
            // state.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.select_simple_item, null);
                holder = new ViewHolder();
                holder.ivItemImage = convertView.findViewById(R.id.iv_item_image);
                holder.tvItemTitle = convertView.findViewById(R.id.tv_item_title);
                holder.ivChoosedImage = convertView.findViewById(R.id.iv_choosed_image);
                holder.llSimpleItem = convertView.findViewById(R.id.ll_simple_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final T simpleItem = selectItemList.get(position);
            boolean selected = simpleItem.isSelected();
            int choosedImage = getChoosedImage();
            int itemDrawable = simpleItem.getItemIcon();
            // The check image is only replaced when an id above zero is set; otherwise the row
            // keeps whatever image it already shows.
            if(choosedImage>0){
                holder.ivChoosedImage.setImageResource(getChoosedImage());
            }
            if(itemDrawable>0){
                holder.ivItemImage.setImageResource(itemDrawable);
                holder.ivItemImage.setVisibility(VISIBLE);
            }else {
                holder.ivItemImage.setVisibility(GONE);
            }
            holder.tvItemTitle.setText(simpleItem.getItemTitle());
            // Selected rows use choosedColor and show the check image, and others use normalColor
            // and hide it; with one selected item of three, only that row shows the check.
            if(!selected){
                holder.ivItemImage.setSelected(false);
                holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext,getNormalColor()));
                holder.ivChoosedImage.setVisibility(GONE);
            }else {
                holder.ivItemImage.setSelected(true);
                holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext,getChoosedColor()));
                holder.ivChoosedImage.setVisibility(VISIBLE);
            }



            // The listener is replaced on each bind so it captures this row's current item and
            // position.
            holder.llSimpleItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    //设置列表中之前设置的选中状态为未选中
                    for(int i=0;i<selectItemList.size();i++){
                        // Clearing every flag before setting this one keeps at most one item
                        // selected.
                        selectItemList.get(i).setSelected(false);
                    }
                    //设置当前项选中
                    simpleItem.setSelected(true);
                    //刷新适配器
                    notifyDataSetChanged();
                    //设置当前按钮的文字未item的标题
                    setToggleButtonText(simpleItem.getItemTitle());
                    ExpandSelectView expandSelectView = (ExpandSelectView) getToggleButton().getTag(R.id.tag_expand_select_view);
                    //设置popupwindow点击后消失
                    expandSelectView.notButtonClickDismiss();

                    //记录当前选中的项
                    setSelectedItem(simpleItem);

                    // Runs after the popup is closed and selectedItem updated, so getSelectedItem
                    // already returns this item inside the callback.
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(v,simpleItem,position);
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * Caches a row's child views in the row's tag so getView avoids repeated findViewById.
     */
    class ViewHolder{
        ImageView ivItemImage;
        TextView tvItemTitle;
        ImageView ivChoosedImage;
        LinearLayout llSimpleItem;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    public interface OnItemClickListener<T extends SimpleItem>{
        void onItemClick(View itemView, T item, int position);
    }
    public interface OnTitleClickListener{
        void onItemClick(View titleView);
    }

}
