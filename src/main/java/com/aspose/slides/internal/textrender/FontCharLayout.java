/*
 * Draws text one character at a time using a system font and returns each character's advance so
 * the caller can place the next one. For each character, measureChar resolves a font family
 * through the font cache and builds an outline shape for the single character. It rotates that
 * shape when an angle is given, then paints it either as ordinary styled text or along the stored
 * path.
 */
package com.aspose.slides.internal.textrender;

import com.aspose.slides.internal.transform.FontCache;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgtext.CssTextStyle;
import com.aspose.slides.internal.svgtext.TextMeasurer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.SystemMath;

public class FontCharLayout extends TextMeasurer {
    private final SvgTreeRenderer renderer;
    /**
     * When null, characters are painted in place with markers; otherwise each one is handed to
     * renderPath together with this path.
     */
    private final PathSegmentList path;
    private final FontCache fontCache;

    public FontCharLayout(SvgTreeRenderer renderer, FontMetrics2 font, FontCache fontCache, CssTextStyle style,
            PathSegmentList path) {
        super(font, style);
        this.renderer = renderer;
        this.fontCache = fontCache;
        this.path = path;
    }

    @Override
    public float measureChar(CssStyleElement styleElement, char value, float charX, float charY, final float rotated,
            SizeF visualViewport) {
        // The font family is looked up fresh for every character from the current metrics.
        FontFamily ff = fontCache.resolveFont(getFontMetrics());
        // Text is placed by its top edge, so move up from the baseline by the ascent
        PointD lo = new PointD(charX, charY - getFontMetrics().getAscent());
        CompositeShape shape = new CompositeShape();
        shape.addText(CharClass.charToString(value), ff, getFontMetrics().getFlags(),
                getFontMetrics().getSize(), lo.toPoint(), StringFormat.createGenericTypographic());
        // Any non-zero angle, positive or negative, rotates the shape; the pivot is the baseline
        // point (charX, charY), not the shifted top-left origin, so the character turns about its
        // pen position.
        if (SystemMath.abs(rotated) > 0.0f) {
            Matrix mtx = new Matrix();
            mtx.rotateAround(rotated, new PointD(charX, charY));
            shape.applyTransform(mtx);
        }
        if (path == null) {
            // If the parent is a cssstyle CssTextStyle, styling comes from that container instead
            // of the element itself.
            CssStyleElement container = styleElement.parent;
            if (TypeCasts.isInstance2(container, com.aspose.slides.internal.cssstyle.CssTextStyle.class))
                SvgStyleHelper.renderMarkers(renderer, shape, container, visualViewport.copy());
            else
                SvgStyleHelper.renderMarkers(renderer, shape, styleElement, visualViewport.copy());
        } else {
            SvgStyleHelper.renderPath(path, shape, renderer, styleElement, visualViewport.copy());
        }
        // The value returned depends only on the character and font, not on rotation or drawing;
        // the caller adds it to charX for the next character.
        return advance(value);
    }
}
