/*
 * Checks the internal Adler-32 routine against java.util.zip.Adler32, and the Base64 codec against
 * java.util.Base64, on the same input in each case.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.deflate2.Adler32Checksum;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.Adler32;
import org.junit.jupiter.api.Test;

class ChecksumAndBase64Test {

    @Test
    void adler32MatchesTheZlibChecksumAcrossItsBlockSplits() {
        // The fixed seed makes the 20000 random bytes the same on every run, so a failure can be
        // reproduced; a 19000-byte span is long enough to cross the routine's block splits.
        byte[] data = new byte[20000];
        new Random(7).nextBytes(data);
        Adler32 expected = new Adler32();
        expected.update(data, 3, 19000);
        // 1 is the Adler-32 starting value (a = 1, b = 0), which is where a fresh
        // java.util.zip.Adler32 also starts.
        assertEquals(expected.getValue(), Adler32Checksum.update(1, data, 3, 19000));
        // continuing from an earlier value equals one pass over both pieces
        long first = Adler32Checksum.update(1, data, 0, 7000);
        Adler32 whole = new Adler32();
        whole.update(data, 0, 12000);
        // Adding bytes 7000..11999 to the checksum of bytes 0..6999 must give the same value as a
        // single pass over bytes 0..11999.
        assertEquals(whole.getValue(), Adler32Checksum.update(first, data, 7000, 5000));
    }

    @Test
    void base64RoundTripsAndPadsLikeTheStandard() {
        // Seven bytes leave one byte over after groups of three, so the output ends with two '='
        // pad characters, and the standard encoder must produce exactly the same text.
        byte[] text = "slides!".getBytes(StandardCharsets.US_ASCII);
        byte[] encoded = Base64Codec.encode(text);
        assertEquals(java.util.Base64.getEncoder().encodeToString(text),
                new String(encoded, StandardCharsets.US_ASCII));
        assertArrayEquals(text, java.util.Base64.getDecoder().decode(encoded));
    }
}
