/*
 * Builds an origin item from one record in the same steps as the origin element reader: the header
 * from record[0] seeds it, then a point parsed from the data becomes its origin.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.OriginItem;

public class OriginItemReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        OriginItem originItem = new OriginItem(record[0]);
        com.aspose.slides.internal.io2.BinaryReader binaryReader = new com.aspose.slides.internal.io2.BinaryReader(data);
        com.aspose.slides.internal.wmfreaders.Point2Reader pointReader = new com.aspose.slides.internal.wmfreaders.Point2Reader();
        com.aspose.slides.internal.imaging.Point2 point = (com.aspose.slides.internal.imaging.Point2) pointReader.parse(binaryReader);
        originItem.setOrigin(point);
        // Writing the item back into record[0] hands it to the caller; the return is always true.
        record[0] = originItem;
        return true;
    }
}
