/*
 * Shows one page of swiper entities as a grid of image-and-title cells with a fixed number of
 * columns, and reports taps with the item's index in the whole list. A caller first passes the
 * page's items, column count, rows per page and page number through setSwiperItemList, then calls
 * create, which applies the grid settings and attaches an adapter over that list. The adapter
 * inflates or reuses one cell per position, loads its image with Glide and binds a click handler
 * that turns the page-local position into a global index. Measuring with an unbounded height lets
 * the grid grow to show all its rows inside a pager.
 */
package com.telrotro.core.views.swiper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telrotro.core.thirdlib.glide.GlideUtils;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;

import java.util.List;

public class GridFormView<T extends ISwiperEntity> extends GridView {
    public String tag = "gridFormView";
    private Context context;
    /**
     * Starts at the config default and is replaced by setSwiperItemList; it sets both the column
     * count and the step used to offset click indices.
     */
    private int countPerRow;

    private List<T> swiperItemList;
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Together with countPerRow and totalRow this gives the page offset: an item's global index is
     * countPerRow * totalRow * pageNumber plus its position in this grid.
     */
    private int pageNumber;
    private int totalRow;

    public interface OnItemClickListener<T extends ISwiperEntity> {
        void onItemClick(View view, T swiperEntity, int position);
    }

    public GridFormView(Context context) {
        this(context, null);
    }

    public GridFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.countPerRow = SwiperConfig.DEFAULT_COUNT_PER_ROW;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        handleTypedArray(context, attrs);
    }

    private void handleTypedArray(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridFormView);
        typedArray.recycle();
    }

    /**
     * Must follow setSwiperItemList, because the column count and the list for the adapter are
     * read here; reassigning those fields later does not reach an adapter that is already set.
     */
    public GridFormView create() {
        setProperty();
        setAdapter(new FormAdapter(context, swiperItemList));
        return this;
    }

    private void setProperty() {
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setNumColumns(countPerRow);
        setGravity(Gravity.CENTER);
        // With STRETCH_COLUMN_WIDTH and a fixed column count, this 80dp width is a base that is
        // widened or narrowed so the columns fill the row.
        setColumnWidth(CoreUtils.dipToPix1els(80, context));
        ViewGroup.LayoutParams gridParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(gridParam);
        setVerticalSpacing(CoreUtils.getDimenResource(context, zwh.views.R.dimen.activity_margin_x1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // expand to full content height so the grid does not scroll by itself
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE shifted right by
        // two is the largest size it can carry; AT_MOST then lets the grid measure every row
        // rather than a scrolling window.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    class FormAdapter extends BaseAdapter {
        private List<T> adapterList;
        private LayoutInflater layoutInflater;

        public FormAdapter(Context context, List<T> datas) {
            this.adapterList = datas;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The list given to create must not be null, since its size is read here.
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // holder keeps the item's child views
            ViewHolder holder;
            // A recycled cell already carries its holder in its tag, so child views are looked up
            // only when a cell is first inflated.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.swiper_grid_form,
                        null);
                holder = new ViewHolder();
                holder.ivItemImage = (ImageView) convertView.findViewById(R.id.iv_item_image);
                holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
                holder.llGridForm = (LinearLayout) convertView.findViewById(R.id.ll_grid_form);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final T swiperEntity = adapterList.get(position);
            Glide.with(context)
                    .load(swiperEntity.getItemImage())
                    .apply(GlideUtils.getOptions(context))
                    .into(holder.ivItemImage);
            holder.tvItemTitle.setText(swiperEntity.getItemTitle());

            // Set again on every bind because a recycled cell may now show another position; the
            // handler captures this call's entity and position.
            holder.llGridForm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 5 per row, 2 rows and page 1, position 3 gives 5 * 2 * 1 + 3 =
                    // 13, the item's index in the list the pager was given.
                    int indedx = countPerRow * totalRow * pageNumber + position;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, swiperEntity, indedx);
                    }
                }
            });

            return convertView;
        }
    }

    class ViewHolder {
        ImageView ivItemImage;
        TextView tvItemTitle;
        LinearLayout llGridForm;
    }

    /**
     * Only stores the values; create must be called afterwards for them to take effect.
     */
    public void setSwiperItemList(List<T> swiperItemList, int countPerRow, int totalRow, int pageNumber) {
        this.swiperItemList = swiperItemList;
        this.countPerRow = countPerRow;
        this.pageNumber = pageNumber;
        this.totalRow = totalRow;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
