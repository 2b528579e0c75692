/*
 * Stand-in for the Wandoujia pay SDK's pay callback (the SDK is not part of this repository).
 */
package com.wandoujia.sdk.plugin.paydef;

public interface PayCallBack {
	void onSuccess(User user, WandouOrder order);

	void onError(User user, WandouOrder order);
}
