/*
 * Exercises the record file with its three parts sharing one BitSetCodec: BlockWriter appends
 * records, and BlockCache counts used blocks, loads the oldest ones as gzip-compressed blocks and
 * removes them. The tests check that records come back in order and that removing the last block
 * deletes the file. They also check that an oversized record does not overwrite the next slot, and
 * that a deleted file or a damaged block gives no exception.
 */
package com.elrovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class BlockCacheTest {

    /**
     * Loaded blocks hold gzip data, and this returns the record bytes that were written.
     */
    private static byte[] gunzip(byte[] block) throws Exception {
        return new GZIPInputStream(new ByteArrayInputStream(block)).readAllBytes();
    }

    @Test
    public void recordsAreReadBackOldestFirstAndRemoved() throws Exception {
        // The cache directory does not exist yet, so the writer has to create it.
        File file = new File(Files.createTempDirectory("elrovex").toFile(), "cache/records");
        BitSetCodec codec = new BitSetCodec(file, 128);
        BlockWriter writer = new BlockWriter(codec);
        BlockCache cache = new BlockCache(codec);
        byte[] first = {3, 'a', 'b'};
        byte[] second = {4, 'c'};

        writer.writeRecord(1L, first);
        writer.writeRecord(2L, second);
        assertEquals(2, cache.countUsedBlocks());

        // loadEntry(1) loads a single block, the oldest record.
        CacheEntry entry = cache.loadEntry(1);
        assertEquals(1, entry.blocks.size());
        assertArrayEquals(first, gunzip(entry.blocks.get(0)));
        cache.removeEntry(entry);
        assertEquals(1, cache.countUsedBlocks());

        entry = cache.loadEntry(1);
        assertArrayEquals(second, gunzip(entry.blocks.get(0)));
        cache.removeEntry(entry);
        assertEquals(0, cache.countUsedBlocks());
        // Removing the last used block deletes the record file.
        assertFalse(file.exists());
    }

    @Test
    public void aRecordLargerThanItsSlotLeavesTheNextSlotIntact() throws Exception {
        File file = new File(Files.createTempDirectory("elrovex").toFile(), "records");
        BitSetCodec codec = new BitSetCodec(file, 8); // 64 slots
        BlockWriter writer = new BlockWriter(codec);
        for (int i = 0; i < 64; i++) {
            writer.writeRecord(i, new byte[] {3, (byte) i});
        }
        // Random bytes from a fixed seed barely compress, so this record's block is larger than a
        // slot, and the seed makes every run write the same bytes.
        byte[] big = new byte[2000];
        new Random(1).nextBytes(big);
        // The first byte is set to match the leading byte of the other records.
        big[0] = 3;
        writer.writeRecord(64L, big); // the index has wrapped: slot 0 again
        CacheEntry entry = new BlockCache(codec).loadEntry(2);
        // The second block loaded must still be record 1, unharmed by the oversized record written
        // into slot 0.
        assertArrayEquals(new byte[] {3, 1}, gunzip(entry.blocks.get(1)));
    }

    @Test
    public void removingFromAGoneFileAndLoadingADamagedBlockDoNotCrash() throws Exception {
        File file = new File(Files.createTempDirectory("elrovex").toFile(), "cache/records");
        BitSetCodec codec = new BitSetCodec(file, 128);
        BlockCache cache = new BlockCache(codec);
        new BlockWriter(codec).writeRecord(1L, new byte[] {3, 'a'});
        CacheEntry entry = cache.loadEntry(1);
        // The file and its directory vanish under the cache, and removeEntry must return without
        // an exception.
        file.delete();
        file.getParentFile().delete();
        cache.removeEntry(entry);

        // The writer recreates the directory and the file.
        new BlockWriter(codec).writeRecord(1L, new byte[] {3, 'a'});
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(128 + 4 + 12);
            raf.write(new byte[2]); // the gzip magic is gone
        }
        // A block that no longer unzips makes loadEntry return null, and the damaged file is
        // deleted.
        assertNull(cache.loadEntry(1));
        assertFalse(file.exists());
    }
}
