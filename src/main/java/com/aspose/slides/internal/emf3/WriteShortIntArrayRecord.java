/*
 * Parses an IntBounds, an unsigned 32-bit number and an array read by
 * ObjectArrayReaders.readConstArray into a ShortKeyedConstsOnly. The number is stored as the data
 * offset and then read back through getDataOffset to drive readConstArray, so it must be set
 * before the array is read; the result replaces rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ShortKeyedConstsOnly;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class WriteShortIntArrayRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        ShortKeyedConstsOnly res = new ShortKeyedConstsOnly(rec[0]);
        IntBoundsReader part_reader1 = new IntBoundsReader();
        IntBounds matrix = (IntBounds) part_reader1.parse(reader);
        res.setKind(matrix);
        long n = reader.readUInt32();
        res.setDataOffset(n);
        res.setItems(ObjectArrayReaders.readConstArray(res.getDataOffset(), reader));
        rec[0] = res;
        return true;
    }
}
