/*
 * Parses a record holding a single LongPoint. The point, read by LongPointReader, becomes the
 * extent of an ExtentItem created from the header in record[0]. The item takes the header's place
 * in the slot, and true is always returned so the caller treats the record as parsed.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.ExtentItem;

public class ExtentItemReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        ExtentItem extentItem = new ExtentItem(record[0]);
        com.aspose.slides.internal.io2.BinaryReader binaryReader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.wmfreaders.LongPointReader longPointReader = new com.aspose.slides.internal.wmfreaders.LongPointReader();
        com.aspose.slides.internal.imaging.LongPoint longPoint = (com.aspose.slides.internal.imaging.LongPoint) longPointReader.parse(binaryReader);
        extentItem.setExtent(longPoint);
        record[0] = extentItem;
        return true;
    }
}
