/*
 * Parses a metafile record whose body is a single bounds rectangle. A BoundsHolder is built on the
 * header in record[0] and its bounds are read by IntBoundsReader from the stream. The holder then
 * replaces the header in the slot, and true is always returned.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.BoundsHolder;

public class BoundsHolderReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        BoundsHolder boundsHolder = new BoundsHolder(record[0]);
        boundsHolder.setBounds((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        record[0] = boundsHolder;
        return true;
    }
}
