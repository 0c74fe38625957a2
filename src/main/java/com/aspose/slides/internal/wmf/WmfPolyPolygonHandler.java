/*
 * Wraps a node as a poly-polygon record and reads only two unsigned 16-bit values, into X and Y;
 * no polygon list is read here. The typed record takes the node's place in the caller's array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPolyPolygonRecord;

/**
 * WmfPolyPolygonHandler class.
 */
public class WmfPolyPolygonHandler extends RecordReader {
    /**
     * Reads polypolygon record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPolyPolygonRecord polyPolygonRec = new WmfPolyPolygonRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Both values are unsigned and range from 0 to 65535, in contrast to the signed reads used
        // for the polygon record.
        polyPolygonRec.setX(reader.readUInt16());
        polyPolygonRec.setY(reader.readUInt16());
        rec[0] = polyPolygonRec;
        return true;
    }
}
