/*
 * Represents a PDF ExtGState object that holds stroke and fill alpha, both 1 by default.
 * ContentWriter sets both alphas and references the object with gs, and write serializes it as a
 * dictionary.
 */
package com.aspose.slides.internal.content;

import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

public class ExtGraphicsState extends PdfObject {
    private float strokeAlpha;
    private float fillAlpha;

    public ExtGraphicsState(DocumentContext document) {
        super(document);
        strokeAlpha = 1;
        fillAlpha = 1;
    }

    @Override
    public void write(XrefWriter xref) {
        xref.writeObjectHeader(this);
        xref.beginDictionary();
        xref.writeEntry("/Type", "/ExtGState");
        // In PDF/A mode both alphas are written as 1.0 whatever values are stored, in line with
        // ShapePainter blending translucent colors with white in that mode.
        if (this.document.isPdfA()) {
            xref.writeEntry("/CA", "1.0");
            xref.writeEntry("/ca", "1.0");
        } else {
            xref.writeEntry("/CA", strokeAlpha);
            xref.writeEntry("/ca", fillAlpha);
        }

        xref.endDictionary();
        xref.writeObjectFooter();
    }

    @Override
    public int getResourceKind() {
        return 3;
    }

    public final void setStrokeAlpha(float value) {
        strokeAlpha = value;
    }

    public final void setFillAlpha(float value) {
        fillAlpha = value;
    }
}
