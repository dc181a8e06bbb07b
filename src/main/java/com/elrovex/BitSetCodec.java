/*
 * Helpers for one cache file. fileFor creates the parent directory on demand and returns the same
 * file for every key. getCacheFile returns the file only once it exists. decode and encode convert
 * between header bytes and a BitSet bit by bit, least significant bit first within each byte. gzip
 * compresses a record's bytes in memory.
 */
package com.elrovex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.BitSet;
import java.util.zip.GZIPOutputStream;

/**
 * The cache file and its layout: a header of headerSize bytes whose bits mark the used 1500-byte slots,
 * then a 4-byte write index, then the slots. Records are stored gzipped.
 */
public final class BitSetCodec {
	private final File cacheFile;
	private final int headerSize;

	// headerSize is a multiple of 8, so a decoded header's BitSet.size() is headerSize * 8 bits
	public BitSetCodec(final File cacheFile, final int headerSize) {
		this.cacheFile = cacheFile;
		this.headerSize = headerSize;
	}

	final int headerSize() {
		return headerSize;
	}

	// The file to read from, or null while nothing has been written
	final File getCacheFile() {
		return cacheFile.exists() ? cacheFile : null;
	}

	// Every key goes to the one cache file
	final File fileFor(final long key) {
		final File dir = cacheFile.getParentFile();
		// A null return means the missing directory could not be created.
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return cacheFile;
	}

	static BitSet decode(final byte[] header) {
		final BitSet bitset = new BitSet(header.length << 3);
		for (int j = 0; j < header.length << 3; j++) {
			// Bit j lives in byte j/8 at bit position j%8, so bit 9 is the value 2 in header[1].
			if ((header[j >> 3] & (1 << (j & 7))) != 0)
				bitset.set(j);
		}
		return bitset;
	}

	static byte[] encode(final BitSet bitset) {
		// BitSet.size() counts allocated bits, not the highest set bit, so the array length
		// follows the set's capacity rather than its content.
		final byte[] header = new byte[bitset.size() >> 3];
		for (int j = bitset.nextSetBit(0); j >= 0 && j < bitset.size(); j = bitset.nextSetBit(j + 1)) {
			header[j >> 3] |= (byte) (1 << (j & 7));
		}
		return header;
	}

	static byte[] gzip(final byte[] data) throws IOException {
		final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
		final GZIPOutputStream gzipOutput = new GZIPOutputStream(byteOutput);
		gzipOutput.write(data);
		// close writes the gzip trailer, and toByteArray is read only after it; reading earlier
		// would give an incomplete stream.
		gzipOutput.close();
		return byteOutput.toByteArray();
	}
}
