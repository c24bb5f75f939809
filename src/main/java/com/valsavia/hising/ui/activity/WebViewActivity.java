/*
 * Creates the WebView in code and adds it to webviewContent, with JavaScript and DOM storage
 * turned on and a plain WebViewClient. A back press steps through the page history before closing
 * the screen. onDestroy detaches and destroys the WebView.
 */
package com.valsavia.hising.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.valsavia.hising.databinding.ActivityWebviewBinding;

/**
 * A plain web page: String extras title (shown in the title bar) and url (loaded in a WebView
 * that fills webviewContent). Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {
    public WebView webView;

    @Override
    public ActivityWebviewBinding createBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        viewBinding.webviewContent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        // A null or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy. Clearing the field afterwards
            // keeps onBackPressed from reaching the destroyed view.
            viewBinding.webviewContent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
