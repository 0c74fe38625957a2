/*
 * Parses a TransientRecord from an IntBounds, two unsigned 32-bit values and a PathData block read
 * by ColorRecordReader, all taken in order from one BinaryReader. The first number is stored as
 * the count and the second as the data offset. Neither is passed to the PathData read, so
 * ColorRecordReader alone decides how many bytes it consumes. The finished record replaces rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.emf.PathData;
import com.aspose.slides.internal.emf4.ColorRecordReader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TransientRecord;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class WriteTransientRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        TransientRecord res = new TransientRecord(rec[0]);
        IntBoundsReader part_reader1 = new IntBoundsReader();
        IntBounds sub_rect = (IntBounds) part_reader1.parse(reader);
        res.setBounds(sub_rect);
        long bm_height = reader.readUInt32();
        res.setCount(bm_height);
        long line_width = reader.readUInt32();
        res.setDataOffset(line_width);
        ColorRecordReader part_reader2 = new ColorRecordReader();
        PathData path = (PathData) part_reader2.parse(reader);
        res.setPathData(path);
        rec[0] = res;
        return true;
    }
}
