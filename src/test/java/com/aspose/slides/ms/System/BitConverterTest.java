/*
 * Checks little-endian byte conversion in both directions, reading at arbitrary offsets within one
 * shared array, and checks hyphenated uppercase hex formatting.
 */
package com.aspose.slides.ms.System;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BitConverterTest {

    @Test
    void readsLittleEndianValuesAtTheGivenByteIndex() {
        byte[] data = {0, 0x34, 0x12, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 1, 0, 0, 0, 0, 0, 0, (byte) 0x80};
        assertEquals(0x1234, BitConverter.readUInt16(data, 1));
        assertEquals(65535, BitConverter.readUInt16(data, 3));
        // Bytes 3 to 6 are all 0xFF, which read as unsigned 32 bits gives 4294967295; that is
        // beyond int range, so it is held in a long.
        assertEquals(4294967295L, BitConverter.readUInt32(data, 3));
        // Bytes 7 to 14 are 01 00 00 00 00 00 00 80, so the least significant byte is 1 and the
        // most significant is 0x80, giving 0x8000000000000001.
        assertEquals(0x8000000000000001L, BitConverter.readInt64(data, 7));
        assertEquals(1.5, BitConverter.readDouble(BitConverter.getBytes(1.5), 0));
    }

    @Test
    void writesLittleEndianBytes() {
        assertArrayEquals(new byte[] {4, 3, 2, 1}, BitConverter.getBytesInt32(0x01020304));
        // 1.0 as an IEEE double is 0x3FF0000000000000, written low byte first.
        assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F}, BitConverter.getBytes(1.0));
        assertArrayEquals(new byte[] {0, 0, (byte) 0x80, 0x3F}, BitConverter.getBytes(1.0f));
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, BitConverter.getBytesUInt32(4294967295L));
    }

    @Test
    void hexStringIsUpperCaseWithHyphens() {
        byte[] data = {1, (byte) 0xAB, 0x0F};
        assertEquals("01-AB-0F", BitConverter.toHexString(data));
        assertEquals("AB", BitConverter.toHexString(data, 1, 1));
        assertEquals("", BitConverter.toHexString(new byte[0]));
    }
}
