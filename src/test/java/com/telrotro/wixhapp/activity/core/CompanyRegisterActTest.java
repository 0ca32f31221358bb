/*
 * Tests CompanyRegisterAct by pressing register again and again. Each press must show the toast
 * for the first field still missing, so filling the fields one at a time checks the order of
 * validation. Photos are supplied by answering the camera intent with a written file or the
 * gallery intent with a registered content stream. photo() then presses register until the slot's
 * toast goes away. The second test recreates the screen while the camera is open and taps another
 * slot during an upload, and it then expects only the business licence to be missing.
 */
package com.telrotro.wixhapp.activity.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;

/**
 * Company registration (CompanyRegisterAct): each missing field in the code's order, then the
 * application sent and stored.
 */
public class CompanyRegisterActTest extends AppTestSupport {

    /**
     * Shared by expect and photo, which always act on the screen the test assigned last.
     */
    private CompanyRegisterAct act;

    @Test
    public void checksEachFieldInOrderThenStoresTheApplication() throws Exception {
        login();
        grantPhotoPermissions();
        act = start(CompanyRegisterAct.class);
        expect("请填写名称");
        ((EditText) act.findViewById(R.id.etv_customer_name)).setText("喜事婚庆");
        expect("请选择服务类型");
        // The click is repeated until a dialog is actually showing, because one click may not open
        // it yet.
        waitUntil(() -> {
            click(act, R.id.ll_menu_type);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        clickText("确定");
        // Confirming without scrolling keeps the default choice, and that choice is checked by its
        // text.
        assertEquals("首饰婚戒", ((TextView) act.findViewById(R.id.tv_category_name)).getText().toString());
        expect("请填写手机号码");
        ((EditText) act.findViewById(R.id.etv_customer_tel)).setText("13900000000");
        expect("请选择城市");
        click(act, R.id.ll_choose_city);
        // The city picker's default selection is confirmed; it later appears in the entry as the
        // province-city-district string.
        clickText("确定");
        expect("请填写详细地址");
        ((EditText) act.findViewById(R.id.etv_address)).setText("人民路1号");
        expect("请上传身份证正面");
        photo(R.id.iv_people_pic_a, true);
        expect("请上传身份证反面");
        photo(R.id.iv_people_pic_b, false);
        expect("请上传营业执照");
        photo(R.id.iv_business_pic, false);
        expect("请阅读并勾选协议");
        click(act, R.id.cb_checkbox);
        click(act, R.id.btn_register);
        // With every field filled, register opens a confirmation dialog, and confirming it sends
        // the application.
        clickText("确定");
        // The server's store must end up with exactly one entry; it is polled because the send is
        // asynchronous.
        waitUntil(() -> server.store().list("entries").size() == 1);
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请已提交") != null);

        JsonObject e = server.store().list("entries").get(0).getAsJsonObject();
        assertEquals("喜事婚庆", e.get("customerName").getAsString());
        assertEquals("首饰婚戒", e.get("categoryName").getAsString());
        assertEquals("浙江省-杭州市-上城区", e.get("cityName").getAsString());
        for (String pic : new String[]{"peoplePicA", "peoplePicB", "businessPic"}) {
            // Each picture field must hold a server file path, which shows that all three uploads
            // finished before the application was sent.
            assertTrue(e.get(pic).getAsString().contains("/files/"));
        }
    }

    /** A slot keeps its photo when the screen is recreated while the camera is open, or another slot is tapped during an upload. */
    @Test
    public void eachPhotoStaysInTheSlotItWasTakenFor() throws Exception {
        login();
        grantPhotoPermissions();
        // The controller is kept so the same screen can be recreated mid-flow, as a configuration
        // change would do.
        ActivityController<CompanyRegisterAct> screen = Robolectric.buildActivity(CompanyRegisterAct.class).setup();
        act = screen.get();
        click(act, R.id.iv_people_pic_b);
        clickText("拍照");
        ShadowActivity.IntentForResult capture = shadowOf(act).getNextStartedActivityForResult();
        // Bytes written to the EXTRA_OUTPUT file before the result arrives give the activity a
        // photo to upload.
        try (FileOutputStream f = new FileOutputStream(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            f.write(new byte[]{1, 2, 3});
        }
        // The capture is still pending when the screen is recreated, so the new instance receives
        // the result and must still know it was for the back ID slot.
        act = screen.recreate().get();
        shadowOf(act).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);

        ((EditText) act.findViewById(R.id.etv_customer_name)).setText("喜事婚庆");
        ((EditText) act.findViewById(R.id.etv_customer_tel)).setText("13900000000");
        ((EditText) act.findViewById(R.id.etv_address)).setText("人民路1号");
        waitUntil(() -> {
            click(act, R.id.ll_menu_type);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        clickText("确定");
        click(act, R.id.ll_choose_city);
        clickText("确定");
        click(act, R.id.iv_people_pic_a);
        clickText("从手机相册选择");
        Intent pick = shadowOf(act).getNextStartedActivity();
        Intent data = new Intent().setData(Uri.parse("content://media/external/images/1"));
        shadowOf(act.getContentResolver()).registerInputStream(data.getData(), new ByteArrayInputStream(new byte[]{4, 5}));
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, data);
        // The licence slot is tapped while the front ID may still be uploading, and no photo is
        // given for it. The final presses must therefore stop at the licence, with both ID slots
        // kept.
        click(act, R.id.iv_business_pic);
        waitUntil(() -> {
            click(act, R.id.btn_register);
            return "请上传营业执照".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * One register press, after which the latest toast must be exactly the given text.
     */
    private void expect(String toast) {
        click(act, R.id.btn_register);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Takes a photo for the slot (by camera or from the gallery) and waits for its upload. */
    private void photo(int slot, boolean camera) throws Exception {
        click(act, slot);
        clickText(camera ? "拍照" : "从手机相册选择");
        Intent asked = shadowOf(act).getNextStartedActivity();
        Intent data = null;
        if (camera) {
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream f = new FileOutputStream(out.getPath())) {
                f.write(new byte[]{1, 2, 3});
            }
        } else {
            // The slot id goes into the URI, so gallery picks for different slots read different
            // registered streams.
            data = new Intent().setData(Uri.parse("content://media/external/images/" + slot));
            shadowOf(act.getContentResolver()).registerInputStream(data.getData(), new ByteArrayInputStream(new byte[]{4, 5}));
        }
        // The toast from before the result is remembered; register is pressed until the toast
        // changes, which happens once the upload fills the slot and validation moves on to the
        // next field.
        String before = ShadowToast.getTextOfLatestToast();
        shadowOf(act).receiveResult(asked, Activity.RESULT_OK, data);
        waitUntil(() -> {
            click(act, R.id.btn_register);
            return !before.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
