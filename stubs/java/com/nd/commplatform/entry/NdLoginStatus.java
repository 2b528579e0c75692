/*
 * Stand-in for the 91 platform SDK's sign-in states (the SDK is not part of this repository).
 */
package com.nd.commplatform.entry;

public enum NdLoginStatus {
	AccountLogin, GuestLogin
}
