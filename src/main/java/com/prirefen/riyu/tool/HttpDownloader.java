/*
 * Streams the response body of a URL into a file under external storage, creating the file and its
 * folders through FileUtils before reading. The connection is disconnected whether or not the copy
 * succeeds, and any exception gives -1.
 */
package com.prirefen.riyu.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into external storage.
 */
public class HttpDownloader {

	/**
	 * @return 0 when the file was written, -1 on any error.
	 */
	public int downFile(String urlStr, String path, String fileName) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
			// path and fileName are joined as given, so path needs its own trailing separator.
			File file = new FileUtils().createSDFile(path + fileName);
			try (InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[4096];
				int length;
				while ((length = in.read(buffer)) != -1) {
					out.write(buffer, 0, length);
				}
			} finally {
				connection.disconnect();
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
