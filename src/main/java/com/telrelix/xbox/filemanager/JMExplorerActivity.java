/*
 * A single-screen browser rooted at external storage: showDir lists one folder into mFiles, which
 * the adapter shows. The select button toggles the static JMBaseAdapter.isSelectMore flag, and in
 * that mode taps mark rows instead of opening folders. Delete removes every marked file or folder
 * recursively after a confirm, then reloads the current folder.
 */
package com.telrelix.xbox.filemanager;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldeno.game.baidu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Browses the SD card to free space: folders are entered by a tap, back goes up, and in select
 * mode the chosen files are deleted after a confirm.
 */
public class JMExplorerActivity extends ListActivity {

	/**
	 * The top folder; back from here leaves the activity.
	 */
	private File mRoot;
	private File mCurDir;
	private List<File> mFiles = new ArrayList<File>();
	private JMBaseAdapter mAdapter;
	private TextView mPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filemanager);
		mPath = (TextView) findViewById(com.baoruan.sdk.R.id.status_file_path);
		// The flag is static, so it is reset here; otherwise a new screen could start in select
		// mode.
		JMBaseAdapter.isSelectMore = false;
		mAdapter = new JMBaseAdapter(this, mFiles);
		setListAdapter(mAdapter);

		findViewById(com.baoruan.sdk.R.id.btn_select).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JMBaseAdapter.isSelectMore = !JMBaseAdapter.isSelectMore;
						// Switching the mode either way drops any marks.
						mAdapter.clearSelectFlags();
						mAdapter.notifyDataSetChanged();
					}
				});
		findViewById(com.baoruan.sdk.R.id.btn_delete).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDelete();
					}
				});

		mRoot = Environment.getExternalStorageDirectory();
		showDir(mRoot);
	}

	private void showDir(File dir) {
		mCurDir = dir;
		mPath.setText(dir.getAbsolutePath());
		File[] files = dir.listFiles();
		// listFiles gives null for an unreadable folder, which is shown as empty.
		if (files == null) {
			files = new File[0];
		}
		// Folders first, then by name.
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				if (a.isDirectory() != b.isDirectory()) {
					// Example: "b", folder "Z" and "a" sort as "Z", "a", "b"; the name order
					// ignores case.
					return a.isDirectory() ? -1 : 1;
				}
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
		mFiles.clear();
		mFiles.addAll(Arrays.asList(files));
		// The adapter keys its selection by position, so it no longer fits the new list.
		mAdapter.clearSelectFlags();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File file = mAdapter.getItem(position);
		if (file == null) {
			return;
		}
		if (JMBaseAdapter.isSelectMore) {
			// Marks are kept by position in the current list and toggled on each tap.
			mAdapter.setSelectFlags(position, !mAdapter.getSelectFlags(position));
			mAdapter.notifyDataSetChanged();
		} else if (file.isDirectory()) {
			showDir(file);
		}
	}

	private void confirmDelete() {
		if (!mAdapter.hasItemSelect()) {
			Toast.makeText(this, R.string.not_select_tip, Toast.LENGTH_SHORT).show();
			return;
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.dialog_file_delete_title)
				.setMessage(R.string.dialog_delete_select_files_message)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Deletion results are not checked; whatever remains shows up
								// again when showDir reloads below.
								for (File file : mAdapter.getSelectItem()) {
									deleteFile(file);
								}
								showDir(mCurDir);
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
	}

	private static void deleteFile(File file) {
		// listFiles is null for a plain file, which ends the recursion. Children go first because
		// a folder with contents cannot be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	@Override
	public void onBackPressed() {
		File parent = mCurDir.getParentFile();
		// At the root, or at a path with no parent, back closes the screen as usual.
		if (mCurDir.equals(mRoot) || parent == null) {
			super.onBackPressed();
		} else {
			showDir(parent);
		}
	}
}
