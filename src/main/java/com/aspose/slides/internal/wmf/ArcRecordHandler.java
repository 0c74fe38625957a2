/*
 * Reads six signed 16-bit values into a WmfArcRecord built from the incoming node: first the left,
 * top, right and bottom bounds, then a start point. It replaces currentNode[0] with the filled
 * record.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfArcRecord;

public class ArcRecordHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfArcRecord current = new WmfArcRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setLeft(reader.readShort());
        current.setTop(reader.readShort());
        current.setRight(reader.readShort());
        current.setBottom(reader.readShort());
        current.setStartX(reader.readShort());
        current.setStartY(reader.readShort());
        // The one-element array is the out parameter; writing slot 0 is how the caller receives
        // the new record.
        currentNode[0] = current;
        return true;
    }
}
