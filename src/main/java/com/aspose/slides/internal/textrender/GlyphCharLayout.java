/*
 * Draws characters from SVG font glyph outlines rather than system fonts. measureChar looks up the
 * glyph for each character and has drawGlyph scale, flip, rotate and place its outline. drawGlyph
 * then paints the outline either as styled text or along the stored path. Each call returns the
 * character's advance for positioning the next one.
 */
package com.aspose.slides.internal.textrender;

import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.geometry5.PathGeometry;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgfont.Glyph;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.FontFaceInfo;
import com.aspose.slides.internal.svgtext.GlyphLayout;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GlyphCharLayout extends GlyphLayout {
    private final LengthConverter lengthConverter;
    private final SvgTreeRenderer renderer;
    private final PathSegmentList path;

    public GlyphCharLayout(SvgTreeRenderer renderer, FontFaceInfo fontInfo, CssTextStyle style, PathSegmentList path) {
        super(fontInfo, style);
        lengthConverter = renderer.getResources();
        this.renderer = renderer;
        this.path = path;
    }

    @Override
    public float measureChar(CssStyleElement styleElement, char value, float charX, float charY, float rotated,
            SizeF visualViewport) {
        // Drawing happens as a side effect of measuring; the returned advance is independent of
        // the angle.
        drawGlyph(styleElement, getGlyph(value), charX, charY, rotated, getFontSize(), visualViewport.copy());
        return advance(value);
    }

    private void drawGlyph(CssStyleElement styleElement, Glyph glyph, float glyphX, float glyphY, float angle,
            float fontSize, SizeF visualViewport) {
        // Converts the font size into the factor applied to the glyph's outline coordinates, using
        // the converter's inverse DPI ratio.
        float scale = fontSize * LengthConverter.getInverseDpiRatio();
        // Glyph outlines are y-up, so the vertical scale is flipped
        Matrix mtx = new Matrix();
        // The outline is scaled, rotated and then translated to (glyphX, glyphY); reordering these
        // calls would change where the glyph ends up, since matrix operations do not commute.
        mtx.scaleInOrder(scale, -scale, 1);
        mtx.rotateInOrder(angle, 1);
        mtx.translateInOrder(glyphX, glyphY, 1);
        // The outline is built with the renderer's length converter and turned into a drawable
        // shape before the transform is applied.
        CompositeShape shape = PathGeometry.convertPath(glyph.layoutGlyphs(lengthConverter, visualViewport.copy()));
        shape.applyTransform(mtx);
        if (path == null) {
            CssStyleElement container = styleElement.parent;
            // If the parent is a cssstyle CssTextStyle, styling comes from that container instead
            // of the element itself.
            if (TypeCasts.isInstance2(container, com.aspose.slides.internal.cssstyle.CssTextStyle.class))
                SvgStyleHelper.renderMarkers(renderer, shape, container, visualViewport.copy());
            else
                SvgStyleHelper.renderMarkers(renderer, shape, styleElement, visualViewport.copy());
        } else {
            SvgStyleHelper.renderPath(path, shape, renderer, styleElement, visualViewport.copy());
        }
    }
}
