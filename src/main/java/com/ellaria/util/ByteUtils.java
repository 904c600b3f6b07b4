package com.ellaria.util;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class ByteUtils {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Returns a hexadecimal encoded <tt>String</tt> representation of the given
	 * <tt>byte</tt> array.
	 * 
	 * @param byteArray
	 *            the byte array to encode
	 * 
	 * @return String the hexadecimal encoded string representing the given byte
	 *         array
	 */
	public static String toHex(byte[] byteArray) {
		// Two lowercase hex digits per byte, high nibble first. For example, {0x0a, (byte) 0xff}
		// gives "0aff".
		final char[] chars = new char[byteArray.length << 1];
		int j = byteArray.length;
		for (int i = 0, k = 0; i < j; i++) {
			final int l = (byteArray[i] & 0xf0) >>> 4;
			chars[(k++)] = HEX_DIGITS[l];
			chars[(k++)] = HEX_DIGITS[(byteArray[i] & 0xf)];
		}

		return new String(chars);
	}

	/**
	 * Generates a byte array representation of the given <tt>long</tt> value.
	 * 
	 * @param value
	 *            the <tt>long</tt> value
	 * 
	 * @return byte[] byte array containing the bytes of the value
	 */
	public static byte[] longToBytes(long value) {
		// Big-endian, 8 bytes.
		return ByteBuffer.allocate(8).putLong(value).array();
	}

	/**
	 * Generates a byte array representation of the given <tt>uuid</tt>.
	 * 
	 * @param uuid
	 *            the uuid to get the byte array representation for
	 * 
	 * @return byte[] byte array containing the bytes of the uuid
	 */
	public static byte[] uuidToBytes(UUID uuid) {
		final long mostSigBits = uuid.getMostSignificantBits();
		final long leastSigBits = uuid.getLeastSignificantBits();
		final byte[] buf = new byte[16];

		for (int i = 0; i < 8; i++) {
			buf[i] = (byte) (mostSigBits >>> 8 * (7 - i));
		}
		for (int i = 8; i < 16; i++) {
			// For i = 8 the shift is -8, which Java masks to 56 for a long. For i = 15 it is -64,
			// which masks to 0. This gives big-endian bytes 8 to 15.
			buf[i] = (byte) (leastSigBits >>> 8 * (7 - i));
		}

		return buf;
	}

	/**
	 * Generates a <tt>long</tt> representation of the given byte array.
	 * 
	 * @param bytes
	 *            the byte array to convert
	 * 
	 * @return long value
	 */
	public static long bytesToLong(byte[] bytes) {
		// Reads the first 8 bytes big-endian. Fewer than 8 throws BufferUnderflowException.
		return ByteBuffer.wrap(bytes).getLong();
	}
}
