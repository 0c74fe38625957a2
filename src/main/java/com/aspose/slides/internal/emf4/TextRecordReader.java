/*
 * Reads a GlyphRunInfo. It first takes a fixed header: a reference point, a character count,
 * string and spacing offsets, options and a rectangle. It then seeks to those offsets, measured
 * from the constructor's offset, to read the character bytes and the spacing values. The stream
 * must therefore support seeking.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmf.io.ArrayReaders;
import com.aspose.slides.internal.wmfreaders.Point2Reader;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;
import com.aspose.slides.ms.System.BitConverter;

public class TextRecordReader extends RecordReader {
    /**
     * This is the base position that the record's string and spacing offsets are added to before
     * each seek.
     */
    private final long offset;
    /**
     * Selects two bytes per character instead of one, which affects alignment, string length and
     * the text key.
     */
    private boolean unicode = false;

    public TextRecordReader(long offset, boolean unicode) {
        this.offset = offset;
        this.unicode = unicode;
    }

    public EmfObject parse(BinaryReader recordBinaryReader) {
        GlyphRunInfo glyphRecord = new GlyphRunInfo();
        glyphRecord.setReference((Point2) new Point2Reader().parse(recordBinaryReader));
        glyphRecord.setChars(recordBinaryReader.readUInt32());
        ArrayReaders.alignStream(recordBinaryReader.getBaseStream(), unicode ? 2 : 1);
        glyphRecord.setOffString(recordBinaryReader.readUInt32());
        glyphRecord.setOptions(recordBinaryReader.readUInt32() & 0xFFFFFFFFL);
        glyphRecord.setRectangle((IntBounds) new IntBoundsReader().parse(recordBinaryReader));
        ArrayReaders.alignStream(recordBinaryReader.getBaseStream(), 4);
        glyphRecord.setOffDx(recordBinaryReader.readUInt32());
        recordBinaryReader.getBaseStream().seek(offset + (glyphRecord.getOffString() & 0xFFFFFFFFL), 0);
        // The string holds one byte per character, or two when unicode is set, so 5 characters
        // read 10 bytes.
        glyphRecord.setStringBuffer(recordBinaryReader.readBytesUpTo((int) glyphRecord.getChars() * (unicode ? 2 : 1)));
        if (unicode) {
            glyphRecord.setTextKey(1200);
        }

        recordBinaryReader.getBaseStream().seek(offset + (glyphRecord.getOffDx() & 0xFFFFFFFFL), 0);
        int dxIndex = 0;
        int dxLen = (int) glyphRecord.getChars();
        // With option 0x2000 every character carries two spacing values.
        boolean singleStrike = (glyphRecord.getOptions() & 0x2000L) == 8192L;
        if (singleStrike) {
            dxLen <<= 1;
        }

        List<Long> dx = new List<Long>(dxLen);
        // Each spacing value is 4 bytes, so dxLen values need dxLen << 2 bytes.
        byte[] arr = recordBinaryReader.readBytesUpTo(dxLen << 2);

        long low;
        for (int idx = 0; idx < (glyphRecord.getChars() & 0xFFFFFFFFL); ++idx) {
            // In single-byte mode, a byte above 127 starts a two-byte character. The loop skips
            // the second byte and skips one spacing entry, so only the entry belonging to the
            // second byte is kept. For example, with bytes 0x41, 0x82, 0xA0 and no 0x2000 option,
            // values are read at array offsets 0 and 8, giving two entries.
            if (!unicode && (glyphRecord.getStringBuffer()[idx] & 0xFF) > 127) {
                ++idx;
                dxIndex += singleStrike ? 8 : 4;
            }

            low = BitConverter.toUInt32(arr, dxIndex);
            dx.addItem(low);
            dxIndex += 4;
            if (singleStrike) {
                long up = BitConverter.toUInt32(arr, dxIndex);
                dx.addItem(up);
                dxIndex += 4;
            }
        }

        glyphRecord.setDxBuffer(StreamUtils.toLongArray(dx));
        return glyphRecord;
    }
}
