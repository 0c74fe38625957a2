/*
 * Reads eight signed 16-bit fields in a fixed order into a WmfBitmapRecord and replaces
 * currentNode[0] with it. The order is pitch, planes, bit count, compression, image size, the two
 * pixels-per-meter values and colours used. No field is checked, and the method returns true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBitmapRecord;

public class ReadRectHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfBitmapRecord current = new WmfBitmapRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setPitch(reader.readShort());
        current.setPlanes(reader.readShort());
        current.setBitCount(reader.readShort());
        current.setCompression(reader.readShort());
        current.setSizeImage(reader.readShort());
        current.setXPelsPerMeter(reader.readShort());
        current.setYPelsPerMeter(reader.readShort());
        current.setColorsUsed(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}
