package com.dalretro.android.dwstadium.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * String helpers for the text that the http layer reads from the server.
 */
public class StringUtil {

	/**
	 * Drops the characters that XML 1.0 does not allow (control characters other than tab, line
	 * feed and carriage return) and the byte order mark, which would stop the feed parser.
	 */
	public static String removeSpecialCharsFromString(String data) {
		return data.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\uFEFF]", "");
	}

	/** The string's UTF-8 bytes as a stream. */
	public static InputStream convertStringtoInputStream(String data) {
		return new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
	}

	/** Reads the stream to its end as UTF-8 and closes it. */
	public static String convertStreamToString(InputStream inputStream) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			inputStream.close();
		}
	}
}
