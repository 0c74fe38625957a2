/*
 * Feeds hand-built little-endian records to RecordFactory.createRecord. A drawing container holds
 * a drawing atom and a group container, and their contents land on typed properties of
 * OleRootEntry. A maker registered for a type is asked first, also for nested records, and a null
 * from it falls back to the built-in class. Movie containers are read with their video child.
 */
package com.aspose.slides.internal.ole2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.records.LinkRecord;
import com.aspose.slides.internal.records.MediaRecord;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class RecordFactoryTest {

    /**
     * Read by the registered maker. The maker stays registered after the test, so resetting the
     * flag makes it return null and restores the built-in class.
     */
    private static volatile boolean overrideGroups;

    /**
     * Header: 2-byte version/instance, 2-byte type and a 4-byte length equal to the sum of the
     * children; a group holding one empty record has length 8 and 16 bytes in all.
     */
    private static byte[] record(int versionAndInstance, int type, byte[]... children) {
        int length = 0;
        for (byte[] child : children) {
            length += child.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(8 + length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) versionAndInstance).putShort((short) type).putInt(length);
        for (byte[] child : children) {
            buffer.put(child);
        }
        return buffer.array();
    }

    private static Node2 read(byte[] bytes) {
        return RecordFactory.createRecord(new BinaryReader(new MemoryStream(bytes)));
    }

    @Test
    void drawingReadsGroupAndDrawingRecordsIntoTheirClassesUnlessAMakerIsRegistered() {
        // The drawing atom body is two ints, read back as next id 3 and last drawing id 1026.
        byte[] drawing = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(3).putInt(1026).array();
        byte[] group = record(0xF, 0xF003, record(0xF, 0xF004));
        byte[] bytes = record(0xF, 0xF002, record(0x10, 0xF008, drawing), group);

        OleRootEntry root = (OleRootEntry) read(bytes);
        assertEquals(3, root.getSummaryProperty().getNextId());
        assertEquals(1026, root.getSummaryProperty().getLastDrawingId());
        assertNotNull(root.getStreamProperty().getGroupShape());

        // A registered maker comes first; one that gives null leaves the built-in class.
        RecordFactory.register(0xF003, parent -> overrideGroups ? new UnknownRecord(parent) : null);
        overrideGroups = true;
        try {
            assertInstanceOf(UnknownRecord.class, read(group));
            // The override also reaches the group nested in the drawing container, so no stream
            // property is set.
            assertNull(((OleRootEntry) read(bytes)).getStreamProperty());
        } finally {
            overrideGroups = false;
        }
        // Once the flag is cleared, the null from the maker brings back OleStreamProperty.
        assertInstanceOf(OleStreamProperty.class, read(group));
    }

    @Test
    void moviesAreReadWithTheirVideoContainer() {
        // Path atom 4026 holds its text as UTF-16LE.
        byte[] path = record(0, 4026, "v.avi".getBytes(StandardCharsets.UTF_16LE));
        // 0x2F has version 0xF in the low four bits and instance 0x2F >> 4 = 2.
        MediaRecord movie = (MediaRecord) read(record(0x2F, 4103, record(0xF, 4101, path)));
        assertEquals(2, movie.getInstance());
        assertEquals(1, movie.getChildren().size());
        // getVideo returns the existing child without adding one, so the child count stays 1.
        LinkRecord video = movie.getVideo();
        assertSame(movie.getChildren().get_Item(0), video);
        assertEquals("v.avi", video.getLink().getText());
        assertEquals(1, movie.getChildren().size());

        // 4101 read on its own gives a LinkRecord, and an empty 4102 gives a MediaRecord of its
        // own type.
        assertEquals("v.avi", ((LinkRecord) read(record(0xF, 4101, path))).getLink().getText());
        assertEquals(4102, ((MediaRecord) read(record(0xF, 4102))).getRecordType());
    }
}
