/*
 * Builds an origin element from one record: the header in record[0] seeds it, and a point parsed
 * from the data becomes its origin.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.OriginElement;

public class OriginElementReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        OriginElement originElement = new OriginElement(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.wmfreaders.Point2Reader reader2 = new com.aspose.slides.internal.wmfreaders.Point2Reader();
        com.aspose.slides.internal.imaging.Point2 point2 = (com.aspose.slides.internal.imaging.Point2) reader2.parse(reader);
        originElement.setOrigin(point2);
        // The element replaces the header in the caller's array slot, which is how the result gets
        // back; the method returns true on every path.
        record[0] = originElement;
        return true;
    }
}
