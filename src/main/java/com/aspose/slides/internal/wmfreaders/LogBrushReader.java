/*
 * Reads a logical brush: a 16-bit style checked against BrushStyle, a palette entry via
 * PaletteEntryReader, then a 16-bit hatch value. Invalid enum values throw InvalidFormatException,
 * so a brush is either returned with every field read or not returned at all.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.exceptions.InvalidFormatException;
import com.aspose.slides.internal.imaging.FillSource;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.BrushStyle;
import com.aspose.slides.internal.wmfenums.HatchStyle;
import com.aspose.slides.ms.System.EnumBase;

public class LogBrushReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        FillSource brush = new FillSource();
        int styleE = reader.readUInt16();
        if (!EnumBase.isDefined(TypeCasts.getTypeInfo(BrushStyle.class), styleE)) {
            throw new InvalidFormatException("Invalid WmfBrushStyle for WmfLogBrush");
        }
        brush.setKind(styleE & 0xFFFF);

        brush.setSource((PaletteEntry) new PaletteEntryReader().read(reader));

        // Read for every style so the stream always moves past the field, even when the value is
        // ignored.
        int hatchStyleE = reader.readUInt16();
        // The hatch style is only checked and kept for brush style 2
        if (brush.getKind() == 2) {
            if (!EnumBase.isDefined(TypeCasts.getTypeInfo(HatchStyle.class), hatchStyleE)) {
                throw new InvalidFormatException("Invalid WmfHatchStyle for WmfLogBrush");
            }
            brush.setIndex(hatchStyleE & 0xFFFF);
        }

        return brush;
    }
}
