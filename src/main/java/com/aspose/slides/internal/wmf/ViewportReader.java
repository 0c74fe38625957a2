/*
 * Reads four signed shorts into a WmfOriginRecord as origin x, origin y, extra x and extra y,
 * stores the record in data[0] and always returns true; the read order fixes which stream value
 * lands in which field.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOriginRecord;

public class ViewportReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfOriginRecord record = new WmfOriginRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setOriginX(reader.readShort());
        record.setOriginY(reader.readShort());
        record.setExtraX(reader.readShort());
        record.setExtraY(reader.readShort());

        data[0] = record;
        return true;
    }
}
