package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J7 and J8: the search screen's history and the results screen, with this device's id granted.
 */
public class SearchTest extends AppTestSupport {

    @Before
    public void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void searchAddsItsKeyToTheHistoryAndClearingEmptiesIt() {
        SearchAct search = start(SearchAct.class);
        click(search, R.id.btn_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.tv_search)).setText("钻戒");
        click(search, R.id.btn_search);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultAct.class.getName(), next.getComponent().getClassName());
        SearchResultAct result = start(SearchResultAct.class, next);
        waitUntil(() -> texts(result.findViewById(R.id.rv_search_result)).contains("经典六爪钻戒"));

        SearchAct again = start(SearchAct.class);
        waitUntil(() -> texts(again.findViewById(R.id.rv_search_record)).equals(list("钻戒")));
        click(again, R.id.tv_delete_search_key);
        View confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store().list("searchKeys").size());
        assertEquals(0, texts(again.findViewById(R.id.rv_search_record)).size());
    }

    @Test
    public void resultsHoldOnlyMatchingGoodsAndLoadMoreBringsPageTwo() {
        SearchResultAct result = start(SearchResultAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultAct.class).putExtra("SEARCH_KEY", "主持人"));
        RecyclerView list = result.findViewById(R.id.rv_search_result);
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        pullUp(result.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        for (String name : names(list)) {
            assertTrue(name, name.contains("主持人"));
        }

        ((EditText) result.findViewById(R.id.tv_search)).setText("婚车");
        click(result, R.id.btn_search);
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && names(list).get(0).contains("婚车"));
        assertFalse(names(list).toString().contains("主持人"));
    }

    /** Every text shown in the views under root, in order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The text under textId of every row of a list, each row bound as it would be shown. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    static List<String> names(RecyclerView list) {
        return rows(list, R.id.tv_goods_name);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger scrolling the refresh layout's content to its end, then dragging it up and letting go. */
    static void pullUp(ViewGroup layout) {
        for (View content = layout.getChildAt(0); content.canScrollVertically(1); idle()) {
            content.scrollBy(0, 500);
        }
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 100},
                {MotionEvent.ACTION_MOVE, y - 600}, {MotionEvent.ACTION_UP, y - 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
        }
        idle();
    }

    static List<String> list(String... items) {
        return java.util.Arrays.asList(items);
    }

    /** Clicks the view or the nearest ancestor that listens for clicks. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
