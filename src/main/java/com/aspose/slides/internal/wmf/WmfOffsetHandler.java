/*
 * Converts a generic node into an offset record that holds two unsigned 16-bit values, read as X
 * then Y, and stores it back in the caller's array slot.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOffsetRecord;

/**
 * WmfOffsetHandler class.
 */
public class WmfOffsetHandler extends RecordReader {
    /**
     * Reads offset record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfOffsetRecord offsetRec = new WmfOffsetRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // readUInt16 yields 0 to 65535, so a stored 0xFFFF comes out as 65535, not -1.
        offsetRec.setX(reader.readUInt16());
        offsetRec.setY(reader.readUInt16());
        rec[0] = offsetRec;
        return true;
    }
}
