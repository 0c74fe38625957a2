/*
 * Shared base for form field widgets: it keeps the widget's unique name, measured bounds,
 * visibility and page, and writes the common annotation dictionary. write emits the fixed entries
 * and calls the subclass for its field-specific entries inside the same dictionary. It then closes
 * the dictionary and lets the subclass write child objects such as appearance streams. The static
 * helpers emit PDF content-stream operators that subclasses string together when building
 * appearance streams.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.internal.elements.LayoutElement;
import com.aspose.slides.internal.fonts.FontResource;
import com.aspose.slides.internal.fonts.TextArrayFont;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public abstract class WidgetAnnotation extends com.aspose.slides.internal.pdf2.PdfObject {
    private final String name;
    private final com.aspose.slides.internal.drawing2.PointD matrix = com.aspose.slides.internal.drawing2.PointD.EMPTY.copy();
    private boolean visible = true;
    /**
     * Holds the measured size; applyBounds copies into this same instance rather than replacing
     * it.
     */
    private com.aspose.slides.internal.drawing2.FloatRectangle bounds = com.aspose.slides.internal.drawing2.FloatRectangle.EMPTY.copy();
    protected final com.aspose.slides.internal.pdf2.PageWriter page;
    private int flags;

    /**
     * The name joins the container name and this object's number with an underscore, so a
     * container named list with object number 12 yields list_12; bounds come from the container's
     * measure result, not its getBounds.
     */
    protected WidgetAnnotation(com.aspose.slides.internal.pdf2.PageWriter page, LayoutElement container) {
        super(page.getDocument());
        this.name = StringHelper.format("{0}_{1}", container.getName(), this.getObjectNumber());
        container.getBounds().copyTo(matrix);
        this.visible = container.isVisible();
        container.measure().copyTo(this.bounds);
        this.page = page;
    }

    @Override
    public void write(com.aspose.slides.internal.pdf2.XrefWriter output) {
        output.writeStream(this.getStream());
        output.writeObjectHeader(this);
        output.beginDictionary();
        output.writeKeyValue("/Type", "/Annot");
        output.writeKeyValue("/Subtype", "/Widget");
        output.writeKeyValue("/P", page.getReference());
        output.writeKeyValue("/FT", com.aspose.slides.internal.pdf2.PdfNameTable.getFieldTypeName(getFieldType()));
        // Annotation flag 4 is the PDF Print flag, so the widget shows in printed output. A hidden
        // container writes flag 2, the PDF Hidden flag, instead.
        output.writeKeyValue("/F", this.visible ? 4 : 2);
        // The y value is flipped against the page height: a top of 100 on a 792-high page is
        // written as 692.
        output.writeKeyValue("/Rect", new com.aspose.slides.internal.drawing2.FloatRectangle(this.bounds.getX(), this.page.getHeight() - this.bounds.getY(),
                this.bounds.getWidth(), this.bounds.getHeight()).copy());
        // Subclass bits are ORed into the stored flags, so writing again adds nothing new; /Ff is
        // omitted when no bit is set, as for a checkbox, and a list box writes 131072 (0x20000).
        flags = flags | getFlags();
        if (isFlagSet()) {
            output.writeKeyValue("/Ff", flags);
        }
        output.writeKeyString("/T", this.name);
        // Field-specific entries must come before endDictionary to land in this dictionary;
        // children come after the footer so they become separate objects.
        writeFieldSpecific(output);
        output.endDictionary();
        output.writeObjectFooter();
        writeChildren(output);
    }

    protected abstract int getFieldType();

    /**
     * No shared field bits are set; visibility goes in the annotation flags. Subclasses OR in their own bits.
     */
    protected int getFlags() {
        return 0;
    }

    protected abstract void writeFieldSpecific(com.aspose.slides.internal.pdf2.XrefWriter pdf);

    protected abstract void writeChildren(com.aspose.slides.internal.pdf2.XrefWriter pdf);

    /**
     * Registers the font in the document's font set and returns a default-appearance string; a
     * font named F1 at size 12 gives the color operands, then rg /F1 12 Tf with a trailing space.
     */
    protected final String buildFontSetting(FontMetrics2 font, com.aspose.slides.internal.drawingtext.Color2 fontColor) {
        FontResource fontRes = document.getFontSet().addFont(font);
        return StringHelper.format("{0} rg /{1} {2} Tf ", com.aspose.slides.internal.pdf2.StreamOutput.formatColor(fontColor),
                fontRes.getResourceName(), com.aspose.slides.internal.pdf2.StreamOutput.formatNumber(font.getSize()));
    }

    /**
     * Fills the rectangle black, then draws a white fill with left and top moved in by 1 and width
     * and height reduced by 2. Operands 0,0,20,20 give 1 1 18 18.
     */
    protected static void writeBackground(com.aspose.slides.internal.pdf2.StreamOutput output, com.aspose.slides.internal.drawing2.FloatRectangle rect) {
        output.write("0 g ");
        output.writeFloat(rect.getLeft());
        output.writeSpace();
        output.writeFloat(rect.getTop());
        output.writeSpace();
        output.writeFloat(rect.getWidth());
        output.writeSpace();
        output.writeFloat(rect.getHeight());
        output.write(" re f ");
        output.write("1 g ");
        output.writeFloat(rect.getLeft() + 1);
        output.writeSpace();
        output.writeFloat(rect.getTop() + 1);
        output.writeSpace();
        output.writeFloat(rect.getWidth() - 2);
        output.writeSpace();
        output.writeFloat(rect.getHeight() - 2);
        output.write(" re f ");
    }

    /**
     * Opens /Tx marked content, saves the graphics state and begins a text object; endTextMarkup
     * closes them in reverse order, so each call must be paired with one.
     */
    protected static void beginTextMarkup(com.aspose.slides.internal.pdf2.StreamOutput output) {
        output.write(" /Tx BMC\r\n  q\r\n   BT\r\n    ");
    }

    protected static void endTextMarkup(com.aspose.slides.internal.pdf2.StreamOutput output) {
        output.write("\r\n   ET\r\n  Q\r\n EMC");
    }

    /**
     * rg sets the fill color, which PDF uses for ordinary filled text.
     */
    protected static void writeColor(com.aspose.slides.internal.pdf2.StreamOutput output, com.aspose.slides.internal.drawingtext.Color2 fontColor) {
        output.write(com.aspose.slides.internal.pdf2.StreamOutput.formatColor(fontColor));
        output.write(" rg ");
    }

    /**
     * Registers the font the same way as buildFontSetting and returns the resource so the caller
     * encodes the text with that font.
     */
    protected final com.aspose.slides.internal.fonts.FontResource writeFontSelection(com.aspose.slides.internal.pdf2.StreamOutput output, FontMetrics2 font) {
        output.write("/");
        FontResource fontRes = document.getFontSet().addFont(font);
        output.write(fontRes.getResourceName());
        output.writeSpace();
        output.writeFloat(font.getSize());
        output.write(" Tf ");
        return fontRes;
    }

    /**
     * Scale stays 1 and x is fixed at 2 points; y 7 gives 1 0 0 1 2 7 Tm.
     */
    protected static void writeTextMatrix(com.aspose.slides.internal.pdf2.StreamOutput output, float y) {
        output.write("1 0 0 1 2 ");
        output.writeFloat(y);
        output.write(" Tm ");
    }

    protected static void writeTextPosition(com.aspose.slides.internal.pdf2.StreamOutput output, float x, float y) {
        output.writeSpace();
        output.writeFloat(x);
        output.writeSpace();
        output.writeFloat(y);
        output.write(" Td ");
    }

    /**
     * A TextArrayFont writes its own text inside a TJ array; every other resource is cast to
     * TextEncoder, so a font that is neither throws ClassCastException.
     */
    protected static void writeTextValue(com.aspose.slides.internal.pdf2.StreamOutput output, String text, com.aspose.slides.internal.fonts.FontResource fontRes) {
        TextArrayFont arrayFont = TypeCasts.as(fontRes, TextArrayFont.class);
        if (arrayFont != null) {
            writeTextArray(output, text, arrayFont);
        } else {
            writeTextString(output, text, (com.aspose.slides.internal.fonts.TextEncoder) fontRes);
        }
    }

    protected static void writeTextArray(com.aspose.slides.internal.pdf2.StreamOutput output, String text, com.aspose.slides.internal.fonts.TextArrayFont arrayFont) {
        output.write("[");
        output.write("(");
        arrayFont.writeText(text, output);
        output.writeValue(")");
        output.writeValue("]");
        output.writeValue("TJ");
    }

    protected static void writeTextString(com.aspose.slides.internal.pdf2.StreamOutput output, String text, com.aspose.slides.internal.fonts.TextEncoder font) {
        output.write("(");
        font.registerCharacters(text);
        output.write(font.toCodes(text));
        output.write(") Tj ");
    }

    private boolean isFlagSet() {
        return this.flags != 0;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live rectangle, not a copy, so a caller that changes it changes the widget's
     * bounds.
     */
    public final com.aspose.slides.internal.drawing2.FloatRectangle getBounds() {
        return this.bounds;
    }

    public final void applyBounds(com.aspose.slides.internal.drawing2.FloatRectangle bounds) {
        bounds.copyTo(this.bounds);
    }

    public final com.aspose.slides.internal.pdf2.PageWriter getPage() {
        return this.page;
    }
}
