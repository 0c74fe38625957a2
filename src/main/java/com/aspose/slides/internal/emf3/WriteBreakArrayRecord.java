/*
 * Parses one record body into a PathRecord: three unsigned 32-bit values (start index, end index,
 * count), then count ColorRef entries. Each entry is read by a fresh ColorRefReader from the same
 * BinaryReader. The built record replaces the header in rec[0], and apply always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.internal.emf4.ColorRefReader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.PathRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import java.util.ArrayList;
import java.util.List;

public class WriteBreakArrayRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        PathRecord res = new PathRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        res.setStartIndex(reader.readUInt32());
        res.setEndIndex(reader.readUInt32());
        res.setCount(reader.readUInt32());
        // The mask keeps the low 32 bits so the count is treated as unsigned; a count of 0 yields
        // an empty segment array.
        long count = res.getCount() & 0xFFFFFFFFL;
        List<ColorRef> list = new ArrayList<ColorRef>();
        for (long i = 0; i < count; i++)
            list.add((ColorRef) new ColorRefReader().parse(reader));
        ColorRef[] points = list.toArray(new ColorRef[0]);
        res.setSegments(points);
        rec[0] = res;
        return true;
    }
}
