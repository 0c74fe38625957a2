/*
 * Reads into a point record rather than a rectangle type: a signed 16-bit Y, then a point array
 * sized by the record's count. The filled record replaces the node in the caller's array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;

/**
 * WmfRectHandler class.
 */
public class WmfRectHandler extends RecordReader {
    /**
     * Reads rect record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPointRecord poly = new WmfPointRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        poly.setY(reader.readShort());
        // The array length comes from the node's count masked to unsigned, so no length field is
        // read from the stream before the points.
        poly.setPoints(ObjectArrayReaders
                .readFinalArray(poly.getCount() & 0xFFFFFFFFL, reader));
        rec[0] = poly;
        return true;
    }
}
