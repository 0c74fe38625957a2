/*
 * Block made of a one-byte flag followed by a run of nested records. read accepts only flag 1 and
 * then reads records until the stream position reaches its length. write always emits flag 1 and
 * the stored records in list order, whatever flags holds.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ProjectReferences extends Block {
    private byte flags;
    private final List<NestedRecord> records = new List<NestedRecord>();

    @Override
    void read(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        flags = binaryReader.readByte();
        readRecords(binaryReader);
    }

    @Override
    void write(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        binaryWriter.writeByte((byte) 1);
        writeRecords(binaryWriter);
    }

    private void readRecords(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        // Any flag other than 1 throws InvalidOperationException before any record is read.
        if ((flags & 0xff) != 1) {
            throw new InvalidOperationException();
        }

        NestedRecord nestedRecord;
        // The do-while reads at least one record after the flag.
        do {
            nestedRecord = new NestedRecord();
            nestedRecord.read(binaryReader);
            records.addItem(nestedRecord);
        } while (hasMoreRecords(binaryReader, nestedRecord));
    }

    private boolean hasMoreRecords(com.aspose.slides.internal.io2.BinaryReader binaryReader, NestedRecord record) {
        // Reading continues while bytes remain before the length; a record whose header address is
        // 4095 also keeps the loop going at any position other than exactly the length.
        return ((record.getHeader().getAddress() & 0xffffffffL) == 4095L
                && binaryReader.getBaseStream().getPosition() != binaryReader.getBaseStream().getLength()) ||
                binaryReader.getBaseStream().getPosition() < binaryReader.getBaseStream().getLength();
    }

    private void writeRecords(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        Iterator iterator = records.iterator();
        try {
            while (iterator.hasNext()) {
                ((NestedRecord) iterator.next()).write(binaryWriter);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final void setFlags(byte value) {
        flags = value;
    }

    public final List<NestedRecord> getRecords() {
        return records;
    }
}
