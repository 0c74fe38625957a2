/*
 * Wraps a node as a size record and reads a signed 16-bit width and then a signed 16-bit height,
 * storing the record back in the caller's single-slot array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;

/**
 * WmfSizeHandler class.
 */
public class WmfSizeHandler extends RecordReader {
    /**
     * Reads size record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfSizeRecord sizeRec = new WmfSizeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The width comes before the height in the stream, so swapping the two reads would
        // transpose the size.
        sizeRec.setWidth(reader.readShort());
        sizeRec.setHeight(reader.readShort());
        rec[0] = sizeRec;
        return true;
    }
}
