/*
 * Reads a font-style record bounded by byteLimit bytes. Five 16-bit values and eight single bytes
 * take 18 bytes. They are followed by a variable block that is kept as the panose bytes and also
 * yields an ASCII face name.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.TextFormat;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.ms.System.SystemMath;

public class DibPatternRecordReader extends RecordReader {
    public DibPatternRecordReader(long byteLimit) {
        this.byteLimit = byteLimit;
    }

    /**
     * Total record size in bytes, counted from where read starts; only its low 32 bits are used.
     */
    private long byteLimit;

    @Override
    public ImageRecord read(BinaryReader reader) {
        long start = reader.getBaseStream().getPosition();

        TextFormat font = new TextFormat();
        font.setSpacing(reader.readShort());
        font.setKerning(reader.readShort());
        font.setScale(reader.readShort());
        font.setOffset(reader.readShort());
        font.setShift(reader.readShort());
        font.setFamily(reader.readByte());
        font.setPitch(reader.readByte());
        font.setCharSet(reader.readByte());
        font.setOutPrecision(reader.readByte());
        font.setClipPrecision(reader.readByte());
        font.setQuality(reader.readByte());
        font.setPitchAndFamily(reader.readByte());
        font.setReserved(reader.readByte());
        // The remaining bytes of the record, at most 32
        font.setPanose(reader.readBytesUpTo((int)SystemMath.min((byteLimit & 0xFFFFFFFFL) - (reader.getBaseStream().getPosition() - start), 32L)));

        // The face name ends at the first zero byte
        int byteFilerResult;
        for (byteFilerResult = 0; byteFilerResult < font.getPanose().length; byteFilerResult++) {
            if ((font.getPanose()[byteFilerResult] & 0xFF) == 0) break;
        }
        // With no zero byte the loop stops at the array length and the whole block becomes the
        // name; a zero first byte gives an empty name.
        font.setFaceName(Encoding2.getAscii().getString(font.getPanose(), 0, byteFilerResult));

        return font;
    }
}
