/*
 * Writes a PDF form XObject whose content is a prepared byte stream and whose bounding box is
 * copied in by applyBBoxTo. writeDictionary adds the form entries after the base entries and puts
 * font resources under /Resources. writeContent emits the stream's bytes, so setContent must be
 * called first.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfStreamObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

public class FormXObject extends PdfStreamObject {

    public FormXObject(DocumentContext context) {
        super(context);
    }

    @Override
    public void writeDictionary(XrefWriter writer) {
        super.writeDictionary(writer);

        writer.writeName("/Type", "/XObject");
        writer.writeName("/Subtype", "/Form");
        writer.writeInt("/FormType", 1);

        writer.writeRectangle("/BBox", this.bbox.copy());

        if (this.matrix != null) {
            writer.writeMatrix("/Matrix", this.matrix);
        }

        document.getFontSet().writeFontResources(writer, "/Resources");
    }

    @Override
    public void writeContent(XrefWriter writer) {
        // Writes the buffer up to the stream's length, cast to int, before the base class writes
        // its content.
        writeData(this.content.getBuffer(), 0, (int)this.content.getLength());
        super.writeContent(writer);
    }

    public final FloatRectangle getBBox() {
        return this.bbox;
    }

    /**
     * Copies value into the bbox this form owns rather than keeping value itself.
     */
    public final void applyBBoxTo(FloatRectangle value) {
        value.copyTo(this.bbox);
    }

    public final MemoryStream getContent() {
        return this.content;
    }

    public final void setContent(MemoryStream value) {
        this.content = value;
    }

    private MemoryStream content;
    private FloatRectangle bbox = FloatRectangle.empty.copy();

    private Matrix matrix;
}
