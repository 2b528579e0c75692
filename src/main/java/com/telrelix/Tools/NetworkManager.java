/*
 * Builds a url-encoded form from the pairs added since the last reset, posts it to an address
 * resolved against PayConstant's root, and returns the response body as text, or null on any
 * failure. Callers reset, add pairs, then call SendAndWaitResponse off the main thread, as
 * PaymentNoUI does on its worker thread.
 */
package com.telrelix.Tools;

import android.content.Context;
import android.util.Log;

import com.telrelix.payshop.PayConstant;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts name/value pairs as a form to a pay server address. An address that is not absolute
 * resolves against the pay root of PayConstant.
 */
public class NetworkManager {
	private static final String TAG = "NetworkManager";
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/**
	 * Kept across sends until resetNetPost, so a second send without a reset posts the old pairs
	 * again.
	 */
	private List<String[]> pairs = new ArrayList<String[]>();

	public NetworkManager(Context context) {
	}

	/**
	 * 清除要发送的参数
	 */
	public void resetNetPost() {
		pairs.clear();
	}

	public void addUrlNameValuePair(String name, String value) {
		pairs.add(new String[] { name, value });
	}

	/**
	 * 以表单 POST 参数, 返回应答内容, 失败时为 null
	 */
	public String SendAndWaitResponse(String url) {
		HttpURLConnection conn = null;
		try {
			// An absolute url replaces the root; a relative one joins it, so with a root ending in
			// "/p/", "order" resolves to ".../p/order".
			URL address = new URL(new URL(PayConstant.getRoot()), url);
			Log.i(TAG, "POST " + address);
			StringBuilder form = new StringBuilder();
			for (String[] pair : pairs) {
				if (form.length() > 0) {
					form.append('&');
				}
				// Each part is encoded on its own, so "&" or "=" inside a value cannot split the
				// form; a null value posts as "name=" with nothing after.
				form.append(URLEncoder.encode(pair[0], "UTF-8")).append('=');
				if (pair[1] != null) {
					form.append(URLEncoder.encode(pair[1], "UTF-8"));
				}
			}
			// The fixed-length mode below needs the length in bytes, not characters, and a Chinese
			// character takes three UTF-8 bytes.
			byte[] body = form.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) address.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "server answered " + code);
				return null;
			}
			return Tools.readText(conn.getInputStream());
		} catch (Exception e) {
			Log.e(TAG, "request failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
