/*
 * Parses a record consisting of one bounds rectangle. IntBoundsReader reads the rectangle from the
 * stream into a BoundsRecord3 created from the header in record[0]. That record takes the header's
 * place in the slot, and the method always returns true.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.BoundsRecord3;

public class BoundsRecord3Reader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        BoundsRecord3 boundsRecord3 = new BoundsRecord3(record[0]);
        boundsRecord3.setBounds((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        record[0] = boundsRecord3;
        return true;
    }
}
