/*
 * Stand-in for the 360 game-center SDK's result callback (the SDK is not part of this repository).
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
