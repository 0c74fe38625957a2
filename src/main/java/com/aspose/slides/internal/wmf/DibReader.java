/*
 * Builds a WmfBitmapRecord from the stream in three steps whose order follows the record layout: a
 * colour header, at most 18 palette bytes, then bitmap bits sized from the header.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBitmapRecord;

public class DibReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfBitmapRecord record = new WmfBitmapRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setHeader(new DibBitmapReader().readColorHeader(reader));

        byte[] palette = reader.readBytesUpTo(18);
        record.setPalette(palette);

        // Each row is padded to a 16-bit boundary
        byte[] data2 = reader.readBytesUpTo(((((record.getHeader().getTop() * (record.getHeader().getReserved() &0xff)) + 15) >> 4 << 1) *
            record.getHeader().getRight()));
        // Example of the size computed above: getTop 10 and getReserved 8 give (80+15)>>4<<1 = 10
        // bytes, which is then multiplied by getRight to give the number of bytes read as bits.
        record.setBits(data2);

        data[0] = record;
        return true;
    }
}
