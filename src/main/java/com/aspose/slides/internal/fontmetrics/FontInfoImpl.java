/*
 * Backs FontInfo with a PDF attribute map. The map is either a given descriptor dictionary or a
 * new one tagged Type FontDescriptor. Most getters read their entry on each call: a missing number
 * gives 0 and a missing string or box gives null. Ascent and descent are read once and cached as
 * absolute values. getDictionary returns the same map, so entries changed through it show up in
 * later uncached reads.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfString;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.pdfobjects.PdfRectangle;
import com.aspose.slides.ms.System.SystemMath;

public class FontInfoImpl extends FontInfo implements PdfNode {
    /**
     * This map, not the base class's private one, is what every getter reads and what
     * getDictionary returns.
     */
    private final AttributeMap properties2;

    /**
     * For example, Ascent -718 is cached as 718. A missing entry caches 0.
     */
    @Override
    public float getAscent() {
        // Negative infinity marks a value not read yet.
        if (ascent == Float.NEGATIVE_INFINITY)
            ascent = SystemMath.abs(properties2.getFloatOrDefault(PdfName.ascent(), 0));
        return ascent;
    }

    @Override
    public float getDescent() {
        if (descent == Float.NEGATIVE_INFINITY)
            descent = SystemMath.abs(properties2.getFloatOrDefault(PdfName.descent(), 0));
        return descent;
    }

    @Override
    public float getStemV() {
        return properties2.getFloatOrDefault(PdfName.stemV(), 0);
    }

    @Override
    public float getFlags() {
        return properties2.getFloatOrDefault(PdfName.flags(), 0);
    }

    @Override
    public float getMissingWidth() {
        return properties2.getFloatOrDefault(PdfName.missingWidth(), 0);
    }

    /**
     * Expects the entry to be a PdfString and converts it to text.
     */
    @Override
    public String getEncodingName() {
        String encodingName = null;
        PdfString n = (PdfString) properties2.getRaw(PdfName.encodingName());
        if (n != null) {
            encodingName = n.toText();
        }

        return encodingName;
    }

    /**
     * Both constructors start these at negative infinity so the first getter call loads them.
     */
    private float descent;
    private float ascent;

    public FontInfoImpl() {
        properties2 = new AttributeMap();
        properties2.putOrRemove(PdfName.type(), PdfName.fontDescriptor());

        ascent = Float.NEGATIVE_INFINITY;
        descent = Float.NEGATIVE_INFINITY;
    }

    /**
     * Uses the given dictionary directly rather than a copy, so the descriptor and this object
     * share one map.
     */
    public FontInfoImpl(AttributeMap descr) {
        properties2 = descr;

        descent = Float.NEGATIVE_INFINITY;
        ascent = Float.NEGATIVE_INFINITY;
    }

    /**
     * Builds the rectangle from the FontBBox array and returns null when the array is absent.
     */
    @Override
    public PdfRectangle getFontFile() {
        PdfRectangle rect = null;

        ValueList list = properties2.getList(PdfName.fontBBox());
        if (list != null)
            rect = new PdfRectangle(list);

        return rect;
    }

    @Override
    public String getFontName() {
        String fontName = null;
        PdfString n = (PdfString) properties2.getRaw(PdfName.fontName());
        if (n != null) {
            fontName = n.toText();
        }

        return fontName;
    }

    @Override
    public float getAvgWidth() {
        return properties2.getFloatOrDefault(PdfName.avgWidth(), 0);
    }

    @Override
    public float getMaxWidth() {
        return properties2.getFloatOrDefault(PdfName.maxWidth(), 0);
    }

    @Override
    public final PdfObject getDictionary() {
        return properties2;
    }

    /**
     * Wraps the FontFile stream. EmbeddedFontEncoding reads the program bytes from it, and
     * StandardFontEncoding's null check decides whether such an encoding is built.
     */
    public final PdfObjectWrapper getFontProgram() {
        PdfObjectWrapper fontProgram = null;

        StreamBackedAttributeMap fontFile = (StreamBackedAttributeMap)properties2.getRaw(PdfName.fontFile());
        if (fontFile != null) {
            fontProgram = new PdfObjectWrapper(fontFile);
        }

        return fontProgram;
    }
}
