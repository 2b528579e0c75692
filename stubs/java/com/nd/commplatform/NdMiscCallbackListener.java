/*
 * Stand-in for the 91 platform SDK's listener holder (the SDK is not part of this repository).
 */
package com.nd.commplatform;

public class NdMiscCallbackListener {

	public interface OnPlatformBackground {
		void onPlatformBackground();
	}
}
