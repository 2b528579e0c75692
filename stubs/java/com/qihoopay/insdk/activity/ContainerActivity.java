/*
 * Stand-in for the 360 pay SDK's container screen (the SDK is not part of this repository). The
 * real screen takes the payment; this one shows nothing and closes.
 */
package com.qihoopay.insdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContainerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
