/*
 * Reads eight signed 16-bit fields into a WmfDibRecord created from the incoming node, then
 * replaces currentNode[0] with it. The fields are left, top, width, height, planes, bit count,
 * compression and image size. Values are stored as read, with no checks.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDibRecord;

public class SetPaletteEntriesHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfDibRecord current = new WmfDibRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setLeft(reader.readShort());
        current.setTop(reader.readShort());
        current.setWidth(reader.readShort());
        current.setHeight(reader.readShort());
        current.setPlanes(reader.readShort());
        current.setBitCount(reader.readShort());
        current.setCompression(reader.readShort());
        current.setSizeImage(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}
