package org.veldeno.update;

/**
 * Folders of the update screen; UpdateActivity.setPicSaveDir sets both.
 */
public class PathAndUrl {

	/** The card's root, or the app's data folder when there is no card. */
	public static String SDCARD_PATH = null;

	/** The game's resources folder, ending with "/". */
	public static String RESOURCES_PATH = null;
}
