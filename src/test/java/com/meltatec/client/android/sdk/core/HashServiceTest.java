package com.meltatec.client.android.sdk.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.meltatec.client.android.sdk.core.hash.HashService;
import com.meltatec.client.android.sdk.core.hash.MurmurHash3;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The hash of collected text is MurmurHash3 x64-128 (seed 0) in hex, both halves
 * unpadded, with the first chars cut off.
 */
public class HashServiceTest {

    @Test
    public void murmurHashMatchesKnownValues() {
        assertArrayEquals(new long[] {0, 0}, MurmurHash3.hash128x64(new byte[0]));
        assertArrayEquals(new long[] {0xe34bbc7bbc071b6cL, 0x7a433ca9c49a9347L},
                MurmurHash3.hash128x64("The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void truncatedHashDropsTheFirstChars() {
        HashService hashService = new HashService();
        assertEquals("cbd8a7b341bd9b025b1e906a48ae1d19", hashService.getTruncatedHash("hello", 0));
        assertEquals("48ae1d19", hashService.getTruncatedHash("hello", 24));
        // The first half is 0x0897364d218fe7b4; its leading zero is not written.
        assertEquals("897364d218fe7b4341e8bd92437fda5", hashService.getTruncatedHash("1234", 0));
        assertEquals("", hashService.getTruncatedHash("", 5));
    }
}
