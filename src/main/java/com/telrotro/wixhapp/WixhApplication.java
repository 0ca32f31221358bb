package com.telrotro.wixhapp;

import android.app.Application;

import com.telrotro.core.api.RetrofitFactory;
import com.telrotro.core.thirdlib.easemob.DemoHelper;
import com.telrotro.core.utils.CoreUtils;
import com.telrotro.core.utils.XPreferencesUtils;

/**
 * The app: sets up the preferences, the server connection and the helpdesk chat client, and keeps
 * the device id that login sends.
 */
public class WixhApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XPreferencesUtils.init(this);
        RetrofitFactory.init(this);
        XPreferencesUtils.put("DEVICE_ID", CoreUtils.getDeviceId(this));
        DemoHelper.getInstance().init(this);
    }
}
