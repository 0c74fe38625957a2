/*
 * Parses a record of two signed 32-bit integers, stored as start and end index of an
 * IndexRangeElement built on the header in record[0]. The element then replaces the header in the
 * slot, and true is always returned. No check ties the two indices to each other.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.IndexRangeElement;

public class IndexRangeElementReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        IndexRangeElement indexRangeElement = new IndexRangeElement(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        indexRangeElement.setStartIndex(reader.readInt32());
        indexRangeElement.setEndIndex(reader.readInt32());
        record[0] = indexRangeElement;
        return true;
    }
}
