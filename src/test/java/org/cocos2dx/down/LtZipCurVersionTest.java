/*
 * Checks LtZipCurVersion's record of installed and pending resource versions. The record is held
 * in static state and in a file inside the resources folder given to the constructor. Each test
 * gets a new temporary folder, so no record carries over between tests.
 */
package org.cocos2dx.down;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/** The resource version record. */
public class LtZipCurVersionTest {

	String res;

	@Before
	public void setUp() throws Exception {
		res = Files.createTempDirectory("res").toString() + "/";
		// Built for its side effect: it points the static methods at this folder and loads any
		// record already there.
		new LtZipCurVersion(res);
	}

	@Test
	public void aDownloadedVersionIsInstalledOnlyOnceItsZipIsExtracted() {
		assertEquals("0", LtZipCurVersion.getCurIniVersion());
		// writeZipName and setZipName only mark a pending download. The installed version changes
		// only on writeCurVersion, which also clears the zip name.
		LtZipCurVersion.writeZipName("5");
		LtZipCurVersion.setZipName("r5.zip");
		assertEquals("0", LtZipCurVersion.getCurIniVersion());
		assertEquals("r5.zip", LtZipCurVersion.getZipName());

		LtZipCurVersion.writeCurVersion();
		assertEquals("5", LtZipCurVersion.getCurIniVersion());
		assertNull(LtZipCurVersion.getZipName());
		// the record is a file in the resources folder: a new run reads it
		new LtZipCurVersion(res);
		assertEquals("5", LtZipCurVersion.getCurIniVersion());
	}

	@Test
	public void aZipFromAnotherAddressIsDeleted() throws Exception {
		// With no zip pending, any address is accepted.
		assertTrue(LtZipCurVersion.checkDownUrl("http://a/r5.zip"));
		LtZipCurVersion.writeZipName("5");
		LtZipCurVersion.setZipName("r5.zip");
		File zip = new File(res + "r5.zip");
		zip.createNewFile();

		// A pending zip from the same address is kept for resuming. A different address deletes
		// the file and clears the name, and is then accepted.
		assertFalse(LtZipCurVersion.checkDownUrl("http://a/r5.zip"));
		assertTrue(zip.exists());
		assertTrue(LtZipCurVersion.checkDownUrl("http://b/r5.zip"));
		assertFalse(zip.exists());
		assertNull(LtZipCurVersion.getZipName());
	}
}
