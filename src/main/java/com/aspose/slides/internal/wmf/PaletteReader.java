/*
 * Reads a palette record's data through PolyRecordReader into a WmfPaletteRecord and stores it in
 * data[0], rejecting data whose size is not 768.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.errors.InvalidMetafileException;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.PolyRecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;

public class PaletteReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfPaletteRecord record = new WmfPaletteRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setPaletteData(((PathData)new PolyRecordReader().read(reader)));

        // Only the low 16 bits of the size are compared; a mismatch throws
        // InvalidMetafileException instead of returning false, so the caller has to handle an
        // exception here.
        if ((record.getPaletteData().getSize() &0xffffL) != 768)
            throw new InvalidMetafileException("Invalid Pallete Start value for WmfPallete");

        data[0] = record;
        return true;
    }
}
