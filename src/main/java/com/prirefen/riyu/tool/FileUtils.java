package com.prirefen.riyu.tool;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files under the external storage root; every name is a path relative to that root.
 */
public class FileUtils {

	/**
	 * Ends with "/", so names are appended without a leading slash: "riyu/a.zip" becomes the root
	 * plus riyu/a.zip.
	 */
	private final String SDPATH = Environment.getExternalStorageDirectory() + "/";

	public boolean isFileExist(String fileName) {
		return new File(SDPATH + fileName).exists();
	}

	/**
	 * Creates the file, and its missing folders, when it does not exist yet.
	 */
	public File createSDFile(String fileName) throws IOException {
		File file = new File(SDPATH + fileName);
		if (!file.exists()) {
			// createNewFile fails when the folder is missing, so folders come first. An existing
			// file is returned untouched, not emptied.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return file;
	}
}
