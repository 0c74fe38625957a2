/*
 * Reads a raster-operation record into a pen record in three parts. A 32-bit raster operation is
 * checked against the known set, then a run of 16-bit fields is read. When the record reports
 * itself valid, a DIB image bounded by the record's offset and byte length follows. isValid is
 * checked twice: it decides whether a height field is present and whether image data follows, so
 * the byte layout changes with it. An unknown raster operation ends the read with false before any
 * other field is consumed.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPenRecord;

/**
 * WmfDibStretchBltHandler class.
 */
public class WmfDibStretchBltHandler extends RecordReader {
    /**
     * Reads Wmf record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfPenRecord penRec = new WmfPenRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        long tempVal = reader.readUInt32();
        long[] tempVal1 = new long[]{0L};
        // tryGetValue places the mapped value in the one-element array. A value outside
        // RasterOperations triggers a debug assertion and returns false, and rec[0] keeps the
        // plain node.
        if (!RasterOperations.tryGetValue(tempVal1, tempVal)) {
            Debug.assertFail("Invalid RasterOperation value for WmfDibStretchBlt");
            return false;
        }
        tempVal = tempVal1[0];
        penRec.setRasterOperation(tempVal);
        penRec.setStyle(reader.readShort());
        penRec.setWidth(reader.readShort());
        penRec.setTop(reader.readShort());
        penRec.setLeft(reader.readShort());
        // When isValid is false, an extra 16-bit height is read before the hatch, so the two
        // layouts differ by two bytes from here on.
        if (!penRec.isValid()) {
            penRec.setHeight(reader.readShort());
        }
        penRec.setHatch(reader.readShort());
        penRec.setColorIndex(reader.readShort());
        penRec.setFlags(reader.readShort());
        penRec.setPayload(reader.readShort());
        if (penRec.isValid()) {
            // The image reader gets the record's offset as unsigned and its byte length, the word
            // count doubled; 40 words give an 80-byte limit.
            DibBitmapReader2 brushReader = new DibBitmapReader2(penRec.getOffset() & 0xFFFFFFFFL,
                    (int) ((penRec.getWordCount() & 0xFFFFFFFFL) * 2));
            penRec.setData((DibImage) (brushReader.readBitmap(reader)));
        }
        rec[0] = penRec;
        return true;
    }
}
