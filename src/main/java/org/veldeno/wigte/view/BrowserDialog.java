/*
 * Builds a full-screen dialog in code: a close button on top and a WebView filling the rest. The
 * constructor loads the first URL through setUrl, which can later show other pages with or without
 * extra request headers.
 */
package org.veldeno.wigte.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * A full-screen dialog showing a web page, with a button that closes it. Links open in the same
 * dialog, and setUrl shows another page in it.
 */
public class BrowserDialog extends Dialog {

	private WebView mWebView;

	public BrowserDialog(Context context, String url) {
		// The no-title full-screen theme lets the layout take the whole screen.
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		Button close = new Button(context);
		close.setText(com.baoruan.sdk.R.string.browser_close);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		layout.addView(close, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mWebView = new WebView(context);
		// Pages that need JavaScript are able to run it.
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
		// them to another app.
		mWebView.setWebViewClient(new WebViewClient());
		layout.addView(mWebView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		setContentView(layout);
		// Runs after the WebView exists, since setUrl uses it.
		setUrl(url, null);
	}

	/**
	 * Shows the page at the URL, sending the extra headers when there are any.
	 */
	public void setUrl(String url, Map<String, String> headers) {
		if (headers == null) {
			mWebView.loadUrl(url);
		} else {
			mWebView.loadUrl(url, headers);
		}
	}
}
