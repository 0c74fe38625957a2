/*
 * Checks Encoding2's byte-order preambles, its UTF-16 little-endian output, lookups by name and
 * code page, and decoders that keep partial characters across calls.
 */
package com.aspose.slides.internal.encoding;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class Encoding2Test {

    @Test
    void preamblesAndByteOrder() {
        assertArrayEquals(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, Encoding2.getUtf8().getPreamble());
        // The default encoding writes no preamble.
        assertEquals(0, Encoding2.getDefault().getPreamble().length);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE}, Encoding2.getUnicode().getPreamble());
        // Little-endian code units: 'A' gives 41 00 and U+20AC gives AC 20.
        assertArrayEquals(new byte[] {0x41, 0, (byte) 0xAC, 0x20}, Encoding2.getUnicode().getBytes("A\u20ac"));
    }

    @Test
    void namesMapToTheirCodePages() {
        assertEquals(1200, Encoding2.getEncoding("utf-16").getCodePage());
        assertEquals(950, Encoding2.getEncoding("big5").getCodePage());
        assertEquals(65001, Encoding2.getEncoding("UTF-8").getCodePage());
        assertEquals(1252, Encoding2.getEncoding("windows-1252").getCodePage());
        assertEquals("\u00e9", Encoding2.getEncoding(1252).getString(new byte[] {(byte) 0xE9}));
    }

    @Test
    void decoderFedOneByteAtATimeKeepsCharactersWhole() {
        // The text needs 1-, 2-, 3- and 4-byte UTF-8 sequences; the last character is a surrogate
        // pair.
        String text = "a\u00e9\u20ac\ud834\udd1e";
        assertEquals(text, decodeByteByByte(Encoding2.getUtf8(), text.getBytes(StandardCharsets.UTF_8)));
        assertEquals(text, decodeByteByByte(Encoding2.getUnicode(), text.getBytes(StandardCharsets.UTF_16LE)));
    }

    private static String decodeByteByByte(Encoding2 encoding, byte[] bytes) {
        Decoder decoder = encoding.getDecoder();
        // Every byte yields at most one char, so the byte count is always room enough.
        char[] chars = new char[bytes.length];
        int count = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each call gets a single byte, so the decoder must hold an incomplete sequence and
            // return 0 until the rest arrives.
            count += decoder.getChars(bytes, i, 1, chars, count);
        }
        return new String(chars, 0, count);
    }
}
