/*
 * setUp builds a small tree on the mounted, shadowed external storage: games with two saves, an
 * empty folder, a.txt of 2048 bytes, b.mp3 of 3 MB and a 100-byte broken.apk. Each test opens the
 * explorer and reads rows through the adapter's getView. It drives the explorer with item clicks,
 * back key events and the select and delete buttons, idling the main looper after each so posted
 * updates apply. The tests cover listing order, moving between folders, the empty view, select
 * mode, confirmed delete, and selection being kept by position.
 */
package com.telrelix.xbox.filemanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrelix.util.SysCaller;
import com.veldeno.game.baidu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class JMExplorerActivityTest {

	/**
	 * A fixed modification time for games, so the date column can be matched against the same
	 * pattern.
	 */
	private static final long TIME = 1700000000000L;
	private File root;
	private JMExplorerActivity activity;
	private ListView list;

	@Before
	public void setUp() throws IOException {
		// With the card mounted, SysCaller.hasSDCard is true and root is the card's folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		root = Environment.getExternalStorageDirectory();
		File games = new File(root, "games");
		games.mkdirs();
		write(new File(games, "save1.dat"), 10);
		write(new File(games, "save2.dat"), 10);
		new File(root, "empty").mkdirs();
		write(new File(root, "a.txt"), 2048);
		write(new File(root, "b.mp3"), 3 * 1024 * 1024);
		write(new File(root, "broken.apk"), 100);
		// Set last, because writing the saves inside games would change its modification time.
		games.setLastModified(TIME);
	}

	private static void write(File f, int size) throws IOException {
		FileOutputStream out = new FileOutputStream(f);
		// The file is filled with zeros, so only its size matters.
		out.write(new byte[size]);
		out.close();
	}

	/** Opens the explorer the way UpdateActivity's disk-full dialog does. */
	private void open() {
		assertTrue(SysCaller.hasSDCard());
		Intent it = new Intent();
		it.setClass(RuntimeEnvironment.getApplication(), JMExplorerActivity.class);
		activity = Robolectric.buildActivity(JMExplorerActivity.class, it).setup().get();
		list = activity.getListView();
	}

	private View row(int i) {
		// No convertView is passed, so every call builds a new view from the adapter's current
		// state. This is why tests fetch a row again after a click.
		return list.getAdapter().getView(i, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private int icon(View row) {
		ImageView iv = (ImageView) row.findViewById(com.baoruan.sdk.R.id.keyboard_01B3);
		// Compares the resource id that the row's drawable was made from.
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	private String path() {
		// Reads the current folder from the path text in the window.
		return text(activity.getWindow().getDecorView(), com.baoruan.sdk.R.id.status_file_path);
	}

	private void click(int position) {
		shadowOf(list).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void back() {
		// Both down and up are sent, as in a real key press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void button(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensOnCardRootListingFoldersThenFilesWithIconNameSizeAndDate() {
		open();
		assertEquals(root.getAbsolutePath(), path());
		// Folders come first, then files, each group sorted by name: empty, games, a.txt, b.mp3,
		// broken.apk.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("empty", text(row(0), com.baoruan.sdk.R.id.keyboard_btn_number0));
		View games = row(1);
		assertEquals("games", text(games, com.baoruan.sdk.R.id.keyboard_btn_number0));
		assertEquals(R.drawable.icon_folder, icon(games));
		// The size column of a folder shows how many entries it holds, here 2.
		assertEquals("2项", text(games, com.baoruan.sdk.R.id.keyboard_01B5));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(TIME)),
				text(games, com.baoruan.sdk.R.id.keyboard_btn_number_clear));
		View txt = row(2);
		assertEquals("a.txt", text(txt, com.baoruan.sdk.R.id.keyboard_btn_number0));
		assertEquals(R.drawable.icon_text_plain, icon(txt));
		// 2048 bytes shows as 2KB and 3×1024×1024 as 3MB, stepping by 1024 as in
		// FileUtil.getFileSize.
		assertEquals("2KB", text(txt, com.baoruan.sdk.R.id.keyboard_01B5));
		assertEquals("3MB", text(row(3), com.baoruan.sdk.R.id.keyboard_01B5));
		// An APK that cannot be read has no icon of its own: the plain file icon is shown.
		assertEquals(R.drawable.icon_file, icon(row(4)));
		// Checkboxes are hidden outside select mode.
		assertEquals(View.GONE, row(0).findViewById(com.baoruan.sdk.R.id.keyboard_letter).getVisibility());
	}

	@Test
	public void tapOnFolderEntersItAndBackGoesUpThenLeaves() {
		open();
		// Row 1 is games.
		click(1);
		assertEquals(new File(root, "games").getAbsolutePath(), path());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("save1.dat", text(row(0), com.baoruan.sdk.R.id.keyboard_btn_number0));
		// The first back goes up to the parent folder. Only a back at the root finishes the
		// activity.
		back();
		assertEquals(root.getAbsolutePath(), path());
		assertEquals(5, list.getAdapter().getCount());
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyFolderShowsEmptyList() {
		open();
		// Row 0 is the empty folder.
		click(0);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
	}

	@Test
	public void selectModeShowsCheckBoxesAndTapTogglesThem() {
		open();
		// The select button switches on select mode, and each row's checkbox shows up unchecked.
		button(com.baoruan.sdk.R.id.btn_select);
		CheckBox box = (CheckBox) row(2).findViewById(com.baoruan.sdk.R.id.keyboard_letter);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertFalse(box.isChecked());
		click(2);
		assertTrue(((CheckBox) row(2).findViewById(com.baoruan.sdk.R.id.keyboard_letter)).isChecked());
		// In select mode a tap on a folder selects it instead of entering it.
		click(0);
		assertEquals(root.getAbsolutePath(), path());
		assertTrue(((CheckBox) row(0).findViewById(com.baoruan.sdk.R.id.keyboard_letter)).isChecked());
	}

	@Test
	public void deletesOnlyTheSelectionAfterConfirmAndShowsWhatIsLeft() {
		open();
		button(com.baoruan.sdk.R.id.btn_select);
		// Selects games and b.mp3. The delete button only asks for confirmation, so b.mp3 still
		// exists until positive is clicked.
		click(1);
		click(3);
		button(com.baoruan.sdk.R.id.btn_delete);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(new File(root, "b.mp3").exists());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// games is removed together with the files inside it.
		assertFalse(new File(root, "games").exists());
		assertFalse(new File(root, "b.mp3").exists());
		assertTrue(new File(root, "a.txt").exists());
		// The list reloads to the three remaining entries in the same order, with no checks
		// carried over.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("empty", text(row(0), com.baoruan.sdk.R.id.keyboard_btn_number0));
		assertEquals("a.txt", text(row(1), com.baoruan.sdk.R.id.keyboard_btn_number0));
		assertEquals("broken.apk", text(row(2), com.baoruan.sdk.R.id.keyboard_btn_number0));
		assertFalse(((CheckBox) row(0).findViewById(com.baoruan.sdk.R.id.keyboard_letter)).isChecked());
	}

	@Test
	public void deleteWithNothingSelectedDoesNothing() {
		open();
		button(com.baoruan.sdk.R.id.btn_select);
		// With nothing selected, no dialog opens and only a tip toast shows. All five entries
		// remain.
		button(com.baoruan.sdk.R.id.btn_delete);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.not_select_tip), ShadowToast.getTextOfLatestToast());
		assertEquals(5, root.list().length);
	}

	@Test
	public void selectionDoesNotFollowIntoAnotherFolder() {
		open();
		click(1);
		button(com.baoruan.sdk.R.id.btn_select);
		// Selects save1.dat, row 0 inside games, before going back up to the root.
		click(0);
		back();
		// Selection is kept by position: the root's first row must not take save1.dat's flag.
		assertFalse(((CheckBox) row(0).findViewById(com.baoruan.sdk.R.id.keyboard_letter)).isChecked());
		button(com.baoruan.sdk.R.id.btn_delete);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(new File(root, "games/save1.dat").exists());
	}
}
