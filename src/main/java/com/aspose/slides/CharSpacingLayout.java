/*
 * Glyph layout whose per-character measurement is just the character's own advance; the style
 * element, previous and word advances, running text advance and maximum size passed in are all
 * ignored.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.GlyphLayout;

class CharSpacingLayout extends GlyphLayout {
    public CharSpacingLayout(FontFaceInfo font, CssTextStyle style2) {
        super(font, style2);
    }

    @Override
    public float measureChar(CssStyleElement e, char c, float prevGlyphAdvance,
            float lastWordAdvance, float textAdvance, SizeF maxSize) {
        return advance(c);
    }
}
