/*
 * Either hands the URL extra to another app through ACTION_VIEW, or loads it in a WebView that
 * fills the screen.
 */
package com.ps.bhaskarrajasthan.providers.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at the URL extra, or hands it to a browser when OPEN_EXTERNAL is true.
 */
public class WebviewActivity extends Activity {

    /**
     * Intent extra keys that callers must use; FavRedTest expects the saved item under URL.
     */
    public static final String URL = "webviewURL";
    public static final String OPEN_EXTERNAL = "openExternal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(URL);
        // The default is false, so only an explicit true sends the URL out of the app.
        if (getIntent().getBooleanExtra(OPEN_EXTERNAL, false)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Finishing and returning leaves no screen behind and skips creating the WebView.
            finish();
            return;
        }

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }
}
