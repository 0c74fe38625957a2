/*
 * Parses a raster operation, a run of 16-bit fields and, when isValid() holds, a DIB image into a
 * WmfFontRecord. The operation is checked only through RasterOperations.tryGetValue. An unmapped
 * value traces an error and returns false without replacing currentNode[0]. When isValid() is
 * false, an extra style word precedes the face-size field.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfFontRecord;

public class DibBitBltHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfFontRecord current = new WmfFontRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        long op = reader.readUInt32();
        long rop = 0L;
        // tryGetValue reports success through its return value and writes the mapped code into
        // slot 0 of this array.
        long[] ropRef = new long[] { rop };
        boolean isDefined = RasterOperations.tryGetValue(ropRef, op);
        rop = ropRef[0];
        if (isDefined) {
            current.setRasterOp(rop);
        } else {
            Debug.traceError("Invalid RasterOperation value for WmfDibBitBlt");
            return false;
        }
        current.setStartY(reader.readShort());
        current.setStartX(reader.readShort());
        if (!current.isValid()) {
            current.setStyle(reader.readShort());
        }
        current.setFaceSize(reader.readShort());
        current.setWeight(reader.readShort());
        current.setTop(reader.readShort());
        current.setLeft(reader.readShort());
        if (current.isValid()) {
            // The bitmap reader gets the record's unsigned start offset and a byte length made by
            // doubling the size; a size of 20 gives 40.
            current.setFace((DibImage) new DibBitmapReader2(current.getOffset() & 0xFFFFFFFFL,
                    (int) ((current.getSize() & 0xFFFFFFFFL) * 2L)).readBitmap(reader));
        }
        currentNode[0] = current;
        return true;
    }
}
