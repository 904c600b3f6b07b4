package com.ellaria.util;

import com.ellaria.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class HashUtils {

	private static final Logger log = Logger.getLogger(HashUtils.class);

	/**
	 * FNV-1a hash of the given bytes.
	 */
	public static int fnv1aHash(byte[] data) {

		int hash = 0x811c9dc5;

		for (byte b : data) {
			// The byte is XORed sign-extended, so bytes 0x80 to 0xFF also flip the upper 24 bits.
			// The multiply wraps modulo 2^32.
			hash = (hash ^ b) * 16777619;
		}
		return hash;
	}

	/**
	 * Calculate the SHA-1 hash of a file and return the digest byte array.
	 * 
	 * @param file
	 *            the file to get the SHA-1 digest for
	 * 
	 * @return byte[] byte array containing the SHA-1 digest bytes
	 */
	public static byte[] computeSha1Bytes(File file) {
		MessageDigest messageDigest = null;
		InputStream inStream = null;
		byte[] result = null;
		try {
			// Any failure, such as a missing or unreadable file, is logged and leaves the result
			// null.
			messageDigest = MessageDigest.getInstance("SHA1");
			if (messageDigest != null) {

				final byte[] bytes = new byte[1024];
				inStream = new FileInputStream(file);

				int len = -1;
				// Reads in 1 KB chunks, so memory use does not grow with file size.
				while ((len = inStream.read(bytes)) != -1) {
					messageDigest.update(bytes, 0, len);
				}
				result = messageDigest.digest();
			} else {
				log.warn("No such algorithm: SHA1");
			}
		} catch (Throwable e) {
			log.error(e.getMessage(), e);
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * Calculate the SHA-1 hash of a file and return the digest as a hex
	 * encoded string.
	 * 
	 * @param file
	 *            the file to get the SHA-1 digest for
	 * 
	 * @return String a string containing the SHA-1 digest, or null if the file can't be hashed
	 */
	public static String computeSha1Hex(File file) {

		final byte[] shaBytes = computeSha1Bytes(file);
		// null when the file can't be hashed, as computeSha1Bytes then returns null.
		return shaBytes != null ? ByteUtils.toHex(shaBytes) : null;
	}

	/**
	 * Prevent this class from being instantiated.
	 */
	private HashUtils() {
	}
}
