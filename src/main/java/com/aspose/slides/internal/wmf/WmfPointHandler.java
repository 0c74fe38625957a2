/*
 * Builds a point record from a node. It reads a signed 16-bit X, then an array of points whose
 * length comes from the record's own count. The record then replaces the node in the caller's
 * array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPointRecord;

/**
 * WmfPointHandler class.
 */
public class WmfPointHandler extends RecordReader {
    /**
     * Reads point record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPointRecord pointRec = new WmfPointRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        pointRec.setX(reader.readShort());
        // The count comes from the wrapped node, not from the stream, and is widened as unsigned.
        // A count of -1 therefore becomes 4294967295 rather than a negative length.
        pointRec.setPoints(ObjectArrayReaders.readFinalArray(pointRec.getCount() & 0xFFFFFFFFL, reader));
        rec[0] = pointRec;
        return true;
    }
}
