/*
 * Reads one unsigned 16-bit mode word into a WmfSetBkModeRecord made from the incoming node and
 * returns it through currentNode[0]. The value is not checked against any enum.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetBkModeRecord;

public class SetBkModeHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfSetBkModeRecord current = new WmfSetBkModeRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setMode(reader.readUInt16());
        currentNode[0] = current;
        return true;
    }
}
