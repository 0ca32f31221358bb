// Stand-in for SimpleRatingBar (not served by any registry here): a row of five tappable stars holding a rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Starts at 0. Tapping star n sets the rating to n; tapping the star that already ends the rating
 * clears it to 0. Every change is reported to the listener.
 */
public class BaseRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes are ignored, so there are always five 30dp stars starting at 0, whereas the
     * library reads the star count, size, rating and step size from attributes such as
     * srb_numStars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= NUM_STARS; i++) {
            final int stars = i;
            StarView star = new StarView(context);
            star.setOnClickListener(v -> setRating(stars == rating ? 0 : stars, true));
            addView(star, new LayoutParams(size, size));
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        for (int i = 0; i < NUM_STARS; i++) {
            ((StarView) getChildAt(i)).setFill(Math.max(0, Math.min(1, this.rating - i)));
        }
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /** A five-pointed star, grey, filled in orange from the left by the given fraction. */
    private static class StarView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        StarView(Context context) {
            super(context);
        }

        void setFill(float fill) {
            this.fill = fill;
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            path.reset();
            float r = Math.min(w, h) * 0.45f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI * i / 5 - Math.PI / 2;
                float radius = i % 2 == 0 ? r : r * 0.4f;
                float x = w / 2f + (float) (radius * Math.cos(angle)), y = h / 2f + (float) (radius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each star is drawn as a grey and an orange path, whereas the library draws the empty
            // and filled drawables it is given.
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * fill, getHeight());
            paint.setColor(0xFFFFA000);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }
}
