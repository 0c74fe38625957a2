/*
 * Parses a record into a ScaledShortKeyedEntriesVariant: an IntBounds, an unsigned 32-bit data
 * offset, two floats for the x and y scale, an unsigned 32-bit entry count, then that many
 * GlyphRunInfo entries. Each entry gets its own TextRecordReader, which is given the position
 * captured before reading began, and all parts come in order from one BinaryReader.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.emf4.TextRecordReader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaledShortKeyedEntriesVariant;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;
import java.util.ArrayList;
import java.util.List;

public class WriteSuperArrayRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        // stream position 8 bytes before the current one
        long start_pos = data.getPosition() - 8L;
        BinaryReader reader = new BinaryReader(data);
        ScaledShortKeyedEntriesVariant res = new ScaledShortKeyedEntriesVariant(rec[0]);
        IntBoundsReader part_reader1 = new IntBoundsReader();
        IntBounds matrix = (IntBounds) part_reader1.parse(reader);
        res.setKind(matrix);
        long offset = reader.readUInt32() & 0xFFFFFFFFL;
        res.setDataOffset(offset);
        float scale_x = reader.readFloat();
        res.setScaleX(scale_x);
        float scale_y = reader.readFloat();
        res.setScaleY(scale_y);
        long length = reader.readUInt32();
        res.setStamp(length);
        // The stored count is masked to its low 32 bits and drives the loop; a count of 0 gives an
        // empty entries array, and a count of 3 reads three entries back to back.
        long count = res.getStamp() & 0xFFFFFFFFL;
        List<GlyphRunInfo> list = new ArrayList<GlyphRunInfo>();
        for (long i = 0; i < count; i++)
            list.add((GlyphRunInfo) new TextRecordReader(start_pos, true).parse(reader));
        GlyphRunInfo[] items = list.toArray(new GlyphRunInfo[0]);
        res.setEntries(items);
        rec[0] = res;
        return true;
    }
}
