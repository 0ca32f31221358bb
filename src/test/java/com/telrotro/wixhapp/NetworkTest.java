package com.telrotro.wixhapp;

import android.widget.EditText;

import com.telrotro.wixhapp.activity.core.LoginAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The request path every screen's call goes through (RetrofitFactory, the schedulers, ExceptionHelper) when the
 * server cannot be reached, through a presenter's real call.
 */
public class NetworkTest extends AppTestSupport {

    @Test
    public void unreachableServerShowsTheConnectionMessage() {
        server.stop();
        LoginAct login = start(LoginAct.class);
        ((EditText) login.findViewById(R.id.etv_phone_num)).setText(DEMO_PHONE);
        click(login, R.id.btn_get_sms_code);
        waitUntil(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
    }
}
