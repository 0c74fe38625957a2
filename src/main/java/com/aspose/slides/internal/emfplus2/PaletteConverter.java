/*
 * Converts a Table record into a CompositeShape by pairing a color palette, built from the table
 * header, with one byte per column slot. Bit 0x0800 of the table flags is passed to
 * ConversionUtils.toColorPalette as the Unicode flag.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.conversion.ConversionUtils;
import com.aspose.slides.internal.emfplusdata.ByteSlot;
import com.aspose.slides.internal.emfplusdata.ShortSlot;
import com.aspose.slides.internal.records3.Slot;
import com.aspose.slides.internal.records3.Table;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.SystemArray2;

public class PaletteConverter {
    public static CompositeShape convertColorPalette(Table table) {
        byte[] values = convertToBytes(table.getColumns());
        SystemArray2 header = table.getHeader();
        boolean isUnicode = (table.getFlags() & 0x0800) > 0;
        return new CompositeShape(ConversionUtils.toColorPalette(header, isUnicode, false), values);
    }

    /**
     * Each slot keeps only its low 8 bits, so a ShortSlot holding 0x1234 becomes 0x34. Any slot
     * that is neither a ByteSlot nor a ShortSlot raises ClassCastException.
     */
    private static byte[] convertToBytes(Slot[] _column) {
        byte[] byteArray = new byte[_column.length];
        int i = 0;
        for (Slot slot : _column) {
            if (slot instanceof ByteSlot)
                byteArray[i] = (byte) (((ByteSlot) _column[i]).getValue() & 255);
            else
                byteArray[i] = (byte) (((ShortSlot) _column[i]).getValue() & 255);
            i++;
        }
        return byteArray;
    }
}
