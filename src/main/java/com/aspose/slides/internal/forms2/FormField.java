package com.aspose.slides.internal.forms2;

import com.aspose.slides.internal.elements.LayoutElement;
import com.aspose.slides.internal.pdf2.PageWriter;

/**
 * Base of the form fields whose widget carries a value and an appearance stream (such as text
 * fields): a field writes its own dictionary entries and field flags, and its dependent objects
 * (the appearance) after the widget.
 */
public abstract class FormField extends WidgetAnnotation {
    protected FormField(PageWriter page, LayoutElement container) {
        super(page, container);
    }

    /**
     * The field flags (/Ff): the widget's own bits, to which subclasses add theirs.
     */
    protected int getFieldFlags() {
        return super.getFlags();
    }

    @Override
    protected final int getFlags() {
        return getFieldFlags();
    }

    protected abstract void writeFieldDictionary(com.aspose.slides.internal.pdf2.XrefWriter out);

    protected abstract void writeDependentObjects(com.aspose.slides.internal.pdf2.XrefWriter out);

    @Override
    protected final void writeFieldSpecific(com.aspose.slides.internal.pdf2.XrefWriter out) {
        writeFieldDictionary(out);
    }

    @Override
    protected final void writeChildren(com.aspose.slides.internal.pdf2.XrefWriter out) {
        writeDependentObjects(out);
    }

    /**
     * Draws the field's frame over its whole appearance box.
     */
    protected final void writeBackground(com.aspose.slides.internal.pdf2.StreamOutput output) {
        writeBackground(output, new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, getBounds().getWidth(), getBounds().getHeight()));
    }
}
