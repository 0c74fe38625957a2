/*
 * Fills a WmfArcRecord from eight consecutive signed shorts, replaces data[0] with it and always
 * returns true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfArcRecord;

/// <summary>
/// Чтение записи состоящей только из полей типа <see cref="System.Int16">SHORT</see>
/// </summary>
/// <seealso cref="WmfArcRecord"/>
public class ShortRecordReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfArcRecord record = new WmfArcRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The stream stores these fields in reverse: end y and x, start y and x, then bottom,
        // right, top and left, so the setter order must stay as written.
        record.setEndY(reader.readShort());
        record.setEndX(reader.readShort());
        record.setStartY(reader.readShort());
        record.setStartX(reader.readShort());
        record.setBottom(reader.readShort());
        record.setRight(reader.readShort());
        record.setTop(reader.readShort());
        record.setLeft(reader.readShort());

        data[0] = record;
        return true;
    }
}
