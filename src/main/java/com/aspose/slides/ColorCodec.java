/*
 * Turns colors stored as packed 32-bit property values into IColorFormat settings and back, and
 * converts IColorFormat to and from ColorRecord index records. On read, applyRecord or
 * applyRecordPair looks up a color property and an opacity property in one or two property sets.
 * applyRecordOps then either follows a reference code to another color property or hands the value
 * to applyColorRecord. That method sets a system, scheme or ARGB color and appends transforms
 * decoded from the upper bytes. On write, encodeColor packs the color into the same bit layout,
 * and writeColor stores it together with the opacity transform.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.officeart.ColorRecord;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.officeart.PropertyFlags;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.officeart.PropertyLookup;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.util.ColorConversion;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

class ColorCodec {
    /**
     * Rebuilds the color from scratch: the transform list is cleared first, and the alpha
     * transform (operation 5) is appended last, after any transforms taken from the value's bytes.
     * An alpha of 1 or more adds nothing.
     */
    static void applyColorRecord(IColorFormat color, long colorValue, double alpha) {
        color.getColorTransform().clear();
        // 0x10000000 marks a system color index, 0x08000000 a scheme color index
        if ((colorValue & (long) (long) 0x10000000 & (long) 0xFFFFFFFF) != 0) {
            // The low byte is the system color id. Ids above 30 are not set, though the
            // placeholder and the byte-encoded transforms still are.
            int colorId = (int) ((colorValue & (long) 0xFF) & (long) 0xFF);
            if (colorId <= 30) {
                color.setSystemColor(colorId);
            }
            ((ColorFormatImpl) color).setArgb((ArgbColor.placeholder().copy()));
            // The placeholder is an empty color, for which setArgb appends an alpha of 0; it is
            // dropped before the transforms are added.
            color.getColorTransform().clear();
            // Byte 1 carries the transform flags and byte 2 their parameter. For example,
            // 0x10100201 gives id 1, flags 2 and parameter 16, which adds operation 26, operation
            // 0 with 16/255, and operation 27.
            applyColorTransforms(color, (int) (((colorValue >> 8) & (long) 0xFF) & (long) 0xFF), (int) (((colorValue >> 16) & (long) 0xFF) & (long) 0xFF));
        } else if ((colorValue & (long) (long) 0x08000000 & (long) 0xFFFFFFFF) != 0) {
            int scheme = (int) ((colorValue & (long) 0xFF) & (long) 0xFF);
            // The low byte is mapped through AutoShapeHelper; this is the layout encodeColor
            // writes for mapped scheme colors.
            color.setSchemeColor(AutoShapeHelper.toSchemeColor(scheme));
        } else {
            ((ColorFormatImpl) color).setArgb((ExceptionLogger.toArgbColor(colorValue)));
        }
        if (alpha < 1) {
            color.getColorTransform().add(5, (float) alpha);
        }
    }

    /**
     * Starts with a depth of 8 and no second property set, so every lookup reads dt1 alone
     * together with default30.
     */
    static void applyRecord(IColorFormat color, OleDocumentSummaryProperty dt1, int idx1, int idx2, long default30) {
        applyRecordDepth(color, dt1, null, idx1, idx2, default30, 8);
    }

    static void applyRecordPair(IColorFormat color, OleDocumentSummaryProperty dt1, OleDocumentSummaryProperty dt2, int idx1, int idx2, long default30) {
        applyRecordDepth(color, dt1, dt2, idx1, idx2, default30, 8);
    }

    /**
     * Reads the color property idx1, with default30 when absent, and lowers the depth by one
     * before passing it on. Each reference hop passes through here and also subtracts one itself,
     * so a hop costs two levels.
     */
    static void applyRecordDepth(IColorFormat color, OleDocumentSummaryProperty dt1, OleDocumentSummaryProperty dt2, int idx1, int idx2, long default30, int recursionDepth) {
        long colorValue1 = PropertyLookup.getValue(dt1, dt2, idx1, default30);
        applyRecordOps(color, dt1, dt2, colorValue1, idx2, recursionDepth - 1);
    }

    static void applyRecordOps(IColorFormat color, OleDocumentSummaryProperty dt1, OleDocumentSummaryProperty dt2, long colorValue, int opsIdx, int recursionDepth) {
        // The opacity is read as an unsigned 16.16 fixed-point value with default 65536. So 65536
        // gives 1.0 (no alpha transform), and 32768 gives 0.5.
        double alpha = (PropertyLookup.getValue(dt1, dt2, opsIdx, 65536) & 0xFFFFFFFFL) / (double) 65536.0f;
        if ((colorValue & (long) 0xFFFFFFFF & (long) 0x10000000 & (long) 0xFFFFFFFF) != 0) {
            // Low bytes 0xF0 to 0xF7 with the system bit set are references to other color
            // properties. They are followed only while the depth is positive. Starting from 8, the
            // depth reaches this test as 7, 5, 3, 1 and then -1, so at most four hops are
            // followed. After that, the value falls through to applyColorRecord as a system id
            // above 30, which sets no system color.
            if (((colorValue & (long) 0xFFFFFFFF & (long) 0xFF & (long) 0xFFFFFFFF) >= 0xF0) && ((colorValue & (long) 0xFFFFFFFF & (long) 0xFF & (long) 0xFFFFFFFF) <= 0xF7) && recursionDepth > 0) {
                // Each followed reference passes the same opsIdx, so the nested applyColorRecord
                // applies the same alpha. 0xF0 and any unlisted code take the default branch.
                switch ((int) (colorValue & (long) 0xFFFFFFFF & (long) 0xFF & (long) 0xFFFFFFFF)) {
                    case 0xF1:
                        applyRecordDepth(color, dt1, dt2, 0x01C0, opsIdx, 0, recursionDepth - 1);
                        break;

                    case 0xF2:
                        applyRecordDepth(color, dt1, dt2, 0x01C0, opsIdx, 0, recursionDepth - 1);
                        break;

                    case 0xF3:
                        applyRecordDepth(color, dt1, dt2, 0x0201, opsIdx, 0, recursionDepth - 1);
                        break;

                    // Sets the placeholder color without a lookup, so the transform list is not
                    // cleared on this path and no alpha is added.
                    case 0xF4:
                        ((ColorFormatImpl) color).setArgb((ArgbColor.placeholder().copy()));
                        break;

                    case 0xF5:
                        applyRecordDepth(color, dt1, dt2, 0x0183, opsIdx, 0xFFFFFF, recursionDepth - 1);
                        break;

                    case 0xF6:
                        applyRecordDepth(color, dt1, dt2, 0x01C2, opsIdx, 0xFFFFFF, recursionDepth - 1);
                        break;

                    case 0xF7:
                        // The choice depends on property 447 or property 384; see
                        // needsFallbackTransform.
                        if (needsFallbackTransform(dt1, dt2)) {
                            applyRecordDepth(color, dt1, dt2, 0x0181, opsIdx, 0xFFFFFF, recursionDepth - 1);
                        } else {
                            applyRecordDepth(color, dt1, dt2, 0x01C0, opsIdx, 0, recursionDepth - 1);
                        }
                        break;

                    default:
                        applyRecordDepth(color, dt1, dt2, 0x0181, opsIdx, 0xFFFFFF, recursionDepth - 1);
                        break;
                }
                // Runs after the referenced color has been applied, so this value's own
                // byte-encoded transforms come after whatever the nested call added.
                applyColorTransforms(color, (int) (((colorValue >> 8) & (long) 0xFF) & (long) 0xFF), (int) (((colorValue >> 16) & (long) 0xFF) & (long) 0xFF));
            } else {
                applyColorRecord(color, colorValue, alpha);
            }
        } else {
            applyColorRecord(color, colorValue, alpha);
        }

    }

    /**
     * Decodes a flags byte: bit 128 adds operation 4 first, the low nibble (1 to 5) picks a group
     * of operations, and bits 32 and 64 each add one operation 3 at the end. The parameter byte is
     * scaled by 1/255.
     */
    private static void applyColorTransforms(IColorFormat color, int flags, int colorParam) {
        if ((flags & 128) != 0) {
            color.getColorTransform().add(4);
        }

        // Nibble values 6 to 15 add nothing, the same as 0.
        switch (flags & 15) {
            case 0:

                break;
            case 1:
                color.getColorTransform().add(26);
                color.getColorTransform().add(1, colorParam / 255f);
                color.getColorTransform().add(27);
                break;
            case 2:
                color.getColorTransform().add(26);
                color.getColorTransform().add(0, colorParam / 255f);
                color.getColorTransform().add(27);
                break;
            case 3:
                color.getColorTransform().add(18, colorParam / 255f);
                color.getColorTransform().add(21, colorParam / 255f);
                color.getColorTransform().add(24, colorParam / 255f);
                break;
            case 4:
                color.getColorTransform().add(18, (-colorParam) / 255f);
                color.getColorTransform().add(21, (-colorParam) / 255f);
                color.getColorTransform().add(24, (-colorParam) / 255f);
                break;
            // Shifts the parameter down by 255: a parameter of 0 gives -1, and 255 gives 0.
            case 5:
                color.getColorTransform().add(3);
                color.getColorTransform().add(18, (colorParam - 255) / 255f);
                color.getColorTransform().add(21, (colorParam - 255) / 255f);
                color.getColorTransform().add(24, (colorParam - 255) / 255f);
                break;

            default:
                break;
        }
        if ((flags & 32) != 0) {
            color.getColorTransform().add(3);
        }
        if ((flags & 64) != 0) {
            color.getColorTransform().add(3);
        }
    }

    /**
     * Decides which property the 0xF7 reference follows. If property 447 is present in either set,
     * the answer is flag 16 of the merged value. Otherwise it is whether property 384 (default 10)
     * is below 10, so when nothing is set at all the result is false.
     */
    static boolean needsFallbackTransform(OleDocumentSummaryProperty dt1, OleDocumentSummaryProperty dt2) {
        PropertyFlags inner;
        ShapeProperty alt1 = null;
        ShapeProperty alt1Temp = TypeCasts.cast(PropertyLookup.getProperty(dt1, 447), ShapeProperty.class);
        if (alt1Temp != null) {
            alt1 = alt1Temp;
        }

        ShapeProperty alt2 = null;
        if (dt2 != null) {
            ShapeProperty alt2Temp = PropertyLookup.findProperty(dt2, 447);
            if (alt2Temp != null) {
                alt2 = alt2Temp;
            }
        }
        // Starts from a zero value with flag 28 set. dt2's property is merged before dt1's, so
        // dt1's bits are applied last.
        inner = PropertyFlags.create(new ShapeProperty(447, 0L), false);
        inner.setFlag(28L, (byte) 1);
        if (alt2 != null) {
            inner.merge(alt2);
        }
        if (alt1 != null) {
            inner.merge(alt1);
        }

        if (alt1 != null || alt2 != null) {
            return inner.getFlag(16L) == 1;
        }

        return (PropertyLookup.getValue(dt1, dt2, 384, 10L) & 0xFFFFFFFFL) < 10L;
    }

    /**
     * Produces the packed layout that applyColorRecord reads: red in the low byte, then green and
     * blue. Bit 0x08000000 marks a scheme index and 0x10000000 a system index.
     */
    static long encodeColor(IColorFormat color, SlideWriteContext ctx) {
        switch (color.getColorType()) {
            // The float components are converted in place, then each is scaled by 100 and
            // truncated to a byte.
            case 1: {
                float[] r = {color.getFloatR()};
                float[] g = {color.getFloatG()};
                float[] b = {color.getFloatB()};
                ColorConversion.convertInPlace(r, g, b);
                return UInt32.fromInt(TypeCasts.toInt32(r[0] * 100, 13) & 0xFF | (TypeCasts.toInt32(g[0] * 100, 13) & 0xFF) << 8 | (TypeCasts.toInt32(b[0] * 100, 13) & 0xFF) << 16);
            }
            // HSL cannot be encoded: a warning is logged, and a fixed value with no flag bits is
            // written.
            case 2:
                ctx.warn("ColorType ColorType.HSL is not supported for saving yet", 2);
                return UInt32.fromInt(8355711);
            case 3:
                // Scheme colors that mapSchemeIndex knows are written as an index with the scheme
                // flag. For example, index 10 becomes 0x08000006. Any other index falls back to
                // the color's current RGB bytes.
                long idx = mapSchemeIndex(color.getSchemeColor());
                if (idx != 0xFE)
                    return UInt32.fromInt(((int) idx & 0xFF) | ((0) << 8) | ((0) << 16) | 0x08000000);
                return UInt32.fromInt((color.getR() & 0xFF) | ((color.getG() & 0xFF) << 8) | ((color.getB() & 0xFF) << 16));
            case 4:
                int systemId = color.getSystemColor();
                return UInt32.fromInt((systemId & 0xFF) | ((0) << 8) | ((0) << 16) | 0x10000000);
            default:
                int rv = (int) color.getR();
                int gv = (int) color.getG();
                int bv = (int) color.getB();
                return UInt32.fromInt((rv & 0xFF) | ((gv & 0xFF) << 8) | ((bv & 0xFF) << 16));
        }
    }

    /**
     * Writes nothing for a null or undefined color. Otherwise it adds the encoded color under
     * colorId, then one property under opId for each alpha transform.
     */
    static void writeColor(IColorFormat color, PropertyTable target, int colorId, int opId,
                           SlideWriteContext ctx) {
        if (color == null || color.getColorType() == -1) {
            return;
        }
        target.add(new ShapeProperty(colorId, encodeColor(color, ctx)));
        Iterator iterator = color.getColorTransform().iterator();
        try {
            while (iterator.hasNext()) {
                IColorOperation op = (IColorOperation) iterator.next();
                switch (op.getOperationType()) {
                    case 5:
                        // Inverse of the read scaling: an alpha of 0.5 is stored as 32768. Every
                        // other operation type is skipped with a warning.
                        long val = TypeCasts.toUInt32(op.getParameter() * 65536f, 13);
                        target.add(new ShapeProperty(opId, val));
                        break;

                    default:
                        ctx.warn("ColorOperation #" + EnumFormatter.formatEnum(ColorTransformOperation.class, op.getOperationType()) + " is not implemented yet.", 2);
                        break;
                }
            }
        } finally {
            // The iterator is disposed even when a warning or a conversion throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }


    /**
     * Index 255 means no color, 254 means an explicit ARGB value, and any other index is a scheme
     * color. These are the same codes packColor produces.
     */
    static void readColor(IColorFormat ifcol, ColorRecord f) {
        if ((f.getIndex() == 255)) {
            ((ColorFormatImpl) ifcol).reset();
        } else if ((f.getIndex() == 254)) {
            ((ColorFormatImpl) ifcol).setArgb((f.getColor().copy()));
        } else {
            ifcol.setSchemeColor(AutoShapeHelper.toSchemeColor((byte) f.getIndex() & 0xFF));
        }
    }

    /**
     * A null or undefined color yields index 255 with an empty color. Anything else yields index
     * 254 with a copy of its ARGB value, so scheme colors are stored as their current ARGB value.
     */
    static ColorRecord packColor(IColorFormat color) {
        ColorRecord colr = new ColorRecord(255, ArgbColor.EMPTY.copy());
        if (color != null && color.getColorType() != -1) {
            colr = new ColorRecord(254, ((ColorFormatImpl) color).getArgb().copy());
        }
        return colr;
    }

    /**
     * Maps scheme indexes 0 to 5 unchanged and 10 and 11 to 6 and 7. Every other index gives 0xFE,
     * which encodeColor treats as unmapped.
     */
    static long mapSchemeIndex(int idx) {
        switch (idx) {
            case 0:
                return 0x00L;
            case 1:
                return 0x01L;
            case 2:
                return 0x02L;
            case 3:
                return 0x03L;
            case 4:
                return 0x04L;
            case 5:
                return 0x05L;
            case 10:
                return 0x06L;
            case 11:
                return 0x07L;
            default:
                return 0xFE;
        }
    }
}
