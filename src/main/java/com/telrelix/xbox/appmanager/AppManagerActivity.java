/*
 * Builds its list from PackageManager each time it resumes, showing each app's label and icon. A
 * tap sends the app to the system uninstall screen through ACTION_DELETE.
 */
package com.telrelix.xbox.appmanager;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps that are not part of the system; a tap starts the uninstall of that app.
 */
public class AppManagerActivity extends ListActivity {

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every return, so an app just uninstalled leaves the list.
		final PackageManager pm = getPackageManager();
		List<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
		for (ApplicationInfo info : pm.getInstalledApplications(0)) {
			// Updated system apps keep FLAG_SYSTEM, so they are left out too.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.add(info);
			}
		}
		// activity_list_item has text1 and an icon. The base getView fills text1 from toString,
		// which getView then replaces with the label.
		setListAdapter(new ArrayAdapter<ApplicationInfo>(this,
				android.R.layout.activity_list_item, android.R.id.text1, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				// Label and icon load again on every bind, on the main thread.
				ApplicationInfo info = getItem(position);
				((TextView) view.findViewById(android.R.id.text1)).setText(info
						.loadLabel(pm));
				((ImageView) view.findViewById(android.R.id.icon)).setImageDrawable(info
						.loadIcon(pm));
				return view;
			}
		});
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		ApplicationInfo info = (ApplicationInfo) getListAdapter().getItem(position);
		// The system screen asks before uninstalling; this activity never removes anything itself.
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:"
				+ info.packageName)));
	}
}
