/*
 * Converts the node in data[0] into a WmfCreateObjectRecord whose object is a pen read by
 * WmfPenReader, puts the record back in data[0] and always returns true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.imaging.WmfPen;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.WmfPenReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfCreateObjectRecord;

public class ObjectReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfCreateObjectRecord record = new WmfCreateObjectRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The cast requires WmfPenReader to return a WmfPen; any other type would throw
        // ClassCastException.
        record.setObject(((WmfPen)new WmfPenReader().read(reader)));

        data[0] = record;
        return true;
    }
}
