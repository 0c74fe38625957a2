/*
 * Builds a PolyPolygonRecord from an IntBounds, an unsigned 32-bit polygon count and the points
 * array that ObjectArrayReaders.readFinalArray reads using that count. The count is stored first
 * and read back through getCount for the array call, and all three parts come in order from one
 * BinaryReader; the record then replaces rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.PolyPolygonRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class WriteShortIntRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        PolyPolygonRecord res = new PolyPolygonRecord(rec[0]);
        IntBoundsReader part_reader = new IntBoundsReader();
        IntBounds bounds = (IntBounds) part_reader.parse(reader);
        res.setBounds(bounds);
        long num_polygons = reader.readUInt32();
        res.setCount(num_polygons);
        res.setAPoints(ObjectArrayReaders.readFinalArray(res.getCount(), reader));
        rec[0] = res;
        return true;
    }
}
