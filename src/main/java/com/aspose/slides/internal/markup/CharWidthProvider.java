/*
 * Measures text with the inherited font metrics and style, but reduces each character's
 * measurement to the base class advance for that character, ignoring the element, the offsets and
 * the target size.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.TextMeasurer;

public class CharWidthProvider extends TextMeasurer {

    public CharWidthProvider(FontMetrics2 fontMetrics, CssTextStyle style) {
        super(fontMetrics, style);
    }

    // Measures a character by its width alone.
    @Override
    public float measureChar(CssStyleElement elem, char c, float offset, float dx, float dy, SizeF size) {
        return advance(c);
    }
}
