/*
 * Adapts SVG text layout for import. Each laid-out chunk becomes an AutoShape through the
 * SvgSlideImporter, and a chunk that follows on the same y position with the same style is added
 * to the previous shape instead. lastShape, lastLine and lastRight carry this state between
 * layoutGlyphs calls, so chunks must arrive in text order. Small caps are emulated by upper-casing
 * the text and shrinking the font.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.CharWidthProvider;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.SvgTextLayout;
import com.aspose.slides.internal.svgtext.TextMeasurer;
import com.aspose.slides.internal.svgtext.GlyphLayout;
import com.aspose.slides.ms.System.StringHelper;

class TextLineWrapper extends SvgTextLayout
{
    private final SvgSlideImporter factory;
    private CssTextStyle lastLine;
    private AutoShape lastShape;
    private float lastLeft;
    private float lastRight;
    
    public TextLineWrapper(final SvgSlideImporter factory) {
        super(factory.getElementResolver(), factory.getSizeContext(), factory.getStyleSheet(), factory.getResourceProvider());
        this.lastLine = null;
        this.factory = factory;
    }
    
    @Override
    protected GlyphLayout layoutChar(final CssTextStyle style, final FontFaceInfo fontFaceInfo) {
        return new CharSpacingLayout(fontFaceInfo, style);
    }
    
    @Override
    protected TextMeasurer resolveFont(final CssTextStyle style, final FontMetrics2 fontMetrics2) {
        FontMetrics2 fontMetrics3 = fontMetrics2;
        // small caps: upper-cased text at a reduced size
        if (style.smallCaps) {
            // The style is changed in place: 13 pt becomes 10 pt and the text becomes upper case.
            // Passing the same style object through here twice would shrink it again.
            style.fontSize /= 1.3f;
            style.textContent = StringHelper.toUpper(style.textContent);
            fontMetrics3 = new FontMetrics2(style.fontSize, fontMetrics2.getFlags(), fontMetrics2.getFont());
        }
        return new CharWidthProvider(fontMetrics3, style);
    }
    
    @Override
    protected void drawDecoration(final SvgRectElement decorationCanvas, final SizeF sizeF) {
    }
    
    final float getLeft() {
        // Returns the layout's current x position, which layoutGlyphs also stores after each
        // chunk.
        return this.currentX;
    }
    
    final float getRight() {
        // Returns the layout's current y position, the value layoutGlyphs compares to decide
        // whether a chunk continues the previous shape.
        return this.currentY;
    }
    
    @Override
    protected void layoutGlyphs(final CssStyleElement cssStyleElement, final String s, final SizeF sizeF, final CssTextStyle cssTextStyle, final TextMeasurer textChunkState) {
        // The anchor is applied before currentX and currentY are compared and stored below.
        this.applyTextAnchor(cssStyleElement, textChunkState);
        // continue the previous shape when the text stays on the same line with the same style
        if (this.lastShape != null && this.lastRight == this.currentY && this.lastLine.isSameAs(cssTextStyle)) {
            // Merging needs a previous shape, an unchanged y position and a style that isSameAs
            // accepts; the added text gets a leading space. The first call always creates a shape
            // because lastShape starts as null.
            this.factory.addTextPortion(this.lastShape, this, cssStyleElement, StringHelper.concat4(" ", s), cssTextStyle, textChunkState);
        }
        else {
            this.lastShape = this.factory.createTextShape(this, cssStyleElement, s, cssTextStyle, textChunkState);
        }
        this.lastLine = cssTextStyle;
        this.lastLeft = this.currentX;
        this.lastRight = this.currentY;
    }
}
