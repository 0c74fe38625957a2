/*
 * Parses a 32-bit raster-operation code and a run of 16-bit fields into a WmfBrushRecord,
 * optionally followed by a bitmap. The code is accepted if TernaryRasterOperation defines it or if
 * RasterOperations can map it. Otherwise an error is traced and false returned with currentNode[0]
 * untouched. The record's isValid() decides the layout: when false, an extra style word sits
 * between the right and hatch fields; when true, a DIB is read after the left field.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.gdi.TernaryRasterOperation;
import com.aspose.slides.internal.wmfenums.RasterOperations;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBrushRecord;
import com.aspose.slides.ms.System.EnumBase;

public class BitBltHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfBrushRecord current = new WmfBrushRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        long op = reader.readUInt32();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(TernaryRasterOperation.class), op)) {
            // A directly defined code is stored as read, and the mask keeps it as an unsigned
            // 32-bit value inside the long.
            current.setRopCode(op & 0xFFFFFFFFL);
        } else {
            long rop = 0L;
            // tryGetValue writes the mapped code into this one-element array, which is copied back
            // into rop below.
            long[] ropRef = new long[] { rop };
            boolean isDefined = RasterOperations.tryGetValue(ropRef, op);
            rop = ropRef[0];
            if (isDefined) {
                current.setRopCode(rop);
            } else {
                Debug.traceError("Invalid RasterOperation value for WmfBitBlt");
                // Returning here leaves currentNode[0] as the caller passed it and the stream just
                // past the four-byte code.
                return false;
            }
        }
        current.setBottom(reader.readShort());
        current.setRight(reader.readShort());
        if (!current.isValid()) {
            current.setStyle(reader.readShort());
        }
        current.setHatch(reader.readShort());
        current.setColorIndex(reader.readShort());
        current.setTop(reader.readShort());
        current.setLeft(reader.readShort());
        if (current.isValid()) {
            // The DIB reader consumes its bytes from the same BinaryReader, directly after the
            // left field.
            current.setData((MetafileSource) new DibBitmapReader().read(reader));
        }
        currentNode[0] = current;
        return true;
    }
}
