/*
 * Tests the profile and nickname screens against the first customer in the fake server's store,
 * read by me(), and the copy kept in preferences under CUSTOMER_INFO, read by stored(). open()
 * logs in and waits until the profile shows the customer's name, so later edits run on a loaded
 * screen. The tests change the sex, upload a head photo from the gallery or the camera, and rename
 * the customer, checking after each step that the server, the preferences and the screen agree.
 * One test holds the store's lock so that a sex is chosen before the customer arrives.
 */
package com.telrotro.wixhapp.activity.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telrotro.core.utils.XPreferencesUtils;
import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.entity.core.CustomerInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile (CustomerAct) and the nickname (NickNameAct).
 */
public class CustomerActTest extends AppTestSupport {

    private JsonObject me() {
        // Every edit is checked on the store's first customer, so that must be the customer
        // login() signs in.
        return server.store().list("customers").get(0).getAsJsonObject();
    }

    private CustomerAct open() {
        login();
        CustomerAct act = start(CustomerAct.class);
        // The nickname appearing is the sign that the profile's load has returned.
        waitUntil(() -> "小明".equals(text(act, R.id.tv_nick_name)));
        return act;
    }

    @Test
    public void showsCustomerSavesSexAndUploadsHeadPhoto() {
        // The server's sex is set to 2 before the screen opens, and the screen must show the label
        // asserted for it below.
        me().addProperty("sex", 2);
        grantPhotoPermissions();
        CustomerAct act = open();
        assertEquals(DEMO_PHONE, text(act, R.id.tv_phone_num));
        assertEquals("未知", text(act, R.id.tv_sex));
        assertEquals("未婚", text(act, R.id.tv_is_marry));

        click(act, R.id.ll_sex);
        clickText("男");
        // The chosen label must be saved as 1 both on the server and in CUSTOMER_INFO.
        waitUntil(() -> me().get("sex").getAsInt() == 1);
        assertEquals("男", text(act, R.id.tv_sex));
        assertEquals(1, (int) stored().getSex());

        click(act, R.id.ll_head_photo);
        clickText("从手机相册选择");
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(act.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The head image id turns into a server file path once the upload and the save are done,
        // and the preferences copy must then hold the same path.
        waitUntil(() -> me().get("headImageId").getAsString().contains("/files/"));
        assertEquals(me().get("headImageId").getAsString(), stored().getHeadImageId());
    }

    @Test
    public void sexChosenBeforeTheCustomerHasLoadedIsSaved() {
        login();
        CustomerAct act;
        // The server answers nothing while the test holds its store.
        synchronized (server.store()) {
            act = start(CustomerAct.class);
            click(act, R.id.ll_sex);
            clickText("女");
        }
        // The sex chosen before the load must reach the server as 0, and the late load must still
        // fill in the name on screen and in preferences.
        waitUntil(() -> me().get("sex").getAsInt() == 0 && "小明".equals(text(act, R.id.tv_nick_name)));
        assertEquals("小明", stored().getCustomerName());
    }

    @Test
    public void cameraWaitsForThePermissionPromptAndTakesThePhotoOnceGranted() throws Exception {
        CustomerAct act = open();
        List<Intent> captures = new ArrayList<>();
        // The first pass denies the permissions and must start no capture; the second grants them
        // and must start exactly one, so captures grows from 0 to 1.
        for (boolean granted : new boolean[]{false, true}) {
            click(act, R.id.ll_head_photo);
            clickText("拍照");
            ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
            assertEquals(list(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), list(asked.requestedPermissions));
            if (granted) {
                // The permissions are really granted before the answer is delivered, so a check of
                // the actual permission state passes as well.
                grantPhotoPermissions();
            }
            int answer = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer, answer});
            // Every started intent is drained and only capture intents are kept, so other starts
            // do not change the count.
            for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null; ) {
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction())) {
                    captures.add(i);
                }
            }
            assertEquals(granted ? 1 : 0, captures.size());
        }
        Intent capture = captures.get(0);
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing bytes at the capture's output path before the result gives the activity a file
        // to upload.
        Files.write(new File(out.getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(act).receiveResult(capture, Activity.RESULT_OK, null);
        waitUntil(() -> me().get("headImageId").getAsString().contains("/files/"));
    }

    @Test
    public void nickNameMustNotBeEmptyAndSavedOneShowsOnProfile() {
        CustomerAct profile = open();
        click(profile, R.id.ll_nick_name);
        Intent next = shadowOf(profile).getNextStartedActivity();
        NickNameAct act = start(NickNameAct.class, next);
        EditText name = act.findViewById(R.id.etv_nick_name);
        assertEquals("小明", name.getText().toString());
        name.setText("");
        click(act, R.id.btn_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("大明");
        click(act, R.id.btn_save);
        // Saving finishes the nickname screen, and the profile must show the new name without
        // being reopened.
        waitUntil(act::isFinishing);
        assertEquals("大明", me().get("customerName").getAsString());
        assertEquals("大明", stored().getCustomerName());
        assertEquals("大明", text(profile, R.id.tv_nick_name));
        // a later edit on the profile keeps the new name in CUSTOMER_INFO
        click(profile, R.id.ll_sex);
        clickText("女");
        waitUntil(() -> me().get("sex").getAsInt() == 0);
        assertEquals("大明", stored().getCustomerName());
    }

    /**
     * Reads through the application context, so the copy can be checked after the activities that
     * wrote it are gone.
     */
    private static CustomerInfo stored() {
        return XPreferencesUtils.getObject(RuntimeEnvironment.getApplication(), "CUSTOMER_INFO", CustomerInfo.class);
    }
}
