/*
 * Only stores the given context in a private field; it has no other behaviour.
 */
package org.veldeno.update;

import android.content.Context;

/**
 * Kept by the APK release step beside UpdateApkProc; it holds the screen's context.
 */
public class Cocos2dxUnpackApkMgr {

	private Context mContext;

	public Cocos2dxUnpackApkMgr(Context context) {
		mContext = context;
	}
}
