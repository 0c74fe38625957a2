/*
 * Checks MemoryStream seeking, reads at the end, length changes, writes past the end and behaviour
 * after close. It also checks the Path helpers that join parts and split off the directory and
 * extension.
 */
package com.aspose.slides.internal.io2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import org.junit.jupiter.api.Test;

class MemoryStreamTest {

    @Test
    void seekingBeforeTheStartThrowsAndKeepsThePosition() {
        MemoryStream s = new MemoryStream();
        s.write(new byte[] {1, 2, 3, 4, 5}, 0, 5);
        // Origin 1 counts from the current position, 5, so the target is -1. The failed seek
        // leaves the position at 5.
        assertThrows(IOException.class, () -> s.seek(-6, 1));
        assertEquals(5, s.getPosition());
        // Origin 2 counts from the end, giving 5 - 2 = 3.
        assertEquals(3, s.seek(-2, 2));
        assertEquals(4, s.readByte());
        assertEquals(5, s.readByte());
        assertEquals(-1, s.readByte());
        assertEquals(0, s.read(new byte[4], 0, 4));
    }

    @Test
    void setLengthZeroFillsAndClampsThePosition() {
        MemoryStream s = new MemoryStream();
        s.write(new byte[] {1, 2, 3, 4, 5}, 0, 5);
        // Shrinking below the position pulls the position back to the new length.
        s.setLength(2);
        assertEquals(2, s.getPosition());
        s.setLength(4);
        assertArrayEquals(new byte[] {1, 2, 0, 0}, s.toArray());
        // Writing at 6 past length 4 grows the stream and zero-fills bytes 4 and 5.
        s.setPosition(6);
        s.writeByte((byte) 9);
        assertArrayEquals(new byte[] {1, 2, 0, 0, 0, 0, 9}, s.toArray());
        s.close();
        // toArray still works after close, while getLength throws.
        assertArrayEquals(new byte[] {1, 2, 0, 0, 0, 0, 9}, s.toArray());
        assertThrows(ObjectDisposedException.class, s::getLength);
    }

    @Test
    void combineJoinsPartsAndRestartsAtARootedOne() {
        char sep = Path.DIRECTORY_SEPARATOR_CHAR;
        assertEquals("a" + sep + "b", Path.combine("a", "b"));
        // No separator is added when the first part already ends in '/'.
        assertEquals("a/b", Path.combine("a/", "b"));
        assertEquals("/root" + sep + "c", Path.combine("a", "/root", "c"));
        assertEquals("a", Path.combine("", "a", ""));
    }

    @Test
    void directoryNameAndExtensionLookOnlyAtTheLastPart() {
        assertEquals("/x/y", Path.getDirectoryName("/x/y/z.txt"));
        assertEquals("", Path.getDirectoryName("z.txt"));
        assertNull(Path.getDirectoryName("/"));
        assertNull(Path.getDirectoryName(null));
        assertEquals(".gz", Path.getExtension("x.tar.gz"));
        // The only dot lies in a directory part, so the name has no extension.
        assertEquals("", Path.getExtension("a/b.c/d"));
        assertEquals("", Path.getExtension("x."));
    }
}
