/*
 * Holds a pair of AES/CBC/PKCS5Padding ciphers, built once from literal key and IV bytes, with
 * hex, byte and string helpers around them. decrypt turns a hex string into bytes with hexToBytes,
 * runs the decrypt cipher and decodes the result in the given charset. toHex goes the other way
 * for byte arrays.
 */
package com.elrovex;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
	private Cipher decryptCipher = null;
	private Cipher encryptCipher = null;
	private String transformation = "AES/CBC/PKCS5Padding";

	AesCipher() {

		SecretKeySpec keySpec = null;

		// Any failure here is only printed, which can leave a cipher null or uninitialised;
		// decrypt then fails inside its try and returns null.
		try {
			keySpec = new SecretKeySpec(
					"".getBytes("UTF-8"), "AES");
			this.encryptCipher = Cipher.getInstance(this.transformation);
			IvParameterSpec ivSpec = new IvParameterSpec(
					"".getBytes("UTF-8"));
			this.encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			this.decryptCipher = Cipher.getInstance(this.transformation);
			this.decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

	}

	static String toHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder();
		int length = bytes.length;
		for (int j = 0; j < length; j++) {
			// Masking with 0xFF turns the signed byte into a value from 0 to 255, so -1 gives "ff"
			// rather than a negative number.
			String hex = Integer.toHexString(0xFF & bytes[j]);
			if (hex.length() == 1) {
				builder.append(String.format(
						"", new Object[]{hex}));
			} else {
				builder.append(hex);
			}
		}
		return builder.toString();
	}

	private static byte[] hexToBytes(String hex) {
		byte[] bytes = null;
		// Null, empty or odd-length input returns null, since each byte needs exactly two
		// characters.
		if ((hex == null) || (hex.length() == 0)
				|| (hex.length() % 2 != 0)) {
			return null;
		}
		try {
			bytes = new byte[hex.length() / 2];
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < hex.length(); i += 2) {
				builder.delete(0, builder.length());
				String prefix = "";
				builder.append(prefix);
				String pair = hex.substring(i, i + 2);
				builder.append(pair);
				pair = builder.toString();
				// byteValue keeps only the low 8 bits, so a pair read as 255 is stored as -1. A
				// throw is printed, and the array, possibly only partly filled, is still returned.
				byte value = Integer.decode(pair).byteValue();
				bytes[(i / 2)] = value;
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return bytes;
	}

	public static String toBase64(byte[] bytes) {
		String result = "";
		try {
			// Null input or a throw from the helper returns the initial result unchanged.
			if (bytes != null) {
				result = com.amap.api.location.core.b.a(bytes);
			}
			return result;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return result;
	}

	final String decrypt(String hexText, String charsetName) {
		String result = null;
		if ((hexText == null) || (hexText.length() == 0)) {
			return result;
		}
		try {
			// Odd-length or malformed hex makes hexToBytes return null or partial bytes, and any
			// exception that follows yields null.
			byte[] encrypted = hexToBytes(hexText);
			byte[] decrypted = this.decryptCipher.doFinal(encrypted);
			result = new String(decrypted, charsetName);
			return result;
		} catch (Exception exception) {

		}
		return result;
	}
}
