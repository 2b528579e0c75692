/*
 * Stand-in for the Wandoujia pay SDK's account (the SDK is not part of this repository); the shop
 * only receives it in its pay callback.
 */
package com.wandoujia.sdk.plugin.paydef;

public class User {
}
