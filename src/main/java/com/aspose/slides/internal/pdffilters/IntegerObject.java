package com.aspose.slides.internal.pdffilters;

import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * An indirect integer object, such as a stream /Length known only after the stream is written.
 */
public class IntegerObject extends PdfObject {
    private int value;

    public IntegerObject(DocumentContext document) {
        super(document);
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public void write(XrefWriter writer) {
        writer.writeObjectHeader(this);
        writer.write(Integer.toString(value));
        writer.writeObjectFooter();
    }
}
