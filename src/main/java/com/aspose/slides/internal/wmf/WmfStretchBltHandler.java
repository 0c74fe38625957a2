/*
 * Reads a stretch record into a palette record. A raster operation is checked against
 * RasterOperations, then eight or nine 16-bit fields are read. When the record reports itself
 * valid, a bitmap read by the plain DIB reader is stored as the palette. isValid decides both
 * layout branches: a valid record skips the color usage field but carries image data, and an
 * invalid one does the reverse.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;

/**
 * WmfStretchBltHandler class.
 */
public class WmfStretchBltHandler extends RecordReader {
    /**
     * Reads Wmf record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPaletteRecord paletteRec = new WmfPaletteRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        long tempValue = reader.readUInt32();
        long[] tempVal = new long[]{0L};
        // An unmapped raster operation fails a debug assertion and returns false after only these
        // four bytes have been read.
        if (!RasterOperations.tryGetValue(tempVal, tempValue)) {
            Debug.assertFail("Invalid RasterOperation value for WmfStretchBlt");
            return false;
        }
        tempValue = tempVal[0];
        paletteRec.setRasterOperation(tempValue);
        paletteRec.setStyle(reader.readShort());
        paletteRec.setWidth(reader.readShort());
        paletteRec.setTop(reader.readShort());
        paletteRec.setLeft(reader.readShort());
        // Invalid records carry an extra color usage word, which shifts every later field by two
        // bytes.
        if (!paletteRec.isValid()) {
            paletteRec.setColorUsage(reader.readShort());
        }
        paletteRec.setReserved(reader.readShort());
        paletteRec.setEntries(reader.readShort());
        paletteRec.setSourceTop(reader.readShort());
        paletteRec.setSourceLeft(reader.readShort());
        if (paletteRec.isValid()) {
            DibBitmapReader bitmapReader = new DibBitmapReader();
            // DibBitmapReader gets no position or size here, unlike the bounded readers elsewhere,
            // and its result is cast to MetafileSource for the palette field.
            paletteRec.setPalette((MetafileSource) bitmapReader.read(reader));
        }
        rec[0] = paletteRec;
        return true;
    }
}
