package com.telrotro.wixhapp.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.telrotro.wixhapp.AppTestSupport;
import com.telrotro.wixhapp.R;
import com.telrotro.wixhapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying order 1 (待付款) by Alipay (the billing stand-in answers unpaid) and by WeChat, whose
 * result comes back through WXPayEntryActivity.
 */
public class PayActTest extends AppTestSupport {

    private PayAct startPay() {
        login();
        PayAct act = start(PayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayAct.class)
                .putExtra("ORDER_ID", 1L).putExtra("PAY_FEE", 5999.0));
        assertEquals("￥5999.0", text(act, R.id.tv_pay_fee));
        return act;
    }

    @Test
    public void alipayUnpaidFailsAndCloses() {
        PayAct act = startPay();
        click(act, R.id.ll_ali_pay);
        waitUntil(act::isFinishing);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatResultZeroClosesPay() {
        PayAct act = startPay();
        click(act, R.id.ll_wechat_pay);
        // The pay data goes to the real SDK, which finds no WeChat installed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle result = new Bundle();
        resp.toBundle(result);
        // The extras WeChat sends with a result, checked by the SDK's handleIntent.
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, wx));
        assertTrue(start(WXPayEntryActivity.class, intent).isFinishing());
        assertTrue(act.isFinishing());
    }
}
