/*
 * Describes a metafile pen as style bits, a width point and a colour entry, and converts it to a
 * drawing Pen with toPen. The style's low four bits pick the dash pattern, bits 8 to 11 the caps
 * and bits 12 to 15 the line join, each read by its own switch. A style of exactly 5 gives no pen
 * at all.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.images.BinaryObject;

public class WmfPen extends BinaryObject {
    private int style;
    private ShortPoint width;
    private PaletteEntry color;

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        style = value;
    }

    public final ShortPoint getWidth() {
        return width;
    }

    public final void setWidth(ShortPoint value) {
        width = value;
    }

    public final PaletteEntry getColor() {
        return color;
    }

    public final void setColor(PaletteEntry value) {
        color = value;
    }

    public final Pen toPen() {
        // Style 5 is PS_NULL in the table below, so no pen is made and callers must handle null.
        if (getStyle() == 5) {
            return null;
        }

        // Requires a colour entry; with none set this dereference throws NullPointerException.
        final Pen pen = new Pen(getColor().toColor().copy());

        // The start cap stays 2 unless the cap bits select 256 or 512.
        pen.setStartCap(2);

        if (getStyle() == 8) {
            Debug.log("Implement support for PS_ALTERNATE");
        }

        // Pen styles: PS_SOLID 0, PS_DASH 1, PS_DOT 2, PS_DASHDOT 3,
        // PS_DASHDOTDOT 4, PS_NULL 5, PS_INSIDEFRAME 6, PS_USERSTYLE 7,
        // PS_ALTERNATE 8.

        switch (getStyle() & 0xFFFF & 0x000F & 0xFFFF) {
            // Only the low four bits count; for example, style 0x1102 gives dash style 2, caps 1
            // and join 1. Low-bit values 5 and 9 to 15 throw ArgumentOutOfRangeException, though a
            // style of exactly 5 has already returned.
            case 1:
                pen.setDashStyle(1);
                break;
            case 2:
                pen.setDashStyle(2);
                break;
            case 3:
                pen.setDashStyle(3);
                break;
            case 4:
                pen.setDashStyle(4);
                break;
            case 8:
            case 7:
            case 6:
            case 0:
                pen.setDashStyle(0);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Cap bit values other than 0, 256 and 512 leave the start cap at 2 and the end cap at the
        // Pen's own setting.
        switch (getStyle() & 0xFFFF & 0x0F00 & 0xFFFF) {
            case 0:
                pen.setEndCap(2);
                break;
            case 256:
                pen.setStartCap(1);
                pen.setEndCap(1);
                break;
            case 512:
                pen.setStartCap(0);
                pen.setEndCap(0);
                break;
        }

        // Join bit values other than 0, 4096 and 8192 leave the Pen's join as it was.
        switch (getStyle() & 0xFFFF & 0xF000 & 0xFFFF) {
            case 0:
                pen.setLineJoin(2);
                break;
            case 4096:
                pen.setLineJoin(1);
                break;
            case 8192:
                pen.setLineJoin(0);
                break;
        }

        // Only the x component of the width point is used, and a width of 0 becomes 1.
        pen.setWidth(getWidth().getX() == 0 ? 1 : (float) getWidth().getX());
        return pen;
    }
}
