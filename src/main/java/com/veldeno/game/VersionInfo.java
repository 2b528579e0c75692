/*
 * Keeps a resource-type string in the private preferences file "com.veldeno.game" and reads the
 * installed app's version code; getInstance creates one shared instance on its first call.
 */
package com.veldeno.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionInfo {
	
	
	/*------------------------------------------------------------------------------------*/
	/*
	 * getInstance
	 */
public static VersionInfo instance = null;

public static VersionInfo getInstance() {
	
	if(null == instance){
		instance = new VersionInfo();
	}
	return instance;

}
public static String getResourceType(final Context context)
{
	SharedPreferences sp = context.getSharedPreferences("com.veldeno.game", Context.MODE_PRIVATE);
	// Returns the four-letter string "null", not a null reference, when no type has been stored.
	return sp.getString("ResourceType", "null");
}

public static void setResourceType(final Context context,final String type)
{
	SharedPreferences sp = context.getSharedPreferences("com.veldeno.game", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = sp.edit();
	editor.putString("ResourceType", type);
	// commit writes synchronously, so a getResourceType call made next sees the new value.
	editor.commit();
}
public int getApkVersion(final Context context) {
		
		PackageManager pm = context.getPackageManager();
		PackageInfo packInfo = null;
		final String packageName = context.getPackageName();
		
		try {			
			// Flag 0 requests no extra package details; versionCode is still filled in.
			packInfo = pm.getPackageInfo(context.getPackageName(), 0);
		}
		catch(PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();		
		}
		if(null != packInfo) {		
			return packInfo.versionCode;
		}

		// -1 means the package info could not be read.
		return -1;
	}

	public VersionInfo() {
	}
}
