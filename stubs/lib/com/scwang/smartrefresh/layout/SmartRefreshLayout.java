// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a layout around one content view that starts a refresh on a pull down at its top and a load-more on a pull up at its bottom.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A vertical drag the content cannot scroll moves it by half the finger's distance; released past
 * the threshold it stays open with a status text and calls the listener until the matching finish
 * method. After finishLoadMoreWithNoMoreData a pull up only shows "没有更多数据了" until the next
 * finishRefresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int touchSlop;
    private final float threshold;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enableRefresh = true, enableLoadMore = true, noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY, offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        threshold = 60 * density;
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        noMoreData = false;
        return finish(REFRESHING);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(LOADING);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finish(LOADING);
    }

    private RefreshLayout finish(int finished) {
        if (state == finished) {
            state = IDLE;
            move(0);
        }
        return this;
    }

    /** Whether a drag of dy (down positive) may move the content. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        return dy > 0 ? enableRefresh && !canScroll(content, -1) : enableLoadMore && !canScroll(content, 1);
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // As the library does, the children of a view that scrolls them itself are not asked.
        if (view instanceof ViewGroup && !(view instanceof ScrollView || view instanceof AbsListView || view instanceof ScrollingView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE) {
            float dy = ev.getY() - downY;
            return Math.abs(dy) > touchSlop && canPull(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                move(canPull(dy) ? Math.max(-2 * threshold, Math.min(2 * threshold, dy / 2)) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= threshold && refreshListener != null) {
                    state = REFRESHING;
                    move(threshold);
                    refreshListener.onRefresh(this);
                } else if (offset <= -threshold && !noMoreData && loadMoreListener != null) {
                    state = LOADING;
                    move(-threshold);
                    loadMoreListener.onLoadMore(this);
                } else {
                    move(0);
                }
                return true;
        }
        return false;
    }

    /**
     * The offset is set at once with no animation, whereas the library animates the content as it
     * springs back or opens.
     */
    private void move(float to) {
        offset = to;
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(to);
        }
        invalidate();
    }

    /** Draws the status text in the gap the moved content leaves. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The library shows its status in header and footer views that it holds; this stub only
        // paints a text in the gap after the children are drawn.
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        float y;
        if (offset > 0) {
            text = state == REFRESHING ? "正在刷新..." : offset >= threshold ? "释放立即刷新" : "下拉可以刷新";
            y = offset / 2;
        } else {
            text = noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..."
                    : offset <= -threshold ? "释放立即加载" : "上拉加载更多";
            y = getHeight() + offset / 2;
        }
        canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
