/*
 * Reads a FillFormatKey made of four unsigned 32-bit values followed by an IntBounds from
 * IntBoundsReader. ColorRecordReader uses its leading value as an array length.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.FillFormatKey;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class PenReader extends RecordReader {

    public EmfObject parse(BinaryReader readerParam) {
        FillFormatKey glyphRun = new FillFormatKey();
        glyphRun.setAscent(readerParam.readUInt32());
        glyphRun.setDescent(readerParam.readUInt32());
        glyphRun.setLeading(readerParam.readUInt32());
        glyphRun.setLineGap(readerParam.readUInt32());
        // The bounds are read last, after the 16 bytes taken by the four integers.
        glyphRun.setMatrix((IntBounds) new IntBoundsReader().parse(readerParam));
        return glyphRun;
    }
}
