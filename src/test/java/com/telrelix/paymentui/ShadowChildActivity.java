/*
 * Shadows Activity and answers getParent by asking the stock shadow first. Only when that answers
 * null does it read the real object's mParent field, so children a LocalActivityManager started
 * see their group.
 */
package com.telrelix.paymentui;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host mend: ShadowActivity.getParent() answers null for a child that an ActivityGroup's
 * LocalActivityManager started; the real mParent field holds the group.
 */
@Implements(Activity.class)
public class ShadowChildActivity extends ShadowActivity {
	/**
	 * Robolectric sets this to the Activity the shadow belongs to.
	 */
	@RealObject
	private Activity realActivity;

	@Implementation
	@Override
	protected Activity getParent() {
		Activity parent = super.getParent();
		if (parent == null) {
			parent = ReflectionHelpers.getField(realActivity, "mParent");
		}
		return parent;
	}
}
