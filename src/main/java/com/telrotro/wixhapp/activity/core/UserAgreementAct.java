/*
 * Shows the user agreement page in a WebView under a toolbar whose navigation arrow closes the
 * screen. The activity makes no data calls: initPresenter returns null and the list, refresh and
 * entity callbacks do nothing.
 */
package com.telrotro.wixhapp.activity.core;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.telrotro.core.base.mvpbase.BasePresenter;
import com.telrotro.core.base.mvpbase.baseImpl.BaseActivity;
import com.telrotro.core.base.mvpbase.baseImpl.BaseEntity;
import com.telrotro.wixhapp.R;

import java.util.List;

public class UserAgreementAct extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar tbToolBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @Override
    public int bindView() {
        return R.layout.activity_user_agreement;
    }


    private void setUpView(){
        initToolBar();
        initWeb();
    }

    private void initToolBar(){
        // The toolbar is installed as the action bar first, so the getSupportActionBar calls below
        // act on it; the title is blanked and the up arrow shown.
        setSupportActionBar(this.tbToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tbToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }


    private void initWeb(){
        this.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets links load inside this WebView instead of handing them to
                // another app.
                return false;
            }
        });

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        // A cached copy is used whenever one exists, even if expired, and the network is only used
        // when there is none.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportZoom(true);
        // Wide viewport plus single-column layout and zoom controls let a page laid out for a wide
        // screen be read and zoomed on a phone.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(12);
        this.webView.loadUrl("http://www.agreement-site.example/xieyi/xieyi.html");
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void setListData(List list) {

    }

    @Override
    public void refreshComplete(boolean enableLoadMore) {

    }

    @Override
    public void setEntity(BaseEntity obj) {

    }
}
