/*
 * Checks the pixel-buffer helpers that address memory through IntPtr values. It covers allocated
 * blocks and locked arrays, byte and int copies in both directions, and pointers formed by adding
 * to an address. It also covers little-endian int access and the exceptions for out-of-range, zero
 * and freed pointers.
 */
package com.aspose.slides.internal.interop;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IntPtr;
import org.junit.jupiter.api.Test;

class PixelBuffersTest {

    @Test
    void bytesRoundTripAndOffsetAddressesReadTheSameArray() {
        IntPtr block = PixelBuffers.allocate(6);
        try {
            byte[] source = {9, 8, 7, 6, 5, 4};
            // This copies source[1] to source[5] into offsets 0 to 4 of the block.
            PixelBuffers.copy(source, 1, block, 5);
            byte[] back = new byte[5];
            PixelBuffers.copy(block, back, 0, 5);
            assertArrayEquals(new byte[] {8, 7, 6, 5, 4}, back);

            // An address two past the block's start reads block bytes 2 and 3, which hold 6 and 5.
            IntPtr plus2 = new IntPtr(block.getValue() + 2);
            assertEquals(6, PixelBuffers.readByte(plus2, 0));
            assertEquals(5, PixelBuffers.readByte(plus2, 1));
        } finally {
            PixelBuffers.free(block);
        }

        byte[] data = {10, 20, 30, 40};
        // lock exposes the array itself, so a write through the pointer shows up in data.
        IntPtr locked = PixelBuffers.lock(data);
        PixelBuffers.writeByte(new IntPtr(locked.getValue() + 3), 0, (byte) 99);
        assertEquals(99, data[3]);
    }

    @Test
    void intsAreLittleEndian() {
        IntPtr ptr = PixelBuffers.lock(new byte[] {1, 2, 3, 4, 0x78, 0x56, 0x34, 0x12});
        int[] ints = new int[3];
        // This fills ints[1] and ints[2], each from four bytes taken low byte first.
        PixelBuffers.copy(ptr, ints, 1, 2);
        assertArrayEquals(new int[] {0, 0x04030201, 0x12345678}, ints);

        byte[] data = new byte[4];
        PixelBuffers.writeInt32(PixelBuffers.lock(data), 0xAABBCCDD);
        assertArrayEquals(new byte[] {(byte) 0xDD, (byte) 0xCC, (byte) 0xBB, (byte) 0xAA}, data);
    }

    @Test
    void invalidPointersAndRangesThrow() {
        IntPtr block = PixelBuffers.allocate(4);
        assertThrows(ArgumentOutOfRangeException.class, () -> PixelBuffers.copy(block, new byte[8], 0, 5));
        assertThrows(ArgumentOutOfRangeException.class, () -> PixelBuffers.readByte(block, 4));
        // One int read at offset 1 needs bytes 1 to 4, which is one byte past the 4-byte block.
        assertThrows(ArgumentOutOfRangeException.class,
                () -> PixelBuffers.copy(new IntPtr(block.getValue() + 1), new int[1], 0, 1));
        assertThrows(ArgumentNullException.class, () -> PixelBuffers.copy(IntPtr.Zero, new byte[1], 0, 1));
        assertThrows(ArgumentNullException.class, () -> PixelBuffers.writeInt32(IntPtr.Zero, 1));

        PixelBuffers.free(block);
        // After free, the same pointer no longer resolves and reading through it throws.
        assertThrows(ArgumentException.class, () -> PixelBuffers.readByte(block, 0));
    }
}
