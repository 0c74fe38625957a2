/*
 * Writes a header record whose length depends on its declared size. Records under 88 bytes get
 * only the common header. Otherwise the fixed fields are written, and the effective size (the
 * description offset when the description fits, else the record size) decides whether extra blocks
 * follow. The description text is then placed at its offset, and the stream is advanced to the
 * record's end. Any runtime failure, including a cast to a record type the object does not have,
 * makes the method return false instead of throwing.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.errors.MetafileException;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;
import com.aspose.slides.internal.encoding.Encoding2;

public class ExtendedRecordWriter extends RecordHandlerBase  {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        // The record's start position is the base for both the description offset and the final
        // check of how far past it the writer went.
        long startPos = writer.getBaseStream().getPosition();

        writeHeader(record, writer);
        boolean success = true;
        try {
            // Below 88 bytes, nothing follows the common header, and the method still returns
            // true.
            if (record.getSize() >= 88) {
                // The effective size starts as the full record size and may shrink to the
                // description offset below.
                long size = record.getSize() & 0xFFFFFFFFL;

                com.aspose.slides.internal.metafile2.EmfHeaderRecord header = (com.aspose.slides.internal.metafile2.EmfHeaderRecord) record;
                writer.writeInt(header.getHeader().getBounds().getLeft());
                writer.writeInt(header.getHeader().getBounds().getTop());
                writer.writeInt(header.getHeader().getBounds().getRight());
                writer.writeInt(header.getHeader().getBounds().getBottom());

                writer.writeInt(header.getHeader().getFrame().getLeft());
                writer.writeInt(header.getHeader().getFrame().getTop());
                writer.writeInt(header.getHeader().getFrame().getRight());
                writer.writeInt(header.getHeader().getFrame().getBottom());

                writer.writeInt(header.getHeader().getRecordSignature());
                writer.writeUInt32(header.getHeader().getVersion() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getBytes() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getRecords() & 0xFFFFFFFFL);
                // The two short fields are masked to 16 bits, so each is written as an unsigned
                // value.
                writer.writeShort(header.getHeader().getHandles() & 0xFFFF);
                writer.writeShort(header.getHeader().getReserved() & 0xFFFF);
                writer.writeUInt32(header.getHeader().getNDescription() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getOffDescription() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getNPalEntries() & 0xFFFFFFFFL);

                writer.writeUInt32(header.getHeader().getDevice().getX() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getDevice().getY() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getMillimeters().getX() & 0xFFFFFFFFL);
                writer.writeUInt32(header.getHeader().getMillimeters().getY() & 0xFFFFFFFFL);
                // The description offset is taken as the header size only if it is at least 88 and
                // the description (nDescription UTF-16 characters, twice as many bytes) fits in the
                // record. Example: offset 100, 4 characters, record 108 gives 100 + 8 = 108, so size
                // becomes 100.
                if ((((header.getHeader().getOffDescription() & 0xFFFFFFFFL) >= 88) &&
                        (((header.getHeader().getOffDescription() & 0xFFFFFFFFL) +
                         ((header.getHeader().getNDescription() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL)) & 0xFFFFFFFFL) <= record.getSize())) {
                    size = header.getHeader().getOffDescription();
                }
                // The effective size selects the optional blocks. At 100 or more, the record must
                // be an EmfHeaderExtRecord and three extra values are written. At 108 or more, it
                // must also be an EmfPlusExtensionRecord and two extension values follow. For
                // example, size 104 writes only the three extra values.
                if ((size & 0xFFFFFFFFL) >= 100) {
                    com.aspose.slides.internal.metafile2.EmfHeaderExtRecord record2 =
                            ((com.aspose.slides.internal.metafile2.EmfHeaderExtRecord) header);
                    writer.writeUInt32(record2.getExtraData().getFirst() & 0xFFFFFFFFL);
                    writer.writeUInt32(record2.getExtraData().getSecond() & 0xFFFFFFFFL);
                    writer.writeUInt32(record2.getExtraData().getThird() & 0xFFFFFFFFL);

                    if ((size & 0xFFFFFFFFL) >= 108) {
                        com.aspose.slides.internal.metafile2.EmfPlusExtensionRecord record3 =
                                ((com.aspose.slides.internal.metafile2.EmfPlusExtensionRecord) record2);
                        writer.writeUInt32(record3.getExtension().getFirst() & 0xFFFFFFFFL);
                        writer.writeUInt32(record3.getExtension().getSecond() & 0xFFFFFFFFL);
                    }
                }
                // The description is written only when its offset is non-zero and the text is
                // non-empty. The writer seeks with origin 0 to startPos plus the offset, so the
                // text lands at its offset from the record start, whatever was written before.
                if ((header.getHeader().getOffDescription() & 0xFFFFFFFFL) > 0 &&
                        !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(header.getDescription())) {
                    writer.seek((int) (startPos + (header.getHeader().getOffDescription() & 0xFFFFFFFFL)),
                            0);
                    writer.write(Encoding2.get_Unicode().getBytes(header.getDescription()));

                }
                // This is the gap between the record's declared end and the current position. For
                // example, with startPos 0, size 120 and position 108, it skips 12 bytes forward
                // with origin 1. If the writer is already past the end, MetafileException is
                // thrown, caught below, and reported as false.
                final int remainedBytes = (int) (startPos + record.getSize() -
                        writer.getBaseStream().getPosition());
                if (remainedBytes > 0) {
                    writer.seek(remainedBytes, 1);
                } else
                if (remainedBytes < 0) {
                    throw new MetafileException("Writeed more bytes than the record size.");
                }
            }
        } catch (RuntimeException e) {
            // Any failure while writing the header is reported as an unsuccessful write.
            success = false;
        }
        return success;
    }
}
