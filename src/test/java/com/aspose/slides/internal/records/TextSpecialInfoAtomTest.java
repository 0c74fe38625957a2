/*
 * Builds a record group from three records, reads it with RunGroup.readRecords and checks that the
 * third record parses as a TextSpecialInfoAtom. Looking up a character index in that atom returns
 * the run that covers it. Writing the group back must reproduce the input bytes exactly.
 */
package com.aspose.slides.internal.records;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class TextSpecialInfoAtomTest {

    /**
     * Little-endian header of 8 bytes: a zero short, the type as a short and the body length as an
     * int, followed by the body.
     */
    private static byte[] record(int type, byte[] body) {
        return ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 0).putShort((short) type).putInt(body.length).put(body).array();
    }

    /**
     * The buffer is sized to the total length, so the parts fill it exactly in order.
     */
    private static byte[] concat(byte[]... parts) {
        ByteBuffer buffer = ByteBuffer.allocate(java.util.Arrays.stream(parts).mapToInt(p -> p.length).sum());
        for (byte[] part : parts) {
            buffer.put(part);
        }
        return buffer.array();
    }

    @Test
    void runGroupReadsLanguageRunsThatCoverTheirCharactersAndWritesThemBackUnchanged() {
        // Two runs: 5 characters in English (mask 2: language), then 3 in Hebrew with bidi (mask 0x42).
        byte[] runs = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(5).putInt(0x2).putShort((short) 0x0409)
                .putInt(3).putInt(0x42).putShort((short) 0x040D).putShort((short) 1).array();
        // "Hello ab" is 8 characters, matching the 5 plus 3 characters that the runs cover.
        byte[] body = concat(record(3999, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(1).array()),
                record(4000, "Hello ab".getBytes(StandardCharsets.UTF_16LE)), record(4010, runs));

        RunGroup group = new RunGroup();
        // Reading body.length bytes takes in all three records.
        group.readRecords(new BinaryReader(new MemoryStream(body)), body.length);
        assertEquals(3, group.getRecords().size());
        TextSpecialInfoAtom atom = (TextSpecialInfoAtom) group.getRecords().get_Item(2);

        TextSIException english = atom.getInfoAt(0);
        // Every index in a run gives the same object: indexes 0 and 4 share one, and 5 and 7 share
        // another.
        assertSame(english, atom.getInfoAt(4));
        assertEquals(0x0409, english.getLanguageId().getValue());
        assertFalse(english.hasFlag());
        TextSIException hebrew = atom.getInfoAt(5);
        assertSame(hebrew, atom.getInfoAt(7));
        assertEquals(0x040D, hebrew.getLanguageId().getValue());
        assertTrue(hebrew.hasFlag());
        assertFalse(hebrew.getAlternativeLanguageId().hasValue());
        // Index 8 lies past the 8 covered characters.
        assertNull(atom.getInfoAt(8));

        MemoryStream out = new MemoryStream();
        group.writeTo(new BinaryWriter(out));
        // Byte equality shows that the writer keeps record order, headers and the fields selected
        // by each mask, and getSize matches the input length.
        assertArrayEquals(body, out.toArray());
        assertEquals(body.length, group.getSize());
        assertSame(atom, group.getSpecialInfo());
    }
}
