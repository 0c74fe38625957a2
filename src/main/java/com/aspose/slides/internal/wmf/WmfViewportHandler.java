/*
 * Wraps a node as a viewport record and reads two signed 16-bit values, X then Y, replacing the
 * node in the caller's array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfViewportRecord;

/**
 * WmfViewportHandler class.
 */
public class WmfViewportHandler extends RecordReader {
    /**
     * Reads viewport record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfViewportRecord viewportRec = new WmfViewportRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // Signed reads keep negative values, so 0xFFFF gives -1. X must be read before Y to match
        // the stream order.
        viewportRec.setViewportX(reader.readShort());
        viewportRec.setViewportY(reader.readShort());
        rec[0] = viewportRec;
        return true;
    }
}
