/*
 * Reads a pattern-blit record into a WmfOffsetRecord: a 32-bit raster operation looked up in
 * RasterOperations, then four shorts. An unknown operation logs an error, leaves data[0] unchanged
 * and returns false.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOffsetRecord;

public class PatBltReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfOffsetRecord record = new WmfOffsetRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        long rasterOperation = reader.readUInt32();
        long[] parsed = new long[] { 0 };
        if (RasterOperations.tryGetValue(parsed, rasterOperation))
        {
            // The value taken from the out slot of the lookup, not the raw stream value, is what
            // gets stored as the offset.
            rasterOperation = parsed[0];
            record.setOffset(rasterOperation);
            // Mode, style, hatch and flags follow in exactly this stream order.
            record.setMode(reader.readShort());
            record.setStyle(reader.readShort());
            record.setHatch(reader.readShort());
            record.setFlags(reader.readShort());

            data[0] = record;
            return true;
        }

        Debug.writeError("Invalid RasterOperation value for WmfPatBlt");
        return false;
    }
}
