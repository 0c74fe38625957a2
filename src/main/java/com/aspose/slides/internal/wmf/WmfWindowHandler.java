/*
 * Wraps a node as a window record and reads a signed 16-bit window X and then Y, four bytes in
 * all, before storing the record back in the caller's array slot.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfWindowRecord;

/**
 * WmfWindowHandler class.
 */
public class WmfWindowHandler extends RecordReader {
    /**
     * Reads window record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfWindowRecord windowRec = new WmfWindowRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        // The two fields sit back to back with no tag, and each readShort advances two bytes, so X
        // has to be read before Y.
        windowRec.setWindowX(reader.readShort());
        windowRec.setWindowY(reader.readShort());
        rec[0] = windowRec;
        return true;
    }
}
