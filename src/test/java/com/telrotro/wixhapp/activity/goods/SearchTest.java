/*
 * Runs the search screen and the results screen with READ_PHONE_STATE granted before each test.
 * The first test checks that an empty search only shows a toast. It then checks that a searched
 * key opens results, that the key shows in the history of a new search screen, and that deleting
 * the history empties both the store and the list. The second test pages results for 主持人, checks
 * that every name contains the key, and checks that a new search replaces the list.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen's history and the results screen, with this device's id granted.
 */
public class SearchTest extends AppTestSupport {

    @Before
    public void grantPhoneState() {
        // Granted before each test, so every screen starts with the permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void searchAddsItsKeyToTheHistoryAndClearingEmptiesIt() {
        SearchAct search = start(SearchAct.class);
        // With the field empty, the tap shows 请输入关键字.
        click(search, R.id.btn_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.tv_search)).setText("钻戒");
        click(search, R.id.btn_search);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultAct.class.getName(), next.getComponent().getClassName());
        SearchResultAct result = start(SearchResultAct.class, next);
        waitUntil(() -> names(result.findViewById(R.id.rv_search_result)).contains("经典六爪钻戒"));

        // A new search screen loads the history again, so 钻戒 must have been stored by the earlier
        // search.
        SearchAct again = start(SearchAct.class);
        waitUntil(() -> rows(again.findViewById(R.id.rv_search_record), R.id.tv_search_key).equals(list("钻戒")));
        click(again, R.id.tv_delete_search_key);
        clickText("确定");
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the delete must empty the stored keys and the shown history.
        assertEquals(0, server.store().list("searchKeys").size());
        assertEquals(0, rows(again.findViewById(R.id.rv_search_record), R.id.tv_search_key).size());
    }

    @Test
    public void resultsHoldOnlyMatchingGoodsAndLoadMoreBringsPageTwo() {
        SearchResultAct result = start(SearchResultAct.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultAct.class).putExtra("SEARCH_KEY", "主持人"));
        RecyclerView list = result.findViewById(R.id.rv_search_result);
        // The first page holds five results, and load-more brings it to seven.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        pullUp(result.findViewById(R.id.smart_refresh_layout));
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        for (String name : names(list)) {
            // The name is also the assert message, so a failure names the goods that does not
            // match.
            assertTrue(name, name.contains("主持人"));
        }

        ((EditText) result.findViewById(R.id.tv_search)).setText("婚车");
        click(result, R.id.btn_search);
        // A new key reloads from the first page: five rows, the first containing 婚车.
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && names(list).get(0).contains("婚车"));
        assertFalse(names(list).toString().contains("主持人"));
    }
}
