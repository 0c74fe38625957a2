/*
 * Serializes a GlyphRunInfo record in two parts. A fixed header goes at the current position:
 * reference point, char count, string offset, options, bounds and dx offset. Two variable blocks
 * are then placed by seeking to baseOffset plus each stored offset. The string is copied as is,
 * while the dx table is rebuilt into a byte buffer. The constructor fixes the base offset and
 * whether the compact layout is used.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.fieldwriters.PointWriter;
import com.aspose.slides.internal.wmf.io.ArrayReaders;
import com.aspose.slides.ms.System.BitConverter;

/**
 * The type Offset table writer.
 */
public class OffsetTableWriter extends RecordWriter {
    private final long baseOffset;
    private boolean compact = false;

    /**
     * Instantiates a new Offset table writer.
     *
     * @param baseOffset the base offset
     * @param compact    the compact
     */
    public OffsetTableWriter(long baseOffset, boolean compact) {
        this.baseOffset = baseOffset;
        this.compact = compact;
    }

    /**
     * Write.
     *
     * @param out    the out
     * @param record the record
     */
    public void write(BinaryWriter out, EmfObject record) {
        GlyphRunInfo glyphRunInfo = (GlyphRunInfo) record;
        PointWriter pointRecordWriter = new PointWriter();
        pointRecordWriter.write(out, glyphRunInfo.getReference());

        out.writeUInt32(glyphRunInfo.getChars() & 0xffffffffL);

        // The alignment is 2 bytes in compact mode and 1 otherwise.
        ArrayReaders.alignStream(out.getBaseStream(), compact ? 2 : 1);
        out.writeUInt32(glyphRunInfo.getOffString() & 0xffffffffL);

        out.writeUInt32(glyphRunInfo.getOptions() & 0xffffffffL);

        BoundsWriter ff = new BoundsWriter();
        ff.write(out, glyphRunInfo.getRectangle());

        ArrayReaders.alignStream(out.getBaseStream(), 4);
        out.writeUInt32(glyphRunInfo.getOffDx() & 0xffffffffL);
        // origin 0: seek from the beginning of the stream
        out.getBaseStream().seek(baseOffset + (glyphRunInfo.getOffString() & 0xffffffffL), 0);
        out.write(glyphRunInfo.getStringBuffer());
        out.getBaseStream().seek(baseOffset + (glyphRunInfo.getOffDx() & 0xffffffffL), 0);
        // Each character takes four bytes, or eight with the 0x2000 option, so 3 chars give 12
        // bytes, or 24 with the option.
        int size = ((int) glyphRunInfo.getChars()) << 2;
        // option 0x2000 means two dx values per character
        boolean flag = (glyphRunInfo.getOptions() & 0x2000L) == 0x2000L;
        if (flag)
            size <<= 1;

        byte[] buffer = new byte[size];
        int pos = 0;
        int i = 0;
        int index = 0;
        while (i < (glyphRunInfo.getChars() & 0xffffffffL)) {
            // In non-compact mode a string byte above 0x7f uses up two characters but only one dx
            // entry, leaving a zero gap of 4 or 8 bytes. For example, with 3 chars and bytes 41 81
            // 42, dx[0] lands at 0, bytes 4 to 7 stay zero and dx[1] lands at 8.
            if (!compact && ((glyphRunInfo.getStringBuffer()[i] & 0xff) > 0x7f)) {
                i++;
                pos += flag ? 8 : 4;
            }
            i++;
            System.arraycopy(BitConverter.getBytesUInt32(glyphRunInfo.getDxBuffer()[index++]), 0, buffer, pos, 4);
            pos += 4;

            if (flag) {
                System.arraycopy(BitConverter.getBytesUInt32(glyphRunInfo.getDxBuffer()[index++]), 0, buffer, pos, 4);
                pos += 4;
            }
        }
        // After this write the stream sits at the end of the dx block, not just after the header
        // fields.
        out.write(buffer);
    }
}
