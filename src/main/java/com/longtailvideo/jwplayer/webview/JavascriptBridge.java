/*
 * Runs a script in a WebView; the result is discarded because no callback is given.
 */
package com.longtailvideo.jwplayer.webview;

import android.webkit.WebView;

public final class JavascriptBridge {
    public static void evaluateScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
