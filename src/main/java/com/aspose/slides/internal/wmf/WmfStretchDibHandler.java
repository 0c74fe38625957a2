/*
 * Reads a stretch DIB record in a fixed layout. A 32-bit raster operation and a 16-bit color usage
 * are each checked against their enums. Eight signed 16-bit geometry and flag fields follow, then
 * a DIB image bounded by the record's offset and byte length. Unlike the other two stretch
 * handlers, it does not branch on isValid: the layout never changes and the image is always read.
 * Either failed check returns false and leaves rec[0] as the plain node.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.wmfenums.ColorUsage;
import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStretchDibRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

/**
 * WmfStretchDibHandler class.
 */
public class WmfStretchDibHandler extends RecordReader {
    /**
     * Reads Wmf record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfStretchDibRecord dibRec = new WmfStretchDibRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        long tempVal = reader.readUInt32();
        long[] tempVal1 = new long[]{0L};
        // The raster operation is checked first, so on failure only four bytes have been read.
        if (!RasterOperations.tryGetValue(tempVal1, tempVal)) {
            Debug.assertFail("Invalid RasterOperation value for WmfStretchDib");
            return false;
        }
        tempVal = tempVal1[0];
        dibRec.setRasterOperation(tempVal);
        int tempInt = reader.readUInt16();
        // An unknown color usage is logged through traceError rather than asserted, and the read
        // stops with false.
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(ColorUsage.class), tempInt)) {
            Debug.traceError("Invalid ColorUsage value for WmfStretchDib");
            return false;
        }
        dibRec.setColorUsage(tempInt & 0xFFFF);
        dibRec.setStyle(reader.readShort());
        dibRec.setWidth(reader.readShort());
        dibRec.setTop(reader.readShort());
        dibRec.setLeft(reader.readShort());
        dibRec.setHeight(reader.readShort());
        dibRec.setHatch(reader.readShort());
        dibRec.setFlags(reader.readShort());
        dibRec.setPayload(reader.readShort());
        // The bitmap reader is limited to the word count doubled, so a 50-word record allows 100
        // bytes starting at the record's offset.
        DibBitmapReader2 brushReader = new DibBitmapReader2(dibRec.getOffset() & 0xFFFFFFFFL,
                (int) ((dibRec.getWordCount() & 0xFFFFFFFFL) * 2));
        dibRec.setData((DibImage) (brushReader.readBitmap(reader)));
        rec[0] = dibRec;
        return true;
    }
}
