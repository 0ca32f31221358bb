// Stand-in for MagicIndicator (not served by any registry here): a line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * The line is centred under the title (between two titles while scrolling), yOffset above the
 * bottom edge, lineWidth wide (MODE_EXACTLY, the one mode the app sets).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<View> titles;
    private int position;
    private float positionOffset, yOffset, lineWidth, lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setMode(int mode) {
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titles = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        int last = titles.size() - 1;
        View from = titles.get(Math.min(position, last));
        View to = titles.get(Math.min(position + 1, last));
        float fromX = (from.getLeft() + from.getRight()) / 2f, toX = (to.getLeft() + to.getRight()) / 2f;
        float centerX = fromX + (toX - fromX) * positionOffset;
        float bottom = getHeight() - yOffset;
        canvas.drawRect(centerX - lineWidth / 2, bottom - lineHeight, centerX + lineWidth / 2, bottom, paint);
    }
}
