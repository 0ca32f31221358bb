/*
 * Opens CommentAct for order 7 after login() and exercises its text check, its two rating bars and
 * its photo uploads, reading the results from the fake server's comments list. star() clicks a
 * child of a rating bar's layout. pickPhoto() answers the gallery intent with a temporary file,
 * which starts an upload. The last test holds the store's lock so that a second upload cannot
 * finish before the comment is sent.
 */
package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.goods.CommentInfo;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Commenting order 7 (待评价, goods 4) with text, two ratings and a photo from the gallery.
 */
public class CommentActTest extends AppTestSupport {

    private CommentAct open() {
        login();
        // ORDER_ID must be a long extra; the stored comment is later found under goods 4.
        return start(CommentAct.class, new Intent(RuntimeEnvironment.getApplication(), CommentAct.class).putExtra("ORDER_ID", 7L));
    }

    /** Taps the n-th star of a rating bar. */
    private static void star(Activity act, int bar, int n) {
        ((ViewGroup) act.findViewById(bar)).getChildAt(n - 1).performClick();
    }

    /** Picks one new photo from the gallery; its upload starts at once. */
    private static void pickPhoto(CommentAct act) throws Exception {
        click(act, R.id.rl_choose_image);
        clickText("从手机相册选择");
        Intent pick = shadowOf(act).getNextStartedActivity();
        // A real file in the cache directory, passed as a file URI, gives the activity bytes to
        // read without registering a content stream.
        File photo = File.createTempFile("photo", ".png", act.getCacheDir());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void emptyTextIsRefusedAndRatingsStayAtLeastOne() {
        CommentAct act = open();
        // The second star is tapped twice and the bar ends at 1, so the rating never drops below
        // one; the delta of 0 demands an exact match.
        star(act, R.id.srb_desc_level, 2);
        star(act, R.id.srb_desc_level, 2);
        assertEquals(1, ((BaseRatingBar) act.findViewById(R.id.srb_desc_level)).getRating(), 0);
        click(act, R.id.btn_comment);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The store still holds only its five existing comments, so the refused comment was never
        // sent.
        assertEquals(5, server.store().list("comments").size());
    }

    @Test
    public void storesTheCommentWithPhotoAndShowsItOnTheGoods() throws Exception {
        grantPhotoPermissions();
        CommentAct act = open();
        ((TextView) act.findViewById(R.id.etv_comment_content)).setText("项链很漂亮");
        star(act, R.id.srb_desc_level, 4);
        star(act, R.id.srb_service_level, 5);
        pickPhoto(act);
        // The upload is treated as finished once its dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(act, R.id.btn_comment);
        waitUntil(act::isFinishing);

        JsonArray comments = server.store().list("comments");
        JsonObject comment = comments.get(comments.size() - 1).getAsJsonObject();
        // The fields are joined into one string for a single assertion. goodsId, level and star
        // are raw JSON numbers and the texts use getAsString, so no quotes appear. The service
        // rating of 5 lands in level and the description rating of 4 in star.
        assertEquals("4 项链很漂亮 5 4 小明", comment.get("goodsId") + " " + comment.get("content").getAsString() + " "
                + comment.get("level") + " " + comment.get("star") + " " + comment.get("customerName").getAsString());
        // The pattern allows exactly one file path followed by a semicolon, so a second image
        // would fail it.
        assertTrue(comment.get("images").getAsString().matches("http://127.0.0.1:8090/files/zwh_\\d+\\.png;"));

        GoodsDetailAct detail = start(GoodsDetailAct.class, new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class)
                .putExtra("GOODS_ID", 4L));
        RecyclerView list = detail.findViewById(R.id.rv_comment_list);
        // The detail screen's adapter list mData is read by reflection, and its first comment must
        // be the new one.
        waitUntil(() -> "项链很漂亮".equals(ReflectionHelpers.<List<CommentInfo>>getField(list.getAdapter(), "mData").get(0).getContent()));
    }

    @Test
    public void aPhotoStillUploadingStaysOutOfTheComment() throws Exception {
        grantPhotoPermissions();
        CommentAct act = open();
        ((TextView) act.findViewById(R.id.etv_comment_content)).setText("项链很漂亮");
        pickPhoto(act);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        synchronized (server.store()) { // the server answers the second upload only after the comment is sent
            pickPhoto(act);
            click(act, R.id.btn_comment);
        }
        waitUntil(act::isFinishing);
        JsonArray comments = server.store().list("comments");
        // The same one-path pattern shows that only the finished first upload was included and the
        // pending second one was left out.
        assertTrue(comments.get(comments.size() - 1).getAsJsonObject().get("images").getAsString()
                .matches("http://127.0.0.1:8090/files/zwh_\\d+\\.png;"));
    }
}
