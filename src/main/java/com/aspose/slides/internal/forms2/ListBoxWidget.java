/*
 * Choice field widget whose options are the lines of a text block and whose shown value is the
 * option at the index taken from getLineCount. The constructor first widens the bounds and then
 * builds one appearance stream from them, so the stream's box and text position follow the widened
 * size. The field dictionary lists the options, the value, a default appearance string and that
 * stream.
 */
package com.aspose.slides.internal.forms2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fonts.FontResource;

public class ListBoxWidget extends WidgetAnnotation {
    private final int selectedIndex;
    private final List<String> options;
    private FormXObject appearance;
    private final com.aspose.slides.internal.drawingtext.FontMetrics2 font;
    private final com.aspose.slides.internal.drawingtext.Color2 fontStyle = com.aspose.slides.internal.drawingtext.Color2.Black;

    public ListBoxWidget(com.aspose.slides.internal.pdf2.PageWriter page, com.aspose.slides.internal.elements.TextBlock list) {
        super(page, list);
        this.selectedIndex = list.getLineCount();
        this.options = list.getLines();
        this.font = list.getFont();
        buildAppearances();
        createAppearance();
    }

    @Override
    protected int getFieldType() {
        return 2;
    }

    @Override
    protected int getFlags() {
        // 0x20000 is PDF field flag bit 18, Combo, which makes the choice field a combo box; it is
        // ORed over the base flags.
        final int Combo = 0x20000;
        return super.getFlags() | Combo;
    }

    @Override
    protected void writeFieldSpecific(com.aspose.slides.internal.pdf2.XrefWriter output) {
        // Each option is written as a string followed by a space inside the /Opt array.
        output.write("/Opt [");
        for (int n = 0; n < options.size(); n++) {
            output.writeString(options.get_Item(n));
            output.writeSpace();
        }
        output.write("]");
        output.writeKeyString("/V", options.get_Item(selectedIndex));
        output.writeKeyValue("/DA", buildFontSetting(font, fontStyle), false);
        output.write("/AP");
        output.beginDictionary();
        output.writeValue("/N");
        output.write(appearance.getReference());
        output.endDictionary();
    }

    @Override
    protected void writeChildren(com.aspose.slides.internal.pdf2.XrefWriter output) {
        appearance.writeContent(output);
    }

    /**
     * Moves the right edge out by 10 and the bottom down by 2, each capped at the page size;
     * bounds 50,100 to 150,120 on a 612 by 792 page become 50,100 to 160,122, while a right edge
     * of 605 is capped at 612.
     */
    private void buildAppearances() {
        final int MarginBottom = 2;
        final int MarginRight = 10;
        float left = getBounds().getRight() + MarginRight;
        float top = getBounds().getBottom() + MarginBottom;
        if (top > page.getHeight()) {
            top = page.getHeight();
        }
        if (left > page.getWidth()) {
            left = page.getWidth();
        }
        applyBounds(com.aspose.slides.internal.drawing2.FloatRectangle.fromLTRB(getBounds().getLeft(), getBounds().getTop(), left, top).copy());
    }

    private void createAppearance() {
        this.appearance = new FormXObject(this.document);
        this.appearance.applyBBoxTo(new com.aspose.slides.internal.drawing2.FloatRectangle(0, 0, getBounds().getWidth(), getBounds().getHeight()));
        this.appearance.setContent(buildAppearanceStream());
    }

    /**
     * Draws the background over the appearance box, then the selected option in black inside /Tx
     * marked content; the text origin y is height minus font size minus 1, so a 20-high box with a
     * 12-point font starts the text at 7.
     */
    private com.aspose.slides.internal.io2.MemoryStream buildAppearanceStream() {
        com.aspose.slides.internal.io2.MemoryStream buffer = new com.aspose.slides.internal.io2.MemoryStream();
        com.aspose.slides.internal.pdf2.StreamOutput output = new com.aspose.slides.internal.pdf2.StreamOutput(buffer);
        writeBackground(output, this.appearance.getBBox().copy());
        beginTextMarkup(output);
        writeColor(output, this.fontStyle);
        FontResource fontRes = writeFontSelection(output, this.font);
        writeTextMatrix(output, getBounds().getHeight() - font.getSize() - 1);
        writeTextPosition(output, 0, 0);
        writeTextValue(output, options.get_Item(selectedIndex), fontRes);
        endTextMarkup(output);
        return buffer;
    }
}
