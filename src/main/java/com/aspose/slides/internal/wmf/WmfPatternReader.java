/*
 * Fills an existing pattern record in place from the stream. The brush style and the hatch are
 * each checked against their enums, and the read stops with false at the first unknown value.
 * Fields set before a failed check stay on the record. Unlike the handlers, it neither creates the
 * record nor replaces rec[0].
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.wmfenums.BrushStyle;
import com.aspose.slides.internal.wmfenums.HatchStyle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfrecords.WmfPatternRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

/**
 * WmfPatternReader class.
 */
public class WmfPatternReader {
    /**
     * Read pattern.
     *
     * @param rec    Pattern record to fill.
     * @param stream Input stream.
     * @return success.
     */
    public final boolean readPattern(WmfPatternRecord[] rec, ByteStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        // The style comes first and must be a defined BrushStyle; otherwise nothing more is read.
        int tempType = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(BrushStyle.class), tempType)) {
            return false;
        }
        rec[0].setStyle(tempType & 0xFFFF);

        // The color usage is stored without any range check, unlike the style and the hatch around
        // it.
        rec[0].setColorUsage(reader.readUInt16());
        tempType = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(HatchStyle.class), tempType)) {
            return false;
        }
        rec[0].setHatch(tempType & 0xFFFF);

        // The remaining fields are read in a fixed order: a 32-bit size, a 16-bit reserved field,
        // 32-bit flags and a 16-bit width, 12 bytes in all.
        rec[0].setSize(reader.readUInt32());
        rec[0].setReserved(reader.readUInt16());
        rec[0].setFlags(reader.readUInt32());
        rec[0].setWidth(reader.readUInt16());
        return true;
    }
}
