/*
 * Feeds records to a TextContainer one at a time, the same way its reader does, and checks how
 * they are grouped. A new RecordGroup starts at each persist atom (1011) and at each text header
 * (3999), and findGroupByType finds groups by the slide id of the persist atom before them. A 4008
 * body stays a CStringRecord, and getDataSize equals the bytes read.
 */
package com.aspose.slides.internal.ole2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TextContainerTest {

    /** The text header (3999) has no class in this package; the loader registers one like this. */
    private static final class TextHeader extends TextRunRecord {
        /**
         * The body is kept raw so writeData and getSize reproduce exactly what was read.
         */
        private byte[] body = new byte[0];

        TextHeader() {
            super(null);
            // The type is set here because addRecord receives the record before readRecord reads
            // its header from the stream.
            getHeader().setType(3999);
        }

        @Override
        protected void readData(BinaryReader reader) {
            // At most the header's length is read.
            body = reader.readBytesUpTo(getHeader().getLength());
        }

        @Override
        public void writeData(BinaryWriter writer) {
            writer.write(body);
        }

        @Override
        public int getSize() {
            return body.length;
        }
    }

    /**
     * Header: version/instance 0, the type, then the body length, all little-endian.
     */
    private static byte[] record(int type, byte[] body) {
        return ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 0).putShort((short) type).putInt(body.length).put(body).array();
    }

    private static byte[] persist(int slideCount, int slideId) {
        // A 20-byte body of five ints (7, 0, slideCount, slideId, 0); slideId is the value
        // findGroupByType matches.
        return record(1011, ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(7).putInt(0).putInt(slideCount).putInt(slideId).putInt(0).array());
    }

    private static byte[] header(int textType) {
        // The body is a single int, the text type.
        return record(3999, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(textType).array());
    }

    /** As TextContainer.readChildren does: the record joins a group before its body is read. */
    private static int read(TextContainer list, byte[] bytes) {
        BinaryReader reader = new BinaryReader(new MemoryStream(bytes));
        RecordReader header = new RecordReader(reader);
        // The header is read first so type 3999 can be built locally, while other types come from
        // the factory with the list's context.
        Node2 record = header.getType() == 3999 ? new TextHeader()
                : RecordFactory.createRecord(header, null, list.getContext(), reader);
        list.addRecord(record);
        record.readRecord(reader, header);
        // Returns the bytes read so the sum can be checked against getDataSize.
        return bytes.length;
    }

    private static java.util.List<Integer> types(RecordGroup group) {
        java.util.List<Integer> types = new ArrayList<>();
        for (int i = 0; i < group.getRecords().size(); i++) {
            types.add(group.getRecords().get_Item(i).getRecordType());
        }
        return types;
    }

    @Test
    void slideListStartsAGroupPerPersistAtomAndPerTextHeaderAndKeepsEightBitText() {
        TextContainer list = new SlideHeaderAtom().getAtomGroup();
        // Order: persist 256, header 0, title, header 1, 8-bit body, persist 257, header 1, next
        // title.
        int size = read(list, persist(2, 256)) + read(list, header(0))
                + read(list, record(4000, "Title".getBytes(StandardCharsets.UTF_16LE)))
                + read(list, header(1)) + read(list, record(4008, "Body".getBytes(StandardCharsets.ISO_8859_1)))
                + read(list, persist(1, 257)) + read(list, header(1))
                + read(list, record(4000, "Next".getBytes(StandardCharsets.UTF_16LE)));

        // Under 256 there are two groups: the one started by the persist atom and the one started
        // by the second header, which has no persist atom of its own.
        List<RecordGroup> first = list.findGroupByType(256);
        assertEquals(2, first.size());
        assertEquals(Arrays.asList(1011, 3999, 4000), types(first.get_Item(0)));
        assertEquals(Arrays.asList(3999, 4008), types(first.get_Item(1)));
        assertFalse(first.get_Item(1).hasSlidePersist());
        CStringRecord body = (CStringRecord) first.get_Item(1).getRecords().get_Item(1);
        assertEquals("Body", body.getString());
        // A record's parent is the group that holds it.
        assertSame(first.get_Item(1), body.getParent());

        List<RecordGroup> second = list.findGroupByType(257);
        assertEquals(1, second.size());
        // The second persist atom starts a fresh group under 257.
        assertEquals(Arrays.asList(1011, 3999, 4000), types(second.get_Item(0)));
        assertEquals("Next", ((TextCharsAtom) second.get_Item(0).getRecords().get_Item(2)).getText());
        // Two text atoms here, matching the two persist atoms, the first with slide id 256.
        assertEquals(2, list.getTextAtoms().size());
        assertEquals(256, list.getTextAtoms().get_Item(0).getSlideId());
        assertEquals(size, list.getDataSize());
    }
}
