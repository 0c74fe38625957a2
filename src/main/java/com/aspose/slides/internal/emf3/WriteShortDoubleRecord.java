/*
 * Reads an IntBounds and then a LongPoint from the record body into a ScaleRecord, storing the
 * bounds as the scale and the point as the ratio. Both part readers consume the same BinaryReader
 * in sequence, so swapping them would misread both values; the finished record replaces rec[0] and
 * apply returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.LongPoint;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaleRecord;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;
import com.aspose.slides.internal.wmfreaders.LongPointReader;

public class WriteShortDoubleRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        ScaleRecord res = new ScaleRecord(rec[0]);
        IntBoundsReader part_reader1 = new IntBoundsReader();
        IntBounds bounds = (IntBounds) part_reader1.parse(reader);
        res.setScale(bounds);
        LongPointReader part_reader2 = new LongPointReader();
        LongPoint point_calc = (LongPoint) part_reader2.parse(reader);
        res.setRatio(point_calc);
        rec[0] = res;
        return true;
    }
}
