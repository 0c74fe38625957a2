/*
 * Reads a single IntBounds from the record body with IntBoundsReader and stores it as the box of a
 * new BoundsRecord2 made from the header; the new record overwrites rec[0], which is how the
 * parsed result reaches the caller.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.BoundsRecord2;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class WriteShortRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        BoundsRecord2 res = new BoundsRecord2(rec[0]);
        IntBoundsReader part_reader = new IntBoundsReader();
        IntBounds bounds = (IntBounds) part_reader.parse(reader);
        res.setBox(bounds);
        rec[0] = res;
        return true;
    }
}
