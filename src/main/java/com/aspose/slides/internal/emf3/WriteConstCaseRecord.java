/*
 * Parses a record body made of a Point2 followed by a PaletteEntry into a PixelColorRecord,
 * setting the point as the pixel and the entry as the color. Both readers share one BinaryReader,
 * so the point must be read first for the color to start at the right offset; the result replaces
 * rec[0] and apply returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.metafile2.PixelColorRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.wmfreaders.Point2Reader;

public class WriteConstCaseRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        PixelColorRecord res = new PixelColorRecord(rec[0]);
        Point2Reader part_reader1 = new Point2Reader();
        Point2 point_a = (Point2) part_reader1.parse(reader);
        res.setPixel(point_a);
        PaletteEntryReader part_reader2 = new PaletteEntryReader();
        PaletteEntry key_color = (PaletteEntry) part_reader2.parse(reader);
        res.setColor(key_color);
        rec[0] = res;
        return true;
    }
}
