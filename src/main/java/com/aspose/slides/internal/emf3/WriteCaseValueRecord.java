/*
 * Builds a ColorRecord from the header in rec[0], fills its color with one PaletteEntry parsed
 * from the body, and writes the new record back into rec[0] so the caller sees the parsed form;
 * apply always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.metafile2.ColorRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;

public class WriteCaseValueRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        ColorRecord res = new ColorRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        PaletteEntryReader part_reader = new PaletteEntryReader();
        PaletteEntry bk_color = (PaletteEntry) part_reader.parse(reader);
        res.setColor(bk_color);
        rec[0] = res;
        return true;
    }
}
