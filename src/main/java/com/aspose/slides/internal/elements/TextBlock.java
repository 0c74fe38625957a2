/*
 * A layout element for text split into lines, with a font and an optional preset size. measure
 * returns the preset size if one was copied in. Otherwise it measures each line with the font and
 * takes the widest and tallest, then pads the width.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.font3.FontManager;

public class TextBlock extends LayoutElement {
    private FontMetrics2 font = DEFAULT_FONT;
    private List<String> lines;
    private int lineCount;
    private SizeF size = SizeF.Empty.copy();
    /**
     * Created once when the class loads and shared by every instance that does not set its own
     * font.
     */
    private static final FontMetrics2 DEFAULT_FONT = FontManager.getInstance().createFont("Times New Roman", 12.0f, 0);

    public TextBlock(PointD location, String text, List<String> lines, int count) {
        // The x coordinate is moved left by 1.75 before the base element stores it.
        super(new PointD(location.getX() - 1.75f, location.getY()), text);
        this.lines = lines;
        // The count is stored as given and is not checked against lines.size(); measure does not
        // read it.
        lineCount = count;
    }

    public TextBlock() {
    }

    @Override
    public void accept(LayoutVisitor visitor) {
        visitor.visitTextBlock(this);
    }

    @Override
    public void accept(LayoutVisitor visitor, CancelToken engine) {
        visitor.visitTextBlock(this);
    }

    public final FontMetrics2 getFont() {
        return font;
    }

    public final void setFont(FontMetrics2 value) {
        font = value;
    }

    public final List<String> getLines() {
        return lines;
    }

    public final void setLines(List<String> value) {
        lines = value;
    }

    public final int getLineCount() {
        return lineCount;
    }

    public final void setLineCount(int value) {
        lineCount = value;
    }

    @Override
    public FloatRectangle measure() {
        // A preset size takes priority, and the lines are not measured.
        if (!size.isEmpty())
            return new FloatRectangle(getBounds().copy(), size.copy());

        // Both running maxima start at the font size, so an empty line list still yields a box of
        // font size by font size.
        float maxWidth = font.getSize();
        float maxHeight = font.getSize();
        for (int i = 0; i < lines.size(); i++) {
            String str = lines.get_Item(i);
            SizeF boundsOfLine = font.measureText(str).copy();
            if (boundsOfLine.getWidth() > maxWidth)
                maxWidth = boundsOfLine.getWidth();
            if (boundsOfLine.getHeight() > maxHeight)
                maxHeight = boundsOfLine.getHeight();
        }

        // The 3.5 added to the width is twice the 1.75 the constructor subtracts from x. For
        // example, with font size 12 and lines measuring 40 by 14 and 25 by 14, the size is 43.5
        // by 14. The lines must be set before calling measure when no size is preset, since the
        // loop reads lines.size().
        return new FloatRectangle(getBounds().copy(), new SizeF(maxWidth + 3.5f, maxHeight));
    }

    public final SizeF getSize() {
        return size;
    }

    public final void copySizeTo(SizeF value) {
        // Copies the argument into the preset size; once it is not empty, measure returns it
        // unchanged.
        value.copyTo(size);
    }
}
