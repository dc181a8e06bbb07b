/*
 * Holds the records read from one cache file along with the slot range they span. hasRange accepts
 * only a two-element range whose start is non-negative and not past its end.
 */
package com.elrovex;

import java.io.File;
import java.util.ArrayList;

/**
 * Records loaded from a cache file: their gzipped bytes and the first and last slot they came from.
 */
public final class CacheEntry {
	final File file;
	final ArrayList<byte[]> blocks;
	final int[] range;

	CacheEntry(final File file, final ArrayList<byte[]> blocks, final int[] range) {
		this.file = file;
		this.blocks = blocks;
		this.range = range;
	}

	final boolean hasRange() {
		return range != null && range.length == 2 && range[0] >= 0 && range[0] <= range[1];
	}
}
