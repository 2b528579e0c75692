/*
 * Stand-in for the Baidu game SDK's answer callback (the platform SDK is not part of this repository).
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
