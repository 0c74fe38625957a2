/*
 * Checks BinaryStreamWriter on a MemoryStream: ints go out low byte first, and a range write takes
 * an offset and a count. Disposing the writer leaves the stream usable, and setLength truncates
 * the stream and moves the position.
 */
package com.aspose.slides.internal.color;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import org.junit.jupiter.api.Test;

class BinaryStreamWriterTest {

    @Test
    void disposeLeavesTheStreamOpen() {
        MemoryStream stream = new MemoryStream();
        BinaryStreamWriter writer = new BinaryStreamWriter(stream);
        writer.writeInt(0x01020304);
        // Offset 1 and count 2 write 8 and 7, so four int bytes plus two make position 6.
        writer.writeRange(new byte[] {9, 8, 7, 6}, 1, 2);
        assertEquals(6, writer.getPosition());

        // After dispose the stream still accepts writes, and byte 5 lands at index 6.
        writer.dispose();
        assertTrue(stream.canWrite());
        stream.writeByte((byte) 5);
        assertArrayEquals(new byte[] {4, 3, 2, 1, 8, 7, 5}, stream.toArray());
    }

    @Test
    void setLengthCutsOffWhatFollows() {
        MemoryStream stream = new MemoryStream();
        BinaryStreamWriter writer = new BinaryStreamWriter(stream);
        writer.writeInt(0x01020304);
        writer.writeInt(0x05060708);
        // Cutting the length to 4 also pulls the position back from 8 to 4, so the next byte
        // replaces the first byte of the second int.
        writer.setLength(4);
        assertEquals(4, writer.getPosition());
        writer.writeByte((byte) 9);
        assertArrayEquals(new byte[] {4, 3, 2, 1, 9}, stream.toArray());
    }
}
