/*
 * Checkbox form widget with two appearance streams: the off state draws only the framed
 * background, and the on state draws the same background plus two crossing lines. The checked
 * state comes from the element's isEnabled at construction. The field dictionary lists both
 * streams under /AP /N and names the current one in /AS, and the streams are written as their own
 * objects after the widget.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.internal.io2.MemoryStream;

public class CheckBoxWidget extends WidgetAnnotation {
    private boolean checked = false;
    private FormXObject onAppearance;
    private FormXObject offAppearance;

    public CheckBoxWidget(com.aspose.slides.internal.pdf2.PageWriter page, com.aspose.slides.internal.elements.ScalarElement check) {
        super(page, check);
        checked = check.isEnabled();
        buildAppearances();
    }

    @Override
    protected int getFieldType() {
        // PdfNameTable maps this code to the /FT name written by the base class.
        return 0;
    }

    @Override
    protected void writeFieldSpecific(com.aspose.slides.internal.pdf2.XrefWriter output) {
        // Only a checked box gets a /DV default value; an unchecked one omits it.
        if (checked) {
            output.writeKeyValue("/DV", checked ? "/On" : "/Off");
        }
        output.write("/AP");
        output.beginDictionary();
        output.write("/N");
        output.beginDictionary();
        output.writeValue("/Off");
        output.writeValue(offAppearance.getReference());
        output.writeValue("/On");
        output.writeValue(onAppearance.getReference());
        output.endDictionary();
        output.endDictionary();
        output.writeKeyValue("/AS", checked ? "/On" : "/Off");
    }

    @Override
    protected void writeChildren(com.aspose.slides.internal.pdf2.XrefWriter output) {
        onAppearance.writeContent(output);
        offAppearance.writeContent(output);
    }

    /**
     * Both streams use a local box at the origin with the widget's width and height, and each gets
     * its own copy so neither shares a rectangle with the other.
     */
    private void buildAppearances() {
        com.aspose.slides.internal.drawing2.FloatRectangle checkbox = new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, getBounds().getWidth(),
                getBounds().getHeight());
        offAppearance = new FormXObject(this.document);
        offAppearance.applyBBoxTo(checkbox.copy());
        offAppearance.setContent(new MemoryStream());
        writeBackground(new com.aspose.slides.internal.pdf2.StreamOutput(offAppearance.getContent()), offAppearance.getBBox().copy());
        onAppearance = new FormXObject(this.document);
        onAppearance.applyBBoxTo(checkbox.copy());
        onAppearance.setContent(new MemoryStream());
        com.aspose.slides.internal.pdf2.StreamOutput output = new com.aspose.slides.internal.pdf2.StreamOutput(onAppearance.getContent());
        writeBackground(output, checkbox.copy());
        writeCircle(output, checkbox.copy());
    }

    /**
     * Strokes in black (0 G) from left-top to right-bottom and then from left-bottom to right-top;
     * a 12 by 12 box at the origin gives 0 0 m 12 12 l s 0 12 m 12 0 l s.
     */
    private static void writeCircle(com.aspose.slides.internal.pdf2.StreamOutput output, com.aspose.slides.internal.drawing2.FloatRectangle rect) {
        output.write("0 G ");
        output.writeFloat(rect.getLeft());
        output.writeSpace();
        output.writeFloat(rect.getTop());
        output.write(" m ");
        output.writeFloat(rect.getRight());
        output.writeSpace();
        output.writeFloat(rect.getBottom());
        output.write(" l s ");
        output.writeFloat(rect.getLeft());
        output.writeSpace();
        output.writeFloat(rect.getBottom());
        output.write(" m ");
        output.writeFloat(rect.getRight());
        output.writeSpace();
        output.writeFloat(rect.getTop());
        output.write(" l s ");
    }
}
