// Stand-in for youth Banner 1.4 (not served by any registry here): a pager of images drawn by the given ImageLoader, with autoplay, a dot or number indicator and taps reported by index.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Configure with the setters, then start(); update replaces the images. Autoplay moves to the next
 * page every 2 seconds, from the last back to the first.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager pager;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), images.get(position), imageView);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout reads attrs here; youth Banner also reads its own XML attributes (delay
     * time, indicator size and so on), and this stub reads none of them.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            // A transformer class that cannot be instantiated throws here, whereas youth Banner
            // logs the error and goes on without the animation.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike youth Banner, whose start() also begins autoplay by default, this only attaches the
     * adapter, so pages turn by themselves only after startAutoPlay().
     */
    public Banner start() {
        pager.setAdapter(adapter);
        return this;
    }

    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        invalidate();
    }

    /** The styles in use show no titles, so only the images change. */
    public void update(List<?> imageUrls, List<String> titles) {
        update(imageUrls);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlay);
        handler.postDelayed(autoPlay, DELAY_TIME);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size(), current = pager.getCurrentItem();
        float density = getResources().getDisplayMetrics().density;
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1) {
            float gap = 12 * density, x = (getWidth() - (count - 1) * gap) / 2, y = getHeight() - 10 * density;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
                canvas.drawCircle(x + i * gap, y, 3 * density, paint);
            }
        } else if (bannerStyle == BannerConfig.NUM_INDICATOR && count > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText((current + 1) + "/" + count, getWidth() - 10 * density, getHeight() - 10 * density, paint);
        }
    }
}
