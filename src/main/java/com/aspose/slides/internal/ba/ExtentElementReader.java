/*
 * Parses a record whose body is one LongPoint. LongPointReader reads the point from the stream,
 * and it is stored as the extent of an ExtentElement built on the header in record[0]. The element
 * then replaces that header in the slot, and the method always returns true.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.ExtentElement;

public class ExtentElementReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        ExtentElement extentElement = new ExtentElement(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.wmfreaders.LongPointReader reader2 = new com.aspose.slides.internal.wmfreaders.LongPointReader();
        com.aspose.slides.internal.imaging.LongPoint longPoint = (com.aspose.slides.internal.imaging.LongPoint) reader2.parse(reader);
        extentElement.setExtent(longPoint);
        record[0] = extentElement;
        return true;
    }
}
