/*
 * Reads and trims a slotted cache file with the same layout BlockWriter writes. The layout is a
 * header bitset of used slots from BitSetCodec, a 4-byte write index, then 1500-byte slots, each
 * holding an int length, a long key and gzip data. loadEntry finds the first used slot and reads a
 * run of up to blockCount slots into a CacheEntry with their slot range. removeEntry later clears
 * that range in the header and deletes the file once no slot is used. The accessFile and cacheFile
 * fields are per-call scratch, set inside synchronized(this) and reset to null afterwards.
 */
package com.elrovex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.zip.GZIPInputStream;

public final class BlockCache {
	private RandomAccessFile accessFile;
	private BitSetCodec config;
	private File cacheFile;

	protected BlockCache(final BitSetCodec cacheConfiguration) {
		cacheFile = null;

		config = cacheConfiguration;
	}

	// Gunzips the block and returns its first byte, or 0 when it is not gzip data or inflates to nothing
	private static byte decompress(final byte[] compressed) {
		byte[] inflated = null;
		try {
			final ByteArrayInputStream byteInput = new ByteArrayInputStream(
					compressed);
			final GZIPInputStream gzipInput = new GZIPInputStream(
					byteInput);
			final byte[] buffer = new byte[1024];
			final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			for (;;) {
				final int read = gzipInput.read(buffer, 0, buffer.length);
				if (read == -1)
					break;
				byteOutput.write(buffer, 0, read);
			}
			inflated = byteOutput.toByteArray();
			byteOutput.flush();
			byteOutput.close();
			gzipInput.close();
			byteInput.close();
		} catch (Exception exception) {

		}
		return inflated == null || inflated.length == 0 ? 0 : inflated[0];
	}

	// Offset of the blockCount-th block after start, stepped back until it lies before limit
	private static int alignToBlock(final int start, final int limit, final int blockCount) {
		int offset;
		// Take a 100-byte header and start 104 (slot 0): blockCount 3 gives 3104, and for a
		// 2000-byte file the loop steps back to 1604, so slots 0 and 1 are read. A blockCount of 0
		// gives start minus 1500, and no slot is read.
		for (offset = start + (blockCount - 1) * 1500; offset >= limit; offset -= 1500)
			continue;
		return offset;
	}

	/**
	 * Slot j begins at headerSize + 4 + j*1500, for example 3104 for slot 2 with a 100-byte
	 * header; an empty bitset returns 0.
	 */
	private int findFirstUsedOffset(final BitSet bitset) {
		int offset = 0;
		for (int j = 0; j < bitset.length(); j++) {
			if (!bitset.get(j))
				continue;
			offset = (j * 1500 + 4) + config.headerSize();
			break;

		}

		return offset;
	}

	private ArrayList<byte[]> readBlocks(int offset, final int end) {
		final ArrayList<byte[]> blocks = new ArrayList<byte[]>();
		// An IOException on one slot skips it and the loop goes on, so the list can hold fewer
		// blocks than the range covers.
		for (; offset <= end; offset += 1500) {
			try {
				accessFile.seek(offset);
				final int length = accessFile.readInt();
				// The 8-byte key is read past and not kept.
				accessFile.readLong();
				final byte[] block = new byte[length <= 0 ? Integer.MAX_VALUE : length];
				accessFile.read(block);
				final byte type = decompress(block);
				// The first inflated byte must be 3 or 4; anything else raises OutOfMemoryError,
				// which loadEntry catches to delete the whole file.
				if (type != 3 && type != 4)
					throw new OutOfMemoryError();
				blocks.add(block);
			} catch (IOException ioexception) {
			}
		}

		return blocks;
	}

	private BitSet readBitSet() {
		BitSet bitset = null;
		// The header is read from the current position, which is the file start right after
		// loadEntry opens it; a read failure returns null.
		final byte[] header = new byte[config.headerSize()];
		try {
			this.accessFile.read(header);
			bitset = BitSetCodec.decode(header);
		} catch (IOException exception) {
		}
		return bitset;

	}

