/*
 * Writes a record as the common header followed by a bounds value and two points taken from an
 * ExtendedRecord. If the record is of another type, the header is written and then the cast throws
 * ClassCastException. Otherwise the method always returns true.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.fieldwriters.PointWriter;
import com.aspose.slides.internal.metafile2.ExtendedRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class ColorRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer)
    {
        writeHeader(record, writer);

        ExtendedRecord rec = (ExtendedRecord) record;
        new BoundsWriter().write(writer, rec.getBounds());
        new PointWriter().write(writer, rec.getFirstValue());
        new PointWriter().write(writer, rec.getSecondValue());

        return true;
    }
}
