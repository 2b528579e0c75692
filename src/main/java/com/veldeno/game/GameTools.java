/*
 * Writes a single string setting into the app's default shared preferences, for callers that only
 * hold a Context.
 */
package com.veldeno.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class GameTools {

	/**
	 * Stores the value under the key in the default preferences; commit writes synchronously.
	 */
	public static void setSharedPreferences(Context context, String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit blocks until the write is done; its boolean result is ignored, so a failed write
		// goes unnoticed by the caller.
		editor.commit();
	}
}
