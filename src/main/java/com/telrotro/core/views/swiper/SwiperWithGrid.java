/*
 * Splits a list of entities into pages of totalRow rows by countPerRow columns, shows each page as
 * a GridFormView in a swipeable pager, and keeps a row of dot indicators in step with the selected
 * page. Callers run setSwiperItem, then start, then setOnItemClickListener: start builds the grids
 * and dots from the stored page count and installs the pager adapter, and the listener only
 * reaches grids that already exist. A null or empty list gives zero pages and shows the default
 * image instead. This view is itself the pager's page-change listener and moves the selected dot
 * when the page changes.
 */
package com.telrotro.core.views.swiper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.R;

import java.util.ArrayList;
import java.util.List;

public class SwiperWithGrid<T extends ISwiperEntity> extends FrameLayout implements ViewPager.OnPageChangeListener {
    private int currentItem;
    private Context context;

    //Adapter for viewPager
    public String tag = "swiperWithGrid";
    private SwiperPagerAdapter swiperPagerAdapter;

    //define view element
    private SwiperViewPager viewPager;
    private ImageView ivDefaultImage;
    private LinearLayout llIndicator;

    //define list attribute data
    private List<T> swiperItemList;
    private List<GridFormView> gridViewList;
    private List<ImageView> indicatorList;
    private GridFormView.OnItemClickListener onItemClickListener;

    //define custom attribute
    private int mIndicatorSelectedResId;
    private int mIndicatorUnselectedResId;
    private int mLayoutResId;

    //define param
    private int lastPosition = 1;
    private int totalRow;
    private int countPerRow;
    /**
     * Set in setSwiperItem to the ceiling of item count over items per page; the grid list, the
     * dots and the pager count are all built from it.
     */
    private int totalPage;

    public SwiperWithGrid(Context context) {
        this(context, null);
    }

    public SwiperWithGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwiperWithGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        swiperItemList = new ArrayList<>();
        gridViewList = new ArrayList<>();
        indicatorList = new ArrayList<>();

        totalRow = SwiperConfig.DEFAULT_TOTAL_ROW;
        countPerRow = SwiperConfig.DEFAULT_COUNT_PER_ROW;
        totalPage = SwiperConfig.DEFAULT_TOTAL_PAGE;

        // Assigned before initViews because the inflation there reads it; the indicator drawables
        // may be replaced by XML attributes in handleTypedArray.
        mLayoutResId = R.layout.swiper_with_grid;
        mIndicatorSelectedResId = R.drawable.gray_radius;
        mIndicatorUnselectedResId = R.drawable.white_radius;

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        handleTypedArray(context, attrs);

