/*
 * Receives WeChat's pay callback intent, passes it to the SDK, and turns the response's errCode
 * into a PayEvent on the default EventBus before closing.
 */
package com.telrotro.wixhapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrotro.wixhapp.event.core.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its pay result here; the result goes to PayAct as a PayEvent and this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is created with a null app id and is used here only to handle the incoming
        // intent.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused for a later callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored, since this screen handles only responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The event is posted before finish, so subscribers still get the result as this screen
        // closes.
        EventBus.getDefault().post(new PayEvent(resp.errCode));
        finish();
    }
}
