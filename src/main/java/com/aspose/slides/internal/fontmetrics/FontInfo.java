/*
 * Abstract font descriptor that exposes metrics, names, the bounding box and the encoding name as
 * getters. Subclasses supply the values. The base constructor tags its own private map with Type
 * FontDescriptor, and subclasses cannot reach that map.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdfobjects.PdfRectangle;

/// <summary>
/// Represents PDF structure 'Font descriptors'.
/// </summary>
abstract public class FontInfo {
    public abstract float getAscent();

    public abstract float getDescent();

    public abstract float getStemV();

    public abstract float getFlags();

    public abstract float getMissingWidth();

    public abstract String getEncodingName();

    /**
     * Private to this class. FontInfoImpl keeps the dictionary it reads from in a separate field.
     */
    final private AttributeMap properties = new AttributeMap();

    protected FontInfo() {
        properties.putOrRemove(PdfName.type(), PdfName.fontDescriptor());
    }

    public abstract PdfRectangle getFontFile();

    public abstract String getFontName();

    public abstract float getAvgWidth();

    public abstract float getMaxWidth();
}
