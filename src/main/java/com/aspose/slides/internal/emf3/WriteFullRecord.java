/*
 * Decodes a bitmap-bearing record into a BoundsRecord from one BinaryReader: an IntBounds, six
 * signed 32-bit ints, six unsigned 32-bit values, then a payload read by DibBitmapReader2. Every
 * field is read in stream order and stored through its setter, and the stored values, not the
 * locals, are passed on to DibBitmapReader2, so any change to the read order shifts every later
 * field.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.metafile2.BoundsRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;

public class WriteFullRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        // stream position 8 bytes before the current one
        long start_pos = data.getPosition() - 8L;
        BinaryReader reader = new BinaryReader(data);
        BoundsRecord res = new BoundsRecord(rec[0]);
        IntBoundsReader part_reader = new IntBoundsReader();
        IntBounds matrix = (IntBounds) part_reader.parse(reader);
        res.setKind(matrix);
        int x_src = reader.readInt32();
        res.setLeftBound(x_src);
        int y_src = reader.readInt32();
        res.setTopBound(y_src);
        int cx_src = reader.readInt32();
        res.setRightBound(cx_src);
        int cy_src = reader.readInt32();
        res.setBottomBound(cy_src);
        int bm_width = reader.readInt32();
        res.setStride(bm_width);
        int bm_height = reader.readInt32();
        res.setDepth(bm_height);
        long bits = reader.readUInt32();
        res.setStart(bits);
        long bits_size = reader.readUInt32();
        res.setLength(bits_size);
        long c_used_colors = reader.readUInt32();
        res.setPosition(c_used_colors);
        long c_important_colors = reader.readUInt32();
        res.setLimit(c_important_colors);
        // Masked to the low 32 bits so the value stays unsigned before the 16-bit cut applied when
        // it is handed on below.
        long color_used = reader.readUInt32() & 0xFFFFFFFFL;
        res.setCursor(color_used);
        long color_important = reader.readUInt32();
        res.setMark(color_important);
        // DibBitmapReader2 receives the position captured before reading plus the stored fields,
        // but only the low 16 bits of the cursor value, e.g. 0x00020018 is passed as 0x0018, that
        // is 24.
        res.setSeparator((new DibBitmapReader2(start_pos, res.getSize(), res.getStart(), res.getLength(),
                res.getPosition(), res.getLimit(), (int) (res.getCursor() & 0xFFFFL))).read(reader));
        rec[0] = res;
        return true;
    }
}
