/*
 * Reads four signed shorts into a WmfRectRecord in the order left, top, right, bottom, replaces
 * data[0] with the record and always returns true; reordering the reads would swap coordinates.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;

public class RectReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfRectRecord record = new WmfRectRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setLeft(reader.readShort());
        record.setTop(reader.readShort());
        record.setRight(reader.readShort());
        record.setBottom(reader.readShort());

        data[0] = record;
        return true;
    }
}
