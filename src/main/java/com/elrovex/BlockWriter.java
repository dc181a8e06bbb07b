/*
 * Appends gzip-compressed records to a slotted cache file that BitSetCodec.fileFor picks per key.
 * Each file starts with a bitset header of used slots, followed by an int naming the next slot to
 * write. writeRecord fills that slot with the length, key and data, marks its bit, rewrites the
 * header and advances the index, cycling through headerSize*8 slots. BlockCache reads the same
 * layout.
 */
package com.elrovex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.BitSet;

public final class BlockWriter {
	private RandomAccessFile accessFile;
	private File cacheFile;
	private BitSetCodec config;
	private String fileName;

	protected BlockWriter(BitSetCodec cacheConfiguration) {
		fileName = "";
		cacheFile = null;

		config = cacheConfiguration;
	}

	protected final synchronized void writeRecord(long key, byte[] data) {
		this.cacheFile = this.config.fileFor(key);
		if (this.cacheFile == null) {
			return;
		}
		try {
			this.accessFile = new RandomAccessFile(this.cacheFile, "rw");
			byte[] header = new byte[this.config.headerSize()];
			int index;
			// A brand-new empty file reads -1, so writing starts at slot 0.
			if (this.accessFile.read(header) == -1) {
				index = 0;
			} else {
				index = this.accessFile.readInt();
			}
			BitSet usedBlocks = BitSetCodec.decode(header);
			// For example, a 100-byte header and index 2 place the record at 100 + 4 + 3000 =
			// 3104.
			int offset = config.headerSize() + 4 + index * 1500;
			if ((index < 0) || (index > config.headerSize() << 3)) {
				// corrupt write index: drop the file, cacheFile keeps pointing at it
				this.accessFile.close();
				this.cacheFile.delete();
				return;
			}
			this.accessFile.seek(offset);
			byte[] encoded = BitSetCodec.gzip(data);
			// a record that does not fit its 1500-byte slot with its 12-byte length and key is refused
			if (encoded.length + 12 > 1500) {
				return;
			}
			this.accessFile.writeInt(encoded.length);
			this.accessFile.writeLong(key);
			this.accessFile.write(encoded);
			usedBlocks.set(index, true);
			// The index below is written right after the re-encoded header, where the next call
			// reads it back.
			this.accessFile.seek(0L);
			this.accessFile.write(BitSetCodec.encode(usedBlocks));
			// With a 100-byte header there are 800 slots, so index 799 advances to 800 and wraps
			// to 0.
			index++;
			// wrap the next write index around once every block has been used
			if (index == config.headerSize() << 3) {
				index = 0;
			}
			this.accessFile.writeInt(index);
			if (!this.fileName.equalsIgnoreCase(this.cacheFile.getName())) {
				this.fileName = this.cacheFile.getName();
			}
			this.cacheFile.length();
		} catch (FileNotFoundException fileNotFoundException) {
		} catch (IOException ioException) {
		} finally {
			if (this.accessFile != null) {
				try {
					this.accessFile.close();
				} catch (IOException closeException) {
				}
			}
		}
		// Errors from any file operation above are swallowed, so a failed write simply returns.
		this.cacheFile = null;
	}
}
