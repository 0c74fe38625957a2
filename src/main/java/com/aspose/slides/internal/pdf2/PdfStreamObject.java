package com.aspose.slides.internal.pdf2;

/**
 * A stream object whose data is gathered with writeData and whose dictionary entries come from
 * writeDictionary; the object itself (with /Length and the filter) is written by writeObject,
 * which write calls, or by writeContent.
 */
public class PdfStreamObject extends StreamWriter {
    public PdfStreamObject(DocumentContext context) {
        super(context);
    }

    /**
     * Writes this object's own dictionary entries; they come before /Length.
     */
    public void writeDictionary(XrefWriter writer) {
    }

    @Override
    public final void writeExtra(XrefWriter writer) {
        writeDictionary(writer);
    }

    protected final void writeData(byte[] data, int offset, int count) {
        writeBytes(data, offset, count);
    }

    @Override
    public final void write(XrefWriter writer) {
        writeObject(writer);
    }

    public void writeObject(XrefWriter writer) {
        super.write(writer);
    }

    protected void writeContent(XrefWriter writer) {
        super.write(writer);
    }
}
