package com.elrovex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class BlockCacheTest {

    private static byte[] gunzip(byte[] block) throws Exception {
        return new GZIPInputStream(new ByteArrayInputStream(block)).readAllBytes();
    }

    @Test
    public void recordsAreReadBackOldestFirstAndRemoved() throws Exception {
        File file = new File(Files.createTempDirectory("elrovex").toFile(), "cache/records");
        BitSetCodec codec = new BitSetCodec(file, 128);
        BlockWriter writer = new BlockWriter(codec);
        BlockCache cache = new BlockCache(codec);
        byte[] first = {3, 'a', 'b'};
        byte[] second = {4, 'c'};

        writer.writeRecord(1L, first);
        writer.writeRecord(2L, second);
        assertEquals(2, cache.countUsedBlocks());

        CacheEntry entry = cache.loadEntry(1);
        assertEquals(1, entry.blocks.size());
        assertArrayEquals(first, gunzip(entry.blocks.get(0)));
        cache.removeEntry(entry);
        assertEquals(1, cache.countUsedBlocks());

        entry = cache.loadEntry(1);
        assertArrayEquals(second, gunzip(entry.blocks.get(0)));
        cache.removeEntry(entry);
        assertEquals(0, cache.countUsedBlocks());
        assertFalse(file.exists());
    }
}
