/*
 * FileUtil picks a drawable icon for a file by its kind and formats byte counts. A folder gets the
 * folder icon. Extensions match without regard to case. The last extension decides, so .tar.gz is
 * gzip. An .apk that does not exist gives -1. No extension, an unknown one, or a trailing dot
 * gives the plain file icon.
 */
package com.telrelix.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.veldeno.game.baidu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

	@Test
	public void iconByKindOfFile() {
		Context c = RuntimeEnvironment.getApplication();
		File dir = c.getCacheDir();
		assertEquals(R.drawable.icon_folder, FileUtil.getFileIcon(c, dir));
		assertEquals(R.drawable.icon_jpeg, FileUtil.getFileIcon(c, new File(dir, "PHOTO.JPG")));
		assertEquals(R.drawable.icon_gzip, FileUtil.getFileIcon(c, new File(dir, "res.tar.gz")));
		assertEquals(R.drawable.icon_video, FileUtil.getFileIcon(c, new File(dir, "clip.mp4")));
		assertEquals(-1, FileUtil.getFileIcon(c, new File(dir, "game.apk")));
		assertEquals(R.drawable.icon_file, FileUtil.getFileIcon(c, new File(dir, "README")));
		assertEquals(R.drawable.icon_file, FileUtil.getFileIcon(c, new File(dir, "data.xyz")));
		assertEquals(R.drawable.icon_file, FileUtil.getFileIcon(c, new File(dir, "name.")));
	}

	@Test
	public void readableSizesStepAtEach1024() {
		// Units step at each 1024. 1023 stays in bytes. 1536/1024 shows as 1.5KB. 2 GB plus 256 MB
		// shows as 2.25GB. Whole values have no decimal part, so 1024 is 1KB.
		assertEquals("0B", FileUtil.getFileSize(0));
		assertEquals("1023B", FileUtil.getFileSize(1023));
		assertEquals("1KB", FileUtil.getFileSize(1024));
		assertEquals("1.5KB", FileUtil.getFileSize(1536));
		assertEquals("1MB", FileUtil.getFileSize(1024 * 1024));
		assertEquals("2.25GB", FileUtil.getFileSize(2L * 1024 * 1024 * 1024 + 256L * 1024 * 1024));
	}
}
