package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.blending.BlendMode;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.softmask.SoftMask;

/**
 * A graphics state parameter dictionary (an /ExtGState resource) with typed reads of its
 * entries. An absent entry reads as the PDF default.
 */
public class GraphicsStateEntry {
    private final AttributeMap attributes;

    public GraphicsStateEntry(AttributeMap attributes) {
        if (attributes == null) {
            throw new ArgumentNullException("attributes");
        }
        this.attributes = attributes;
    }

    public final AttributeMap getAttributes() {
        return attributes;
    }

    /** /LW */
    public final float getLineWidthValue() {
        return attributes.getFloatOrDefault(PdfName.fromString("LW"), 1f);
    }

    /** /LC: 0 butt, 1 round, 2 projecting square. */
    public final int getLineCapValue() {
        return attributes.getIntOrDefault(PdfName.fromString("LC"), 0);
    }

    /** /LJ: 0 miter, 1 round, 2 bevel. */
    public final int getLineJoinValue() {
        return attributes.getIntOrDefault(PdfName.fromString("LJ"), 0);
    }

    /** /ML */
    public final float getMiterLimitValue() {
        return attributes.getFloatOrDefault(PdfName.fromString("ML"), 10f);
    }

    /** /RI, such as RelativeColorimetric; null when absent. */
    public final String getRenderingIntentName() {
        PdfObject value = attributes.getRaw(PdfName.fromString("RI"));
        return value instanceof PdfName ? ((PdfName) value).getValue() : null;
    }

    /** /FL */
    public final double getFlatnessValue() {
        return attributes.getFloatOrDefault(PdfName.fromString("FL"), 1f);
    }

    /**
     * /BM, a name or an array of names of which the first known one counts; Normal when absent or
     * unknown.
     */
    public final BlendMode getBlendModeValue() {
        PdfObject value = attributes.getRaw(PdfName.fromString("BM"));
        if (value instanceof ValueList) {
            ValueList list = (ValueList) value;
            for (int i = 0; i < list.size(); i++) {
                BlendMode mode = toBlendMode(list.get(i));
                if (mode != null) {
                    return mode;
                }
            }
            return BlendMode.NORMAL;
        }
        BlendMode mode = toBlendMode(value);
        return mode != null ? mode : BlendMode.NORMAL;
    }

    private static BlendMode toBlendMode(PdfObject value) {
        if (!(value instanceof PdfName)) {
            return null;
        }
        String name = ((PdfName) value).getValue();
        if ("Compatible".equals(name)) {
            return BlendMode.NORMAL;
        }
        // ColorDodge -> COLOR_DODGE
        String constant = name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
        try {
            return BlendMode.valueOf(constant);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** /CA, the stroking alpha. */
    public final float getStrokeAlphaValue() {
        return attributes.getFloatOrDefault(PdfName.fromString("CA"), 1f);
    }

    /** /ca, the non-stroking alpha. */
    public final float getFillColorValue() {
        return attributes.getFloatOrDefault(PdfName.fromString("ca"), 1f);
    }

    /** /CA, the stroking alpha. */
    public final float getStrokeColorValue() {
        return getStrokeAlphaValue();
    }

    /**
     * /SMask: null for None or absent, else the mask's subtype, group and backdrop.
     */
    public final SoftMask getSoftMaskValue() {
        PdfObject value = attributes.getRaw(PdfName.fromString("SMask"));
        if (!(value instanceof AttributeMap)) {
            return null;
        }
        AttributeMap mask = (AttributeMap) value;
        PdfObject subtype = mask.getRaw(PdfName.fromString("S"));
        PdfObject backdrop = mask.getRaw(PdfName.fromString("BC"));
        float[] bc = null;
        if (backdrop instanceof ValueList) {
            ValueList list = (ValueList) backdrop;
            bc = new float[list.size()];
            for (int i = 0; i < bc.length; i++) {
                PdfObject item = list.get(i);
                bc[i] = item instanceof NumericValue ? ((NumericValue) item).getFloatValue() : 0f;
            }
        }
        return new SoftMask(subtype instanceof PdfName ? ((PdfName) subtype).getValue() : "Alpha",
                mask.getRaw(PdfName.fromString("G")), bc);
    }

    /** /TR, the transfer function object; null when absent. */
    public final PdfObject getTransferFunctionValue() {
        return attributes.getRaw(PdfName.fromString("TR"));
    }

    /**
     * /Font, the array [font size]; null when absent.
     */
    public final FontEntry getFontEntry() {
        PdfObject value = attributes.getRaw(PdfName.fromString("Font"));
        if (!(value instanceof ValueList) || ((ValueList) value).size() < 2) {
            return null;
        }
        ValueList list = (ValueList) value;
        PdfObject size = list.get(1);
        return new FontEntry(list.get(0), size instanceof NumericValue ? ((NumericValue) size).getFloatValue() : 0f);
    }

    /**
     * The font of a /Font entry and its size.
     */
    public static final class FontEntry {
        private final PdfObject font;
        private final float size;

        FontEntry(PdfObject font, float size) {
            this.font = font;
            this.size = size;
        }

        /**
         * The font's /BaseFont name when the font dictionary is at hand, else the text of the
         * font object.
         */
        public String getName() {
            PdfObject dict = font.dereference();
            if (dict instanceof AttributeMap) {
                PdfObject baseFont = ((AttributeMap) dict).getRaw(PdfName.fromString("BaseFont"));
                if (baseFont instanceof PdfName) {
                    return ((PdfName) baseFont).getValue();
                }
            }
            return font.toString();
        }

        public float getSize() {
            return size;
        }
    }
}
