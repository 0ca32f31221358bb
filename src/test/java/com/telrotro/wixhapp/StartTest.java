/*
 * Runs in native graphics mode so the log-in screen can really be drawn into a PNG. The first test
 * checks that the pager holds the home, message and mine fragments in that order and that clicking
 * the third tab selects it. With no token stored, MainActivity must have started LoginAct, whose
 * intent is launched and saved as a picture. The second test stores a token with login() and
 * drains every started intent to make sure none opens the log-in screen.
 */
package com.telrotro.wixhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telrotro.wixhapp.activity.core.LoginAct;
import com.telrotro.wixhapp.fragment.HomeFragment;
import com.telrotro.wixhapp.fragment.MessageFragment;
import com.telrotro.wixhapp.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: the launcher opens with its three tabs and, with no token stored,
 * the log-in screen, whose picture is saved to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestSupport {

    @Test
    public void startsWithThreeTabsAndOpensLogInWithoutToken() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // getItem is called directly on the adapter, so the classes are checked without the pager
        // having to show those pages.
        assertEquals(HomeFragment.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
        assertEquals(MessageFragment.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getClass());
        assertEquals(MyFragment.class, ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getClass());
        LinearLayout tabBar = main.findViewById(R.id.ll_tab_bar);
        assertEquals("我的", ((TextView) tabBar.getChildAt(2)).getText().toString());
        tabBar.getChildAt(2).performClick();
        // Index 2 is the third tab, the same child that was clicked in the tab bar.
        assertEquals(2, pager.getCurrentItem());

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        save(start(LoginAct.class, next), new File("target/start.png"));
    }

    @Test
    public void staysOnTheTabsWithToken() {
        login();
        MainActivity main = start(MainActivity.class);
        // The loop pops intents until none is left, so a log-in screen started after some other
        // screen still fails the test.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 measure followed by a layout fixes the picture's size, and draw
        // then paints the whole window tree into a bitmap of the same size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality argument of 100 has no effect, and try-with-resources
        // closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
