package com.aspose.slides.internal.textrendering;

import com.aspose.slides.internal.cssstyle.CssTextStyle;
import com.aspose.slides.internal.cssstyle.SvgTextNode;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.css4.LengthList;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry5.SvgTreeRenderer;
import com.aspose.slides.internal.glyphpaint.SvgStyleHelper;
import com.aspose.slides.internal.svg3.CssStyleElement;
import com.aspose.slides.internal.svgfont.FontStyle;
import com.aspose.slides.internal.svgfont.FontWeight;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;

/**
 * Draws the text of one SVG text element and its tspans: text and tspan elements set the current
 * text position (x and y absolutely, dx and dy relatively, the first value of each list), and
 * each run of characters is drawn there as glyph outlines painted with the style of its element,
 * then moves the position on by its advance. With a clip the outlines are added to the clip
 * instead of being painted.
 */
public class TextRenderer {
    private static final float DEFAULT_FONT_SIZE = 16f;
    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

    private final SvgTreeRenderer renderer;
    private final PathSegmentList clip;
    private float x;
    private float y;

    public TextRenderer(SvgTreeRenderer renderer, PathSegmentList clip) {
        this.renderer = renderer;
        this.clip = clip;
    }

    public final void renderTextStyle(CssTextStyle element, SizeF size) {
        LengthList xs = element.getX();
        if (!LengthList.isNullOrEmpty(xs)) {
            x = toPixels(xs.get_Item(0), "x", element, size);
        }
        LengthList ys = element.getY();
        if (!LengthList.isNullOrEmpty(ys)) {
            y = toPixels(ys.get_Item(0), "y", element, size);
        }
        LengthList dxs = element.getDx();
        if (!LengthList.isNullOrEmpty(dxs)) {
            x += toPixels(dxs.get_Item(0), "x", element, size);
        }
        LengthList dys = element.getDy();
        if (!LengthList.isNullOrEmpty(dys)) {
            y += toPixels(dys.get_Item(0), "y", element, size);
        }
    }

    public final void renderTextElement(SvgTextNode node, SizeF size) {
        CssStyleElement style = node.getParent();
        String text = collapseSpaces(node.getText(), style);
        if (text.length() == 0) {
            return;
        }

        Font font = fontOf(style, size);
        GlyphVector glyphs = font.createGlyphVector(RENDER_CONTEXT, text);
        float advance = (float) glyphs.getLogicalBounds().getWidth();

        String anchor = attribute(style, "text-anchor");
        float start = x;
        if ("middle".equals(anchor)) {
            start -= advance / 2f;
        } else if ("end".equals(anchor)) {
            start -= advance;
        }

        Shape outline = glyphs.getOutline(start, y);
        CompositeShape shape = CompositeShape.fromShape(outline);
        if (clip != null) {
            SvgStyleHelper.renderPath(clip, shape, renderer, style, size.copy());
        } else {
            SvgStyleHelper.renderMarkers(renderer, shape, style, size.copy());
        }
        x = start + advance;
    }

    private float toPixels(Length length, String field, CssStyleElement element, SizeF size) {
        return renderer.getResources().toPixels(length.toString(), field, element, size.copy());
    }

    /**
     * The font of the element: the first family of font-family (the generic families as the
     * Java logical fonts), font-size in pixels (16 when not given), bold from weight 600 and
     * italic for both italic and oblique.
     */
    private Font fontOf(CssStyleElement style, SizeF size) {
        String family = attribute(style, "font-family");
        String name = "Serif";
        if (family != null && family.trim().length() > 0) {
            name = family.split(",")[0].trim().replace("\"", "").replace("'", "");
            if ("serif".equalsIgnoreCase(name)) {
                name = Font.SERIF;
            } else if ("sans-serif".equalsIgnoreCase(name)) {
                name = Font.SANS_SERIF;
            } else if ("monospace".equalsIgnoreCase(name)) {
                name = Font.MONOSPACED;
            }
        }

        String sizeValue = attribute(style, "font-size");
        float fontSize = sizeValue == null || sizeValue.trim().length() == 0
                ? DEFAULT_FONT_SIZE
                : renderer.getResources().toPixels(sizeValue, "font-size", style, size.copy());
        if (!(fontSize > 0)) {
            fontSize = DEFAULT_FONT_SIZE;
        }

        int awtStyle = Font.PLAIN;
        if (FontWeight.parseFontWeight(attribute(style, "font-weight")) >= 600) {
            awtStyle |= Font.BOLD;
        }
        if (FontStyle.parseFontStyle(attribute(style, "font-style")) != 0) {
            awtStyle |= Font.ITALIC;
        }
        return new Font(name, awtStyle, 1).deriveFont(fontSize);
    }

    /**
     * The attribute of the element or, when it has none, of the nearest ancestor that has it.
     */
    private static String attribute(CssStyleElement element, String name) {
        for (CssStyleElement e = element; e != null; e = e.getParent()) {
            if (e.attributes != null && e.attributes.hasAttribute(name)) {
                return e.attributes.getAttribute(name);
            }
        }
        return null;
    }

    /**
     * Unless xml:space is preserve, line breaks are dropped, tabs become spaces and runs of
     * spaces become one (SVG 1.1, 10.15).
     */
    private static String collapseSpaces(String text, CssStyleElement style) {
        if (text == null) {
            return "";
        }
        if ("preserve".equals(attribute(style, "xml:space"))) {
            return text.replace('\n', ' ').replace('\r', ' ').replace('\t', ' ');
        }
        return text.replace("\r", "").replace("\n", "").replace('\t', ' ').replaceAll(" {2,}", " ");
    }
}