        LayoutInflater myInflater = LayoutInflater.from(context);
        // Inflated with this view as parent and attached, so the pager, default image and
        // indicator row become children of this frame.
        View myView = myInflater.inflate(mLayoutResId, this, true);
        //find viewPager form layout
        viewPager = (SwiperViewPager) myView.findViewById(R.id.view_pager);
        //find default image form layout
        ivDefaultImage = (ImageView) myView.findViewById(R.id.default_image);
        //find LinerLayout form layout
        llIndicator = (LinearLayout) myView.findViewById(R.id.circle_indicator);
    }

    private void handleTypedArray(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwiperWithGrid);
        // The defaults, also set in the constructor for a view made in code, apply when the
        // attribute is unset.
        mIndicatorSelectedResId = typedArray.getResourceId(R.styleable.SwiperWithGrid_indicator_drawable_selected, R.drawable.gray_radius);
        mIndicatorUnselectedResId = typedArray.getResourceId(R.styleable.SwiperWithGrid_indicator_drawable_unselected, R.drawable.white_radius);

        typedArray.recycle();
    }

    private void createPage(List<T> swiperItemList) {
        // Cleared first so that running this again does not keep the old grids in front.
        gridViewList.clear();
        if (swiperItemList != null && swiperItemList.size() > 0) {
            ivDefaultImage.setVisibility(View.GONE);
        } else {
            ivDefaultImage.setVisibility(View.VISIBLE);
            return;
        }
        // Example: 23 items in pages of 2 rows of 5 give 3 pages with ranges 0 to 10, 10 to 20 and
        // 20 to 23, the last end clamped to the list size.
        for (int i = 0; i < totalPage; i++) {
            GridFormView gridFormView = new GridFormView(context);
            int fromIndex = i * totalRow * countPerRow;
            int toIndex = (i + 1) * totalRow * countPerRow;
            if (toIndex > swiperItemList.size()) {
                toIndex = swiperItemList.size();
            }
            // subList returns views backed by the caller's list, not copies, so each grid reads
            // that list's items directly.
            gridFormView.setSwiperItemList(swiperItemList.subList(fromIndex, toIndex), countPerRow, totalRow, i);
            gridFormView.create();
            gridViewList.add(gridFormView);
        }
    }

    private void createIndicator() {
        indicatorList.clear();
        llIndicator.removeAllViews();
        // One 4dp dot per page with 4dp side margins; the first starts selected, matching the
        // pager opening on page 0.
        for (int i = 0; i < totalPage; i++) {
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(CoreUtils.dipToPix1els(4, context), CoreUtils.dipToPix1els(4, context));
            layoutParam.leftMargin = CoreUtils.dipToPix1els(4, context);
            layoutParam.rightMargin = CoreUtils.dipToPix1els(4, context);

            if (i == 0)
                imageView.setImageResource(mIndicatorSelectedResId);
            else
                imageView.setImageResource(mIndicatorUnselectedResId);
            indicatorList.add(imageView);
            llIndicator.addView(imageView, layoutParam);
        }
    }

    private void initViewPager() {
        // Reset so that the first page change clears dot 0, which createIndicator marked as
        // selected.
        currentItem = 0;
        lastPosition = 1;
        // The adapter and the page listener are created together, so the listener is registered at
        // most once. With an empty list the pager gets a null adapter, or the one it had, now with
        // no pages.
        if (swiperPagerAdapter == null && swiperItemList != null && swiperItemList.size() > 0) {
            swiperPagerAdapter = new SwiperPagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        viewPager.setAdapter(swiperPagerAdapter);
        viewPager.setFocusable(true);
        viewPager.setScanScroll(true);
        viewPager.setCurrentItem(0);
    }

    class SwiperPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Must match the size of gridViewList, which createPage builds from the same
            // totalPage.
            return totalPage;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the prebuilt grids, reused as they scroll in and out; destroyItem removes
            // each one from the container before it can be added again.
            GridFormView gridFormView = gridViewList.get(position);
            container.addView(gridFormView);
            return gridFormView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        currentItem = position;
        // Change Image Color when product image slide to the left or right
        indicatorList.get(((lastPosition - 1) + totalPage) % totalPage).setImageResource(mIndicatorUnselectedResId);
        indicatorList.get((position + totalPage) % totalPage).setImageResource(mIndicatorSelectedResId);

        lastPosition = position + 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only grids that already exist receive the listener; start rebuilds the grids, so this has to
     * be called again after each start.
     */
    public void setOnItemClickListener(GridFormView.OnItemClickListener<T> onItemClickListener) {
        for (int i = 0; i < gridViewList.size(); i++) {
            gridViewList.get(i).setOnItemClickListener(onItemClickListener);
        }
    }

    public SwiperWithGrid setSwiperItem(List<T> swiperItemList, int countPerRow, int totalRow) {
        this.swiperItemList = swiperItemList;
        this.countPerRow = countPerRow;
        this.totalRow = totalRow;
        // A null or empty list has no pages.
        totalPage = 0;
        if (swiperItemList != null && swiperItemList.size() > 0) {
            // Cast to double so the division keeps its fraction for Math.ceil; 23 items at 10 per
            // page give 2.3, which rounds up to 3 pages.
            double toTalPageDecimal = swiperItemList.size() / (double) (this.totalRow * this.countPerRow);
            totalPage = (int) Math.ceil(toTalPageDecimal);
        }
        return this;
    }

    public SwiperWithGrid setSwiperItem(List<T> swiperItemList, int countPerRow) {
        // Uses the default of 2 rows per page.
        return setSwiperItem(swiperItemList, countPerRow, SwiperConfig.DEFAULT_TOTAL_ROW);
    }

    public SwiperWithGrid setSwiperItem(List<T> swiperItemList) {
        // Uses the defaults of 5 items per row and 2 rows per page.
        return setSwiperItem(swiperItemList, SwiperConfig.DEFAULT_COUNT_PER_ROW);
    }

    /**
     * The order matters: the adapter shows the grids built by createPage, and the dots must exist
     * before the pager can report a page change.
     */
    public SwiperWithGrid start() {
        createPage(swiperItemList);
        createIndicator();
        initViewPager();
        return this;
    }
}
