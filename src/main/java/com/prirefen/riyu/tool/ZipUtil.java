/*
 * Extracts each entry of a zip archive below a folder: directory entries become folders, and file
 * entries are copied in 4 KB chunks. The archive and each entry's streams are closed by
 * try-with-resources.
 */
package com.prirefen.riyu.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip archive.
 */
public class ZipUtil {

	/**
	 * Writes every entry of zipFile below folder, keeping the archive's paths.
	 */
	public static void unzip(File zipFile, File folder) throws ZipException, IOException {
		try (ZipFile zip = new ZipFile(zipFile)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// A file entry can arrive without an earlier directory entry for its folder, so
				// its parent is created here first.
				target.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry);
						OutputStream out = new FileOutputStream(target)) {
					byte[] buffer = new byte[4096];
					int length;
					while ((length = in.read(buffer)) != -1) {
						out.write(buffer, 0, length);
					}
				}
			}
		}
	}
}
