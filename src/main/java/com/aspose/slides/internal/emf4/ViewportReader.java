/*
 * Reads a LogPen from a 32-bit style, a width read as a Point2 by Point2Reader, and a colour read
 * by PaletteEntryReader, in that stream order.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogPen;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.wmfreaders.Point2Reader;

public class ViewportReader extends RecordReader {

    public EmfObject parse(BinaryReader colorBinaryReader) {
        LogPen pen = new LogPen();
        pen.setStyle(colorBinaryReader.readUInt32() & 0xFFFFFFFFL);
        // The style is read first, so the point and colour readers start right after its four
        // bytes.
        pen.setWidth((Point2) new Point2Reader().parse(colorBinaryReader));
        pen.setColorRef((PaletteEntry) new PaletteEntryReader().parse(colorBinaryReader));
        return pen;
    }
}
