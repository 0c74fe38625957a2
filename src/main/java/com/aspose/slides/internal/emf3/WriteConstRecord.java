/*
 * Reads one Point2 from the record body and stores it as the origin of a new OriginRecord created
 * from the header; that record overwrites rec[0], which is how the result reaches the caller, and
 * apply always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.metafile2.OriginRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmfreaders.Point2Reader;

public class WriteConstRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        OriginRecord res = new OriginRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        Point2Reader part_reader = new Point2Reader();
        Point2 point = (Point2) part_reader.parse(reader);
        res.setOrigin(point);
        rec[0] = res;
        return true;
    }
}
