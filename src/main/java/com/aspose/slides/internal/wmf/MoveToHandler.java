/*
 * Reads two signed 16-bit values, X then Y, into a WmfMoveToRecord made from the incoming node and
 * stores it in currentNode[0]. The values are not validated.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfMoveToRecord;

public class MoveToHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfMoveToRecord current = new WmfMoveToRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setX(reader.readShort());
        current.setY(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}