	protected final int countUsedBlocks() {
		int count = 0;
		synchronized (this) {
			cacheFile = this.config.getCacheFile();
			try {
				if (cacheFile != null) {
					accessFile = new RandomAccessFile(this.config.getCacheFile(), "r");
					final byte[] header = new byte[config.headerSize()];
					accessFile.read(header);
					final BitSet bitset = BitSetCodec.decode(header);
					// size() covers every bit the BitSet holds and only set bits add to the count;
					// no file, or any caught exception, leaves 0.
					for (int j = 0; j < bitset.size(); j++) {
						if (bitset.get(j))
							count++;
					}
				}
			} catch (FileNotFoundException filenotfoundexception) {
			} catch (IOException ioexception) {
			} catch (NullPointerException nullpointerexception) {
			} finally {
				if (accessFile != null) {
					try {
						accessFile.close();
					} catch (IOException ioexception) {
					}
				}
			}
			cacheFile = null;
		}
		return count;
	}

	protected final CacheEntry loadEntry(final int blockCount) {
		synchronized (this) {
			CacheEntry entry = null;
			cacheFile = this.config.getCacheFile();
			if (cacheFile != null) {
				try {
					accessFile = new RandomAccessFile(cacheFile, "r");
					final BitSet bitset = readBitSet();
					if (bitset != null) {
						final int start = findFirstUsedOffset(bitset);
						final int end = alignToBlock(start, (int) this.cacheFile.length(), blockCount);
						final ArrayList<byte[]> blocks = readBlocks(start, end);
						// Offsets map back to slot indices, for example (3104 - 100 - 4) / 1500 =
						// 2, giving the inclusive range that removeEntry clears.
						final int[] range = new int[] {
								(start - config.headerSize() - 4) / 1500,
								(end - config.headerSize() - 4) / 1500 };
						entry = new CacheEntry(cacheFile, blocks, range);
					} else {
						// A header that cannot be read leaves the file unusable, so the file is
						// deleted and null is returned.
						cacheFile.delete();
					}
				} catch (FileNotFoundException filenotfoundexception) {
					if (accessFile != null) {
						try {
							accessFile.close();
						} catch (IOException ioexception1) {
						}
					}
				} catch (OutOfMemoryError outofmemoryerror) {
					// A slot with an unexpected type byte ends up here: the file is deleted and
					// the entry stays null.
					if (accessFile != null) {
						try {
							accessFile.close();
						} catch (IOException ioexception2) {
						}
					}
					cacheFile.delete();
					cacheFile = null;
				} finally {
					if (accessFile != null) {
						try {
							accessFile.close();
						} catch (IOException ioexception3) {
						}
					}
				}
			}
			return entry;
		}
	}

	protected final void removeEntry(final CacheEntry entry) {
		BitSet bitset = null;
		synchronized (this) {
			cacheFile = entry.file;
			if (cacheFile == null)
				return;
			try {
				accessFile = new RandomAccessFile(cacheFile, "rw");
				byte[] header = new byte[this.config.headerSize()];
				accessFile.read(header);
				bitset = BitSetCodec.decode(header);
				// Without a range nothing is cleared or written back, but the empty check below
				// still runs on the header as read.
				if (entry.hasRange()) {
					for (int i = entry.range[0]; i <= entry.range[1]; i++)
						bitset.set(i, false);

					// The header is rewritten in place at offset 0; the write index after it is
					// left as it was.
					accessFile.seek(0L);
					accessFile.write(BitSetCodec.encode(bitset));
				}
			} catch (FileNotFoundException filenotfoundexception) {
				if (accessFile != null) {
					try {
						accessFile.close();
					} catch (IOException ioexception1) {
					}
				}
			} catch (IOException ioexception) {
				if (accessFile != null) {
					try {
						accessFile.close();
					} catch (IOException ioexception2) {
					}
				}
			} finally {
				if (accessFile != null) {
					try {
						accessFile.close();
					} catch (IOException ioexception3) {
					}
				}
			}
			// The file is removed once every slot bit is clear.
			if (bitset != null && bitset.isEmpty())
				cacheFile.delete();
			cacheFile = null;
		}

	}
}
