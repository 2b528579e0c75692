/*
 * Stand-in for the native game library libhelloworld.so (the cocos2d-x game is not part of this
 * repository). Each JNI function of a `native` method the Java code declares only reports on
 * standard output that it was called, and with what, so a run can see the call reach this side.
 */
#include <jni.h>
#include <stdio.h>

static void report(const char *name, const char *args)
{
	printf("[native] %s(%s)\n", name, args);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_veldeno_game_GameEngine_exitGame(JNIEnv *env, jclass cls)
{
	report("GameEngine.exitGame", "");
}

JNIEXPORT void JNICALL Java_com_veldeno_game_GameEngine_closeWebView(JNIEnv *env, jclass cls)
{
	report("GameEngine.closeWebView", "");
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativeExitGameNoLogInSDK(JNIEnv *env, jclass cls)
{
	report("GamePlatform.nativeExitGameNoLogInSDK", "");
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativeExitGameNoLogoutSDK(JNIEnv *env, jclass cls)
{
	report("GamePlatform.nativeExitGameNoLogoutSDK", "");
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativeExitGame(JNIEnv *env, jclass cls)
{
	report("GamePlatform.nativeExitGame", "");
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativePlatformEnterGame(JNIEnv *env, jclass cls, jstring zoneID)
{
	const char *zone = zoneID ? (*env)->GetStringUTFChars(env, zoneID, NULL) : NULL;
	report("GamePlatform.nativePlatformEnterGame", zone ? zone : "null");
	if (zone)
		(*env)->ReleaseStringUTFChars(env, zoneID, zone);
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativeInitPlatformVIPInfo(JNIEnv *env, jclass cls, jint size, jint totalPayMoney)
{
	char args[64];
	snprintf(args, sizeof args, "%d, %d", (int) size, (int) totalPayMoney);
	report("GamePlatform.nativeInitPlatformVIPInfo", args);
}

JNIEXPORT void JNICALL Java_com_veldeno_game_platform_GamePlatform_nativeAddFirend(JNIEnv *env, jclass cls, jobjectArray ids)
{
	char args[512] = "";
	size_t used = 0;
	jsize n = ids ? (*env)->GetArrayLength(env, ids) : 0;
	for (jsize i = 0; i < n && used < sizeof args - 1; i++) {
		jstring id = (jstring) (*env)->GetObjectArrayElement(env, ids, i);
		const char *text = id ? (*env)->GetStringUTFChars(env, id, NULL) : NULL;
		used += snprintf(args + used, sizeof args - used, "%s%s", i ? ", " : "", text ? text : "null");
		if (text)
			(*env)->ReleaseStringUTFChars(env, id, text);
	}
	report("GamePlatform.nativeAddFirend", args);
}
