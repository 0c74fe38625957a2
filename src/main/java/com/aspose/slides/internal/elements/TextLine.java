/*
 * Builds and holds lines of vector glyph paths. A line's children are GlyphWriter paths or, for
 * text, one nested line per drawn glyph, each with a pen, a brush and an optional transform.
 * createLine turns a string into such a tree: it swaps in a fallback font when needed, converts
 * each glyph outline with fromLayoutText, and places each glyph at a running x with kerning. It
 * then bakes scale and position into the paths, so the nested lines carry no segment. accept wraps
 * the children's visit in visitLine and visitLineEnd, which LayoutWalker uses to push and pop the
 * line's transform and pen offset.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.font3.CharMapBuilder;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.font3.GlyphOutline;
import com.aspose.slides.internal.font3.GlyphPoint;
import com.aspose.slides.internal.binary.OperatingSystem;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.binary.UnitConverter;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class TextLine extends NodeContainer implements SegmentOwner {

    private static float DEFAULT_OFFSET = 0.0F;
    private Pen format;
    private Brush metrics;
    private TextLine previous;
    private Matrix segment;
    private int lineNumber = 0;
    private ElementKey marker;
    private int height = 13;


    public TextLine() {
    }

    public TextLine(Pen format) {
        this.format = format;
    }

    public final Pen getFormat() {
        return this.format;
    }

    public final void setFormat(Pen value) {
        this.format = value;
    }

    public final Brush getMetrics() {
        return this.metrics;
    }

    public final void setMetrics(Brush value) {
        this.metrics = value;
    }

    @Override
    public final TextLine getPrevious() {
        return this.previous;
    }

    public final void setPrevious(TextLine value) {
        this.previous = value;
    }

    @Override
    public final Matrix getSegment() {
        return this.segment;
    }

    public final void setSegment(Matrix value) {
        this.segment = value;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int value) {
        this.height = value;
    }

    public final int getLineNumber() {
        return this.lineNumber;
    }

    public final void setLineNumber(int value) {
        this.lineNumber = value;
    }

    /**
     * True only when the last child is a closed GlyphWriter, or a nested line that itself ends so;
     * an empty line or any other last child gives false. Lines built by fromLayoutText end with a
     * run closed by flushRun, so they answer true.
     */
    public final boolean endsParagraph() {
        if (this.getChildCount() == 0) {
            return false;
        }

        Node2 node = this.getChild(this.getChildCount() - 1);
        if (null != TypeCasts.cast(node, GlyphWriter.class)) {
            return ((GlyphWriter) node).isClosed();
        } else if (null != TypeCasts.cast(node, TextLine.class)) {
            return ((TextLine) node).endsParagraph();
        } else {
            return false;
        }
    }

    public final ElementKey getMarker() {
        return this.marker;
    }

    public final void setMarker(ElementKey value) {
        this.marker = value;
    }

    /**
     * The tag of the text portion this line was made from, or null.
     */
    public final Object getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(Object value) {
        this.attributes = value;
    }

    private Object attributes;

    @Override
    public void accept(LayoutVisitor visitor, CancelToken cancelToken) {
        visitor.visitLine(this);
        super.accept(visitor, cancelToken);
        visitor.visitLineEnd(this);
    }

    /**
     * The factories fromPolygon, fromMeasure and fromPoints each wrap a single GlyphWriter in a
     * new line with no pen, brush or segment.
     */
    public static TextLine fromPolygon(PointD[] coordinates, boolean closed) {
        TextLine result = new TextLine();
        GlyphWriter run = GlyphWriter.fromPoints(coordinates, closed);
        result.addChild(run);
        return result;
    }

    public static TextLine fromMeasure(FloatRectangle measure) {
        TextLine result = new TextLine();
        GlyphWriter run = GlyphWriter.fromRectangle(measure.copy());
        result.addChild(run);
        return result;
    }

    public static TextLine fromPoints(PointD a, PointD b) {

        TextLine result = new TextLine();
        GlyphWriter run = GlyphWriter.fromSegment(a.copy(), b.copy());
        result.addChild(run);
        return result;
    }

    /**
     * A line from a to b, given as AWT points.
     */
    public static TextLine fromPoints(java.awt.geom.Point2D.Float a, java.awt.geom.Point2D.Float b) {
        return fromPoints(PointD.fromPointF(a), PointD.fromPointF(b));
    }

    public static TextLine fromRun(ShapeCollection run) {

        return createLine(run.getText(), run.getFont(), run.getFill(), run.getStroke(), run.getAscent());
    }

    public static TextLine createLine(String text, FontMetrics2 font, Brush metrics, Pen pen, float ascent) {
        FontMetrics2 metrics2 = font;
        // The font is replaced when some character has no glyph of its own, or on platform id 2
        // when the font's display name contains .ttc.
        if (!canRender(metrics2, text) || OperatingSystem.getPlatformId() == 2 && font.getFont().getDisplayName().contains(".ttc")) {
            metrics2 = findFallbackFont(metrics2, text);
        }

        final float flatQuant = 20480f;

        // Glyph units are scaled by resolution; for example, a 12-point font gives 12 / 20480 ≈
        // 0.000586.
        float resolution = metrics2.getSize() / flatQuant;

        // A pen whose gradient brush has no stops is dropped, so the glyphs are only filled.
        if (pen != null && TypeCasts.isInstance2(pen.getBrush(), GradientBrush.class) && ((GradientBrush) pen.getBrush()).getStops().length == 0) {
            pen = null;
        }
        // A pen of a fully transparent solid colour (the portion has no outline) strokes nothing, as
        // for text drawn in its font; stroked with the fill, it would wear the glyphs' edges away.
        if (pen != null && pen.getBrush().getKind() == 0 && ((SolidBrush) pen.getBrush()).getColor().getAlpha() == 0) {
            pen = null;
        }

        final FontFile f = metrics2.getFont();
        CharMapBuilder builder = new CharMapBuilder(f, false);
        // A first pass asks for every character's glyph id, so the builder's lookup table holds
        // all the outlines before getLookups is read.
        for (int i = 0; i < text.length(); i++) {
            char chr = text.charAt(i);
            builder.getGlyphId(chr);
        }

        Dictionary font2 = builder.getLookups();
        // create output;
        float x = 0f;
        TextLine line = new TextLine();
        // prev holds the code of the last drawn glyph and changes only when a glyph is drawn.
        // Kerning therefore pairs each glyph with the previous drawn one, even across skipped
        // whitespace, and the first glyph gets no kerning.
        int prev = Integer.MIN_VALUE;
        for (int i = 0; i < text.length(); i++) {
            char chr = text.charAt(i);
            if (!isWhitespace(chr)) {
                int gl = builder.getGlyphId(chr);
                // A glyph without an outline (a no-break or other space) draws nothing; it still advances.
                if (gl != -1 && ((GlyphOutline) font2.get_Item(gl)).getPoints().getCount() > 0) {
                    TextLine tl = fromLayoutText((GlyphOutline) font2.get_Item(gl));
                    tl.setMetrics(metrics);
                    tl.setFormat(pen);
                    // Outlines fill by the nonzero rule, as fonts draw them (a contour drawn twice, as DejaVu's dot below in ệ, stays filled).
                    tl.setLineNumber(1);
                    // Each glyph gets its own matrix, set from resolution in both axes and then
                    // from the running x as its location.
                    tl.setSegment(new Matrix());
                    tl.getSegment().setBounds(resolution, resolution, 0f);
                    int local = f.getHost().getGlyphOrDefault(chr).getCode();
                    if (prev != Integer.MIN_VALUE) {
                        // The kerning pair is passed as unsigned values: masking with 0xffffffffL
                        // widens an int such as -1 to 4294967295 instead of to a negative long.
                        x += UnitConverter.pointsToTwips(f.getKerningValue(prev & 0xffffffffL, local & 0xffffffffL) * 1024.0 / f.getAscent());

                    }
                    tl.getSegment().setLocation(x, 0f, 0f);
                    // The outline is moved into the line's units (points), where its pen and brush are
                    // given: a brush painted at 1/20480 of its size shrinks with it.
                    tl.propagateSegment(tl.getSegment());
                    // Once the matrix has been applied to the paths, the segment is cleared, so
                    // LayoutWalker pushes a new Matrix for this line instead of this one.
                    tl.setSegment(null);
                    line.addChild(tl);
                    prev = local;
                }
            }

            // Every character advances x, whether drawn or not and whitespace included. A nonzero
            // ascent adds ascent / resolution more per character; for example, 1 with a 12-point
            // font adds 20480 / 12 ≈ 1706.7.
            x += UnitConverter.pointsToTwips(f.getHost().getGlyphOrDefault(chr).getAdvanceWidth() * 1024 / f.getAscent());
            if (SystemMath.abs(ascent) > 0.005) {
                x += ascent / resolution;
            }
        }

        // The outer line gets the same brush and pen as each of its glyph lines.
        line.setMetrics(metrics);
        line.setFormat(pen);
        return line;
    }

    /**
     * Empty text returns true. A character fails when the font has no glyph for it or maps it to
     * the default glyph.
     */
    public static boolean canRender(FontMetrics2 font, String text) {
        for (int i = 0; i < text.length(); i++) {
            char chr = text.charAt(i);
            // A character the font has no glyph for (null) cannot be rendered either.
            if (font.getFont().getHost().getGlyph(chr) == null || font.getFont().getHost().getGlyph(chr).equals(font.getFont().getHost().getDefaultGlyph())) {
                return false;
            }
        }
        return true;
    }
    public static FontMetrics2 findFallbackFont(FontMetrics2 font, String text) {
        // check common system fonts to evaluate character set match.
        // looking to handle all characters to avoid partial matches.
        String[] sysFonts = new String[] {"Arial Unicode MS", "Arial", "Calibri", "MS PGothic", "MS Gothic", "Times New Roman",
                "Cambria Math", "SimSun", "Segoe UI", "Microsoft YaHei",
                "Gulim", "Helvetica", "Helv", "DejaVu Sans", "Liberation Serif", "FreeSans"};
        // Faces are tried in order, and the first whose full name contains the face name and
        // covers every character wins; a null result or a substituted face is skipped. If none
        // fits, the default family is created at the same size and flags.
        for (String faceName : sysFonts) {
            FontMetrics2 attempt = FontManager.getInstance().createFont(faceName, font.getSize(),
                    font.getFlags());
            if (attempt != null && attempt.getFont().getFullName().contains(faceName)) {
                // validate glyph coverage.
                if (canRender(attempt, text)) {
                    return attempt;
                }
            }
        }
        // no suitable match!
        // fall back to the default font family.
        return FontManager.getInstance().createFont(FontManager.getInstance().getDefaultFont().getFamilyName(),
                font.getSize(), font.getFlags());
    }

    private static boolean isWhitespace(char chr) {
        // Space, zero-width space, zero-width non-joiner, zero-width joiner and the zero-width
        // no-break space (U+FEFF) are skipped without drawing, though createLine still advances x
        // for them.
        switch (chr) {
            case 0x20:
            case 0x200b:
            case 0x200c:
            case 0x200d:
            case 0xfeff:
                return true;
            default:
                return false;
        }
    }

    // Converts a glyph outline into closed paths of points and quadratic segments;
    // where two control points follow each other, their midpoint is inserted.
    public static TextLine fromLayoutText(GlyphOutline outline) {
        TextLine result = new TextLine();
        GlyphWriter part = new GlyphWriter();

        // The first point starts the contour and is marked as its end, and it is written again
        // after the loop to close the path.
        outline.setStart(outline.getPoints().getPoint(0));
        outline.getStart().setEndOfContour(true);
        GlyphPoint prev = outline.getStart();
        // Every y is negated, so the outline's y axis is flipped in the output.
        part.addElement(new PolylineElement(new float[] {prev.getX(), -prev.getY()}));

        for (int i = 1; i <= outline.getPoints().getCount(); i++) {
            // When prev is on the curve, and always on the last step, cur is read through
            // resolveOnCurve; after an off-curve prev, the raw point is used.
            GlyphPoint cur = i < outline.getPoints().getCount() ? !prev.isOnCurve() ? outline.getPoints()
                    .getPoint(i) : outline.resolveOnCurve(outline.getPoints().getPoint(i)) : outline.resolveOnCurve(outline.getPoints().getPoint(i));
            GlyphPoint next;

            if (cur.isCurveControl() || cur.isContourEnd()) {
                part.addElement(new PolylineElement(new float[] {cur.getX(), -cur.getY()}));
            } else {
                next = i + 1 < outline.getPoints().getCount() ? !cur.isOnCurve() ? outline.getPoints().getPoint(i + 1)
                        : outline.resolveOnCurve(outline.getPoints().getPoint(i + 1)) : outline.resolveOnCurve(outline.getPoints().getPoint(i + 1));
                // When the following point is a curve control, prev, cur and next form one
                // quadratic segment and next is consumed, hence the i++.
                if (next.isCurveControl()) {
                    part.addElement(new LayoutBoxes(new PointD(prev.getX(), -prev.getY()), new PointD(cur
                            .getX(), -cur.getY()), new PointD(next.getX(), -next.getY())));
                    prev = cur;
                    cur = next;
                    // the next point has been consumed
                    i++;
                } else {
                    // delta : integer half
                    int xd = StreamUtils.roundToPrecision((next.getX() - cur.getX()) / 2.0f);
                    int yd = StreamUtils.roundToPrecision((next.getY() - cur.getY()) / 2.0f);
                    GlyphPoint blank = new GlyphPoint(xd, yd, cur.getX() + xd, cur.getY() + yd, true, false);
                    part.addElement(new LayoutBoxes(new PointD(prev.getX(), -prev.getY()), new PointD(cur
                            .getX(), -cur.getY()), new PointD(blank.getX(), -blank.getY())));
                    prev = cur;
                    cur = blank;
                }
            }

            // Once prev is on the curve, the finished run is closed and stored and a fresh run
            // starts; cur is reread as raw point i unless the loop is at its end.
            if (prev.isOnCurve()) {
                part = flushRun(part, result);
                if (i < outline.getPoints().getCount()) {
                    cur = outline.getPoints().getPoint(i);
                }
            }
            prev = cur;
        }
        if (outline.getStart() != null) {
            part.addElement(new PolylineElement(new float[] {outline.getStart().getX(), -outline.getStart().getY()}));
        }
        flushRun(part, result);
        return result;
    }

    /**
     * Marks the run closed and adds it to result, then returns a new empty GlyphWriter for the
     * next subpath; the caller must go on with the returned run.
     */
    private static GlyphWriter flushRun(GlyphWriter part, TextLine result) {
        // finalize
        part.setClosed(true);
        result.addChild(part);
        // clear for new subpath
        part = new GlyphWriter();
        return part;
    }

    /**
     * Every child must be a GlyphWriter, or the cast throws.
     */
    public final void propagateSegment(Matrix segment) {
        // Applies the same matrix to every child through applyStyle.
        for (int i = 0; i < this.getChildCount(); i++) {
            ((GlyphWriter) this.getChild(i)).applyStyle(segment);
        }
    }

    // typed copy.
    public final TextLine copyLine() {
        // The copy shares the original's pen, brush, previous line and segment rather than cloning
        // them, while each child path is copied. Height, marker and attributes keep their defaults
        // in the copy, and every child must be a GlyphWriter.
        TextLine copy = new TextLine();
        copy.format = this.format;
        copy.metrics = this.metrics;
        copy.previous = this.previous;
        copy.segment = this.segment;
        copy.setLineNumber(this.lineNumber);
        for (int i = 0; i < this.getChildCount(); i++) {
            copy.addChild(((GlyphWriter) this.getChild(i)).copy());
        }
        return copy;
    }
}
