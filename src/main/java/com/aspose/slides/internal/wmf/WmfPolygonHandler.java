/*
 * Wraps a node as a polygon record and reads a signed 16-bit X and then a signed 16-bit Y, four
 * bytes in all. The record is then stored back in the caller's array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPolygonRecord;

/**
 * WmfPolygonHandler class.
 */
public class WmfPolygonHandler extends RecordReader {
    /**
     * Reads polygon record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPolygonRecord polygonRec = new WmfPolygonRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // readShort keeps the sign, so bytes 0xFF 0xFF give -1 rather than 65535.
        polygonRec.setX(reader.readShort());
        polygonRec.setY(reader.readShort());
        rec[0] = polygonRec;
        return true;
    }
}
