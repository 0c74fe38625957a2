/*
 * Reads four signed 16-bit values, viewport X, Y, width and height in that order, into a
 * WmfViewportRecord built from the incoming node. The record is returned through currentNode[0],
 * and nothing is range-checked.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfViewportRecord;

public class RectangleRecordHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfViewportRecord current = new WmfViewportRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setViewportX(reader.readShort());
        current.setViewportY(reader.readShort());
        current.setViewportWidth(reader.readShort());
        current.setViewportHeight(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}
