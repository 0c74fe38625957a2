/*
 * Gives SvgTextLayout the renderer-specific pieces it needs, all bound to one renderer and one
 * optional path. Characters in an SVG font are drawn by GlyphCharLayout, and those in a system
 * font by FontCharLayout. Text decorations are rendered as visible elements with the same path.
 */
package com.aspose.slides.internal.textrender;

import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svgrect.SvgRectElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.GlyphLayout;
import com.aspose.slides.internal.svgtext.SvgTextLayout;
import com.aspose.slides.internal.svgtext.TextMeasurer;
import com.aspose.slides.ms.System.StringHelper;

public class PathTextLayout extends SvgTextLayout {
    private final SvgTreeRenderer renderer;
    private final PathSegmentList path;

    public PathTextLayout(SvgTreeRenderer renderer, PathSegmentList path) {
        super(renderer.getStyles(), renderer.getResources(), renderer.getTextMetrics(), renderer.getOptions());
        this.renderer = renderer;
        this.path = path;
    }

    @Override
    protected GlyphLayout layoutChar(CssTextStyle style, FontFaceInfo font) {
        return new GlyphCharLayout(renderer, font, style, path);
    }

    @Override
    protected TextMeasurer resolveFont(CssTextStyle style, FontMetrics2 font) {
        // Small caps: upper-case the text and render it at a reduced size
        if (style.smallCaps) {
            // Dividing by 1.3 turns a size of 13 into 10. The passed style is modified in place,
            // so its fontSize and textContent stay changed for whoever holds it afterwards.
            style.fontSize = style.fontSize / 1.3f;
            style.textContent = StringHelper.toUpper(style.textContent);
            // New metrics are built at the reduced size, keeping the original flags and font.
            font = new FontMetrics2(style.fontSize, font.getFlags(), font.getFont());
        }
        // The renderer's graphics state serves as the FontCache argument for font family lookup.
        return new FontCharLayout(renderer, font, renderer.getGraphicsState(), style, path);
    }

    @Override
    protected void drawDecoration(SvgRectElement canvas, SizeF visualViewport) {
        // The decoration rectangle is drawn through the renderer's normal element path, with the
        // same path as the text.
        renderer.renderVisibleElement(canvas, visualViewport.copy(), path);
    }
}
