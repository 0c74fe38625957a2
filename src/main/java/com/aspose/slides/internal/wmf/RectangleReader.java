/*
 * Reads four signed shorts into a WmfWindowRecord as window x, y, width and height in that stream
 * order, places the record in data[0] and always returns true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfWindowRecord;

public class RectangleReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfWindowRecord record = new WmfWindowRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setWindowX(reader.readShort());
        record.setWindowY(reader.readShort());
        record.setWindowWidth(reader.readShort());
        record.setWindowHeight(reader.readShort());

        data[0] = record;
        return true;
    }
}
