/*
 * Provides a shared base for renderers. It holds a drawing surface, which is an ArcPath canvas
 * plus a Canvas graphics object that are either created here or supplied by the caller, and a
 * current transform with a stack for nested push and pop. Subclasses implement applyTransform,
 * renderSegment and the draw methods; the rectangle and polyline helpers wrap their input in a
 * temporary CompositeShape and pass it to renderSegment. layoutText estimates text size from glyph
 * widths, kerning, character spacing and scale factor, and smoothPath trims line ends to make room
 * for arrowheads. dispose restores a borrowed graphics transform before releasing only what the
 * renderer owns.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.imagecache.CachedImage;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.markup.CharacterTypes;
import com.aspose.slides.internal.nb.CombiningMarks;
import com.aspose.slides.internal.markup.EmfConverter;
import com.aspose.slides.internal.markup.ImageProcessor;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * A generic graphics renderer.
 * 
 */
abstract class BaseRenderer implements IDisposable {
    /**
     * Cached unit direction returned by getDirection; while it is near zero, getDirection
     * recomputes it from the base transform, and resetCurrentPoint zeroes it to force that
     * recomputation.
     */
    private PointD currentPoint = new PointD();

    /**
     * A transform recorded during rendering.
     * <p/>
     * Should not be changed outside of class.
     */
    private Matrix transform;

    private SlideRenderState paint;

    protected ArcPath canvas;
    protected Canvas graphics;
    /**
     * Decides disposal: disposeInternal releases the canvas and the transform, paint, default
     * style and stack state only when this is true, and releases the graphics only when
     * ownsGraphics is true.
     */
    protected boolean ownsCanvas;
    protected final boolean ownsGraphics;

    /**
     * Both constructors build this from the generic typographic format with one extra format flag
     * OR-ed in; disposeInternal disposes it whenever it is non-null.
     */
    protected final StringFormat renderOptions;

    /**
     * Each constructor pushes an identity matrix as the bottom entry, so a pop that matches no
     * push returns identity rather than the transform of a caller.
     */
    protected final Stack<Matrix> matrixStack = new Stack<Matrix>(3);

    /**
     * Holds the supplied graphics' transform as it was on construction, so flushGraphics can put
     * it back; it stays null when the renderer builds its own graphics.
     */
    protected Matrix defaultStyle;

    /**
     * With a null canvas, a 32 by 32 ArcPath is created and marked owned. In both branches the
     * resolution is forced to 96 by 96 and a Canvas is built over it, so this constructor always
     * owns its graphics.
     */
    protected BaseRenderer(ArcPath canvas) {
        currentPoint = new PointD(0, 0);
        renderOptions = new StringFormat(StringFormat.createGenericTypographic());
        renderOptions
            .setFormatFlags(renderOptions.getFormatFlags() | 0x800);

        if (canvas != null) {
            this.canvas = canvas;
            ownsCanvas = false;
        } else {
            this.canvas = new ArcPath(32, 32);
            ownsCanvas = true;
        }

        this.canvas.setResolution(96, 96);
        graphics = Canvas.fromArcPath(this.canvas);
        matrixStack.push(new Matrix(1, 0, 0, 1, 0, 0));
        transform = new Matrix(1, 0, 0, 1, 0, 0);

        // The same four quality settings are applied in both constructors; isSolidMode tests for
        // the mode value set here.
        graphics.setSmoothingMode(6);
        graphics.setTextQuality(4);
        graphics.setMode(4);
        graphics.setCompositing(4);

        ownsGraphics = true;
    }

    /**
     * Draws onto graphics owned by the caller, so ownsGraphics is false. The current transform is
     * rebuilt from the six matrix elements of the graphics, so it is a separate object from the
     * graphics' own matrix.
     */
    protected BaseRenderer(Canvas graphics) {
        currentPoint = new PointD(0, 0);
        renderOptions = new StringFormat(StringFormat.createGenericTypographic());
        renderOptions
            .setFormatFlags(renderOptions.getFormatFlags() | 0x800);

        this.graphics = graphics;

        defaultStyle = graphics.getTransform();

        matrixStack.push(new Matrix(1, 0, 0, 1, 0, 0));

        float[] elements = graphics.getTransform().getElements();
        transform = new Matrix(
            elements[0],
            elements[1],
            elements[2],
            elements[3],
            elements[4],
            elements[5]);

        {
            this.graphics.setSmoothingMode(6);
            this.graphics.setTextQuality(4);
            this.graphics.setMode(4);
            this.graphics.setCompositing(4);
        }

        // A canvas matching the graphics size is still created and owned, so getCanvas never
        // returns null after either constructor.
        canvas = new ArcPath(
            TypeCasts.toInt32(Float.valueOf(graphics.getSize().getWidth()), 13),
            TypeCasts.toInt32(Float.valueOf(graphics.getSize().getHeight()), 13));
        ownsCanvas = true;
        ownsGraphics = false;
    }

    public final SlideRenderState getPaint() {
        return paint;
    }

    public final void setPaint(SlideRenderState value) {
        paint = value;
    }

    /**
     * Hands out a copy, so callers such as applyOffset can change it freely and then store it back
     * through setTransform.
     */
    public final Matrix getTransform() {
        return transform != null ? transform.copy() : null;
    }

    /**
     * Sets current rendering transform.
     *
     * @param value
     *            The transform. If null, a new default transform is used.
     */
    public final void setTransform(Matrix value) {
        if (value == null) {
            value = new Matrix();
        }
        // Stores the given object itself; pushTransform keeps the old matrix on the stack by
        // reference, which holds up because this replaces the field instead of changing the
        // matrix.
        transform = value;
        applyTransform(value);
    }

    /**
     * Multiplies current transform with the specified one.
     *
     * @param matrix
     *            The transform to apply.
     */
    public final void multiplyTransform(Matrix matrix) {
        // Pushes the old transform, so every call must be paired with popTransform to undo it.
        pushTransform(matrix, true);
    }

    /**
     * Pushes the current transform onto the stack and applies the specified transform to
     * the {@link BaseRenderer#getTransform}. May optionally replace the transform.
     */
    public final void pushTransform(Matrix value, boolean multiply) {
        // The pushed matrix is the current object, not a copy; setTransform then replaces the
        // field.
        matrixStack.push(transform);

        if (multiply) {
            // Both matrices pass through the converter's matrix type for the multiplication, and
            // the product is converted back before it becomes the current transform.
            Matrix withA = MatrixConverter.toMatrix(value);
            Matrix andA = MatrixConverter.toMatrix(transform);
            andA.multiply(withA);
            setTransform(MatrixConverter.toFloatMatrix(andA));
        } else {
            setTransform(value);
        }
    }

    /**
     * Pops the transform from the stack and applies it.
     */
    public final Matrix popTransform() {
        // Reapplying through setTransform lets the subclass's applyTransform see the restored
        // matrix as well.
        Matrix transform = matrixStack.pop();
        setTransform(transform);
        return transform;
    }

    /**
     * Returns the base transform of the rendering context.
     */
    protected abstract Matrix getBaseTransform();

    /**
     * Performs a specific-details transform setup.
     *
     * @param value
     *            The transform to apply.
     */
    protected abstract void applyTransform(Matrix value);

    public void applyOffset(float dx, float dy, int order) {
        // Works on a copy; when no transform is set, the null reaches setTransform, which installs
        // a new default Matrix.
        Matrix transform = getTransform();

        if (transform != null) {
            transform.translate(dx, dy, order);
        }
        setTransform(transform);
    }

    public final void applyOffsetNoFlags(float dx, float dy) {
        // Passes order 0 to translate.
        applyOffset(dx, dy, 0);
    }

    /**
     * After this, the next getDirection call recomputes the direction from the base transform.
     */
    protected void resetCurrentPoint() {
        currentPoint.setX(0);
        currentPoint.setY(0);
    }

    /**
     * Returns the default font size.
     */
    public abstract float getDefaultFontSize();

    /**
     * Returns the spacing to apply between characters in a glyph run.
     */
    public abstract float getGlyphSpacing();

    /**
     * Fill mode for renderSegment
     */
    public abstract int getFillMode();

    /**
     * Stroke mode for renderSegment
     */
    public abstract int getStrokeMode();

    /**
     * Applies the resulting shape segment (outlined or solid) to the current region.
     *
     * @param shape
     *            The segment to add.
     * @param line
     *            Line formatting (or null).
     * @param fillBrush
     *            The fill color (or transparent).
     */
    public abstract void renderSegment(CompositeShape shape, LineStyler line, ShapeFillParams fillBrush);

    /**
     * Applies the path segment to the current region.
     *
     * @param path
     *            The path to render.
     */
    public abstract void drawPathSegment(RasterImageSaver path, int width, int height);

    /**
     * Applies the rectangle of the path to the current region.
     *
     * @param path
     *            The path to render.
     */
    public abstract void drawRectangleSegment(RasterImageSaver path, int left, int top, int width,
        int height);

    /**
     * Applies the resulting shape segment (outlined or solid) to the current region.
     *
     * @param rectangle
     *            Source rectangle.
     * @param line
     *            Line formatting (or null).
     * @param fillBrush
     *            The fill color (or transparent).
     */
    public void renderRectangle(FloatRectangle rectangle, LineStyler line, ShapeFillParams fillBrush) {
        // The four shape helpers differ only in how they load the temporary shape; the finally
        // block disposes it even when renderSegment throws.
        final CompositeShape tmp = new CompositeShape();
        try {
            tmp.setBounds(rectangle.copy());
            renderSegment(tmp, line, fillBrush);
        } finally {
            {
                if (tmp != null) {
                    tmp.dispose();
                }
            }
        }
    }

    /**
     * Applies the resulting shape segment (outlined or solid) to the current region.
     *
     * @param rectangle
     *            Source rectangle.
     * @param line
     *            Line formatting (or null).
     * @param fillBrush
     *            The fill color (or transparent).
     */
    public void renderOutline(IntRectangle rectangle, LineStyler line, ShapeFillParams fillBrush) {
        // Same as renderRectangle, but the bounds come from an integer rectangle through
        // setIntBounds.
        final CompositeShape tmp = new CompositeShape();
        try {
            tmp.setIntBounds(rectangle.copy());
            renderSegment(tmp, line, fillBrush);
        } finally {
            {
                if (tmp != null) {
                    tmp.dispose();
                }
            }
        }
    }

    /**
     * Applies the resulting shape segment to the current region.
     *
     * @param area
     *            Source rectangle.
     * @param line
     *            Line formatting (or null).
     * @param fillBrush
     *            The fill color (or transparent).
     */
    public void renderFill(FloatRectangle area, LineStyler line, ShapeFillParams fillBrush) {
        // Loads the area with setRectangle rather than setBounds, then renders and disposes it
        // like the other helpers.
        final CompositeShape tmp = new CompositeShape();
        try {
            tmp.setRectangle(area.copy());
            renderSegment(tmp, line, fillBrush);
        } finally {
            {
                if (tmp != null) {
                    tmp.dispose();
                }
            }
        }
    }

    /**
     * Renders a line based on the specified points and the current context transform.
     *
     * @param line
     *            Line formatting.
     * @param points
     *            An array of points along the line.
     */
    public void renderPolyline(LineStyler line, PointD... points) {
        // The points become the shape's path; since no fill is passed, renderSegment receives only
        // line formatting.
        final CompositeShape tmp = new CompositeShape();
        try {
            tmp.setPoints(points);
            renderSegment(tmp, line, (ShapeFillParams) null);
        } finally {
            {
                if (tmp != null) {
                    tmp.dispose();
                }
            }
        }
    }

    /**
     * Measures the dimensions of the specified string.
     *
     * @param text
     *            A string to measure.
     * @param finfo
     *            A font information for the string.
     * @return Size of the rendered string.
     */
    public final SizeF measureString(String text, PortionProperties finfo) {
        // Integer.MIN_VALUE means there is no preceding character, so computeKerning starts the
        // string without a left glyph.
        return layoutText(text, finfo.getFont(), finfo, Integer.MIN_VALUE);
    }

    /**
     * Performs a rough measurement of a text string.
     */
    public final SizeF layoutText(String text, FontFaceCandidate font, PortionProperties props,
        int prevChar) {
        // Strips the Unicode directional formatting characters U+202D (left-to-right override),
        // U+202C (pop directional formatting) and U+202E (right-to-left override) before
        // measuring; an input made only of these yields a 0 by 0 size.
        MutableString mstr = new MutableString();
        for (int k = 0; k < text.length(); ++k) {
            char c = text.charAt(k);
            if (c != (char) 0x202D && c != (char) 0x202C && c != (char) 0x202E) {
                mstr.appendChar(c);
            }
        }
        text = mstr.toString();
        SizeF result = new SizeF(0f, 0f);
        boolean isTextTypoCaps = false;
        boolean notDef = false;
        if (text.length() > 0) {
            // The font file size is scaled by 4/3; for example, 12 becomes 16.
            float fontSize = ((font.getFontFile().getSize() * 4.0F / 3.0F));

            // Height is the font's line height, whatever the text contains.
            result.setHeight(font.getFontDescriptor().getLineHeight());
            // Small caps are decided by the first character alone: if it is lowercase, the whole
            // string is uppercased and measured at the font's size ratio.
            if (props.getCapType() == 1 && CharClass.isLowerCase(text.charAt(0))) {
                fontSize = (((font.getFontFile().getSize() * font.getSizeRatio()) * 4.0F / 3.0F));
                text = StringHelper.toUpper(text);
                isTextTypoCaps = true;
            }

            for (int i = 0; i < text.length(); ++i) {
                int code = (int) text.charAt(i);
                // A surrogate pair is joined into one code point and the loop skips its low half.
                if (Character.isHighSurrogate(text.charAt(i))) {
                    code = CharClass.toCodePoint(text.charAt(i), text.charAt(i + 1));
                    i++;
                }
                float charWidth = font.getFontDescriptor().getFontFile().measureGlyph(code, fontSize);

                // A zero width marks an undefined glyph, which later triggers loadNameRecords on
                // the font file.
                if (charWidth == 0) {
                    notDef = true;
                }

                // Widths are summed exactly at size 45 or more, or for multi-character text with a
                // space below size 9; otherwise each glyph is rounded to the nearest eighth, for
                // example 5.30 * 8 = 42.4, which rounds to 42, giving 5.25.
                if (fontSize >= 45 || (text.length() > 1 && StringHelper.contains(text, " ") && fontSize < 9)) {
                    result.setWidth(result.getWidth() + charWidth);
                } else {
                    result.setWidth(
                        result.getWidth()
                            + ((float) SystemMath.round((charWidth) * (8))) / (8f));
                }
            }

            // Kerning for the whole string is added once, after all glyph widths.
            if (shouldApplyKerning(props, fontSize, font, text)) {
                result.setWidth(result.getWidth()
                    + (float) computeKerning(font.getFontDescriptor().getFontFile(), fontSize, text,
                        prevChar));
            }

            if (notDef) {
                font.getFontDescriptor().getFontFile().loadNameRecords();
            }

            // Only the local copy is lowercased again; the column count below does not depend on
            // case.
            if (isTextTypoCaps) {
                text = StringHelper.toLower(text);
            }

            // Spacing counts only when its magnitude exceeds 0.005; a non-NaN scale factor always
            // enters this block.
            if (SystemMath.abs(props.getCharSpacing()) > 0.005
                || !FloatHelper.isNaN(props.getScaleFactor())) {
                // Counts UTF-16 characters that are not combining marks, so accents add no
                // columns.
                int actualColumns = 0;
                for (int i = 0; i < text.length(); ++i) {
                    if (!CombiningMarks.isCombiningMark(text.charAt(i))) {
                        ++actualColumns;
                    }
                }

                if (!FloatHelper.isNaN(props.getScaleFactor())) {
                    // A scale factor replaces the measured width: for example, scale 7 over 3
                    // columns gives 21, and a spacing of 0.5 then adds 1.5, for a total of 22.5.
                    result.setWidth(props.getScaleFactor() * actualColumns);
                }

                result.setWidth(result.getWidth() + (actualColumns * props.getCharSpacing()));
            }
        }

        return result;
    }

    /**
     * Kerning is skipped for text of one character, complex first characters, small caps, missing
     * or non-positive minimum kerning sizes, and text with spaces unless the font is bold with
     * zero character spacing. Past these exits, the result is checkKerning.
     */
    private boolean shouldApplyKerning(PortionProperties props, float fontSize, FontFaceCandidate font,
        String text) {
        if (text.length() <= 1) {
            return false;
        }

        boolean isComplexText = false;
        // Called before the cmap table is tested below and before computeKerning reads it.
        font.getFontDescriptor().getFontFile().loadCmap();
        if (CharacterTypes.getCharType(text.charAt(0)) == 2) {
            isComplexText = true;
        }
        // Requires a source run whose effective kerning minimum is positive and no larger than the
        // font size, and a first character that is not of type 2.
        boolean checkKerning = ((props.getSourceRun() != null) && (fontSize >= props.getSourceRun().getEffectiveFormat()
            .getKerningMinimalSize()) && !isComplexText
            && (props.getSourceRun().getEffectiveFormat().getKerningMinimalSize() > 0));

        if (props.getCapType() == 1 && CharClass.isLowerCase(text.charAt(0))) {
            return false;
        }

        if (StringHelper.contains(text, " ")
            && (!font.getFontDescriptor().getFontFile().isBold() || props.getCharSpacing() != 0)) {
            return false;
        }

        if (checkKerning && text.length() > 1
            && font.getFontDescriptor().getFontFile().getCmapTable() != null) {
            return true;
        }

        return checkKerning;
    }

    /**
     * Pairs each glyph with the previous one, starting from prevChar when it is non-negative. Each
     * pair adds its kerning divided by the ascent, times the font size; for example, -100 / 1000 *
     * 20 = -2.0. A null font or missing cmap gives 0.
     */
    private double computeKerning(FontFile fontFile, double fontSize, String text, int prevChar) {
        double resultKerning = 0;
        if (fontFile == null || fontFile.getCmapTable() == null) {
            return resultKerning;
        }

        int leftGlyphIndex = prevChar < 0 ? Integer.MIN_VALUE
            : fontFile.getMetrics().getCmap().getGlyph(prevChar);
        for (int i = 0; i < text.length(); ++i) {
            int glyph = (int) text.charAt(i);
            if (Character.isHighSurrogate(text.charAt(i))) {
                glyph = CharClass.toCodePoint(text.charAt(i), text.charAt(i + 1));
                i++;
            }
            int rightGlyphIndex = fontFile.getMetrics().getCmap().getGlyph(glyph);
            // A period is not kerned unless it is the last character.
            if (leftGlyphIndex != Integer.MIN_VALUE
                && (text.charAt(i) != '.' || i >= text.length() - 1)) {
                // Masking with 0xFFFFFFFFL passes each glyph index as an unsigned 32-bit value.
                resultKerning += ((fontFile.getKerningValue((leftGlyphIndex & 0xFFFFFFFFL),
                    (rightGlyphIndex & 0xFFFFFFFFL)) / fontFile.getAscent())) * fontSize;
            }
            // The right glyph becomes the next left glyph even when this pair was skipped.
            leftGlyphIndex = rightGlyphIndex;
        }

        return resultKerning;
    }

    /**
     * Renders an array of characters in a glyph run starting at the specified location.
     *
     * @param text
     *            A string of characters.
     * @param location
     *            Ideal glyph origin position.
     * @param font
     *            An font information for the string.
     */
    public abstract void drawString(String text, FloatRectangle location, PortionProperties font);

    /**
     * This hook and the ones below do nothing here; subclasses override the ones they need.
     */
    public void applyHyperlink(IHyperlink link) {
    }

    public void beginGroup() {
    }

    public void endHyperlink(IHyperlink link) {
    }

    public void endGroup() {
    }

    public void endLayer() {
    }

    public void flushCanvas() {
    }

    public void flushDrawing() {
    }

    public void setLanguage(String langCode) {
    }

    public void resetState() {
    }

    /**
     * Renders a request to draw an image.
     *
     * @param picture
     *            A bitmap to render.
     * @param rect
     *            Destination rectangle.
     * @param srcRect
     *            A subset of the source image to draw.
     */
    public abstract void drawImage(IPPImage picture, FloatRectangle rect, FloatRectangle srcRect,
        ImageOptions imageOptions);

    public void drawImageFit(IPPImage picture, FloatRectangle rect, ImageOptions imageOptions) {
        // The source rectangle is the picture's own X, Y, width and height, so the whole picture
        // is mapped into rect.
        drawImage(picture, rect.copy(),
            new FloatRectangle(picture.getX(), picture.getY(), picture.getWidth(), picture.getHeight()),
            imageOptions);
    }

    @Override
    public final void dispose() {
        // Restores a borrowed graphics' transform before disposeInternal drops the references.
        flushGraphics();
        disposeInternal(true);
    }

    /**
     * beginArrow and endArrow are one-element output arrays that receive the positioned
     * arrowheads, or null. The input shape is copied, so it stays unchanged, and the returned copy
     * holds the trimmed points as straight lines.
     */
    protected final CompositeShape smoothPath(final CompositeShape shape, LineStyler line,
        CompositeShape[] beginArrow, CompositeShape[] endArrow) {
        CompositeShape copy = new CompositeShape(shape.getPoints(), shape.getBytes());
        // The points are read from the flattened copy; it is cleared only to take the shortened line.
        copy.flatten();
        List<PointD> finalPath = new List<PointD>(SystemArray2.asList(copy.getPoints()));
        // The start is trimmed first; the end is then trimmed on the already shortened list.
        beginArrow[0] = smoothForward(finalPath, line);
        endArrow[0] = smoothBackward(finalPath, line);
        copy.reset();
        copy.addLines(finalPath.toArray(new PointD[0]));
        return copy;
    }

    private CompositeShape smoothForward(List<PointD> finalPath, LineStyler line) {
        // Style 0 means no arrowhead, so the path is left as it is and null is returned.
        if (line.getBeginArrowheadStyle() != 0) {
            float length = 0;
            float[] myLength = new float[1];
            CompositeShape arrow = LineStyler.createArrowheadPath(line.getBeginArrowheadStyle(),
                line.getBeginArrowheadLength(), line.getBeginArrowheadWidth(), myLength);
            length = myLength[0];
            return smoothSegment(finalPath, arrow, line, line.getBeginArrowheadStyle());
        }
        return null;
    }

    private CompositeShape smoothBackward(List<PointD> finalPath, LineStyler line) {
        CompositeShape result = null;
        if (line.getEndArrowheadStyle() != 0) {
            float length = 0;
            float[] myLength = new float[1];
            CompositeShape arrow = LineStyler.createArrowheadPath(line.getEndArrowheadStyle(),
                line.getEndArrowheadLength(), line.getEndArrowheadWidth(), myLength);
            length = myLength[0];
            // Reversing lets smoothSegment, which only works at index 0, trim the end; the second
            // reverse restores the original order.
            finalPath.reverse();
            result = smoothSegment(finalPath, arrow, line, line.getEndArrowheadStyle());
            finalPath.reverse();
        }
        return result;
    }

    /**
     * Needs at least two points. Trim length is arrow height * lineWidth - height / 2, with
     * lineWidth at least 2; for example, height 3 and width 1 give 3 * 2 - 1.5 = 4.5. The first
     * point is then moved along the first segment by that length for style 1, or by lineWidth
     * otherwise.
     */
    private CompositeShape smoothSegment(List<PointD> finalPath, CompositeShape arrow,
        LineStyler line, byte arrowheadStyle) {
        if (arrow == null) {
            return null;
        }
        PointD start = finalPath.get_Item(0).copy();
        float lineWidth = (float) (line.getWidth() < 2 ? 2 : line.getWidth());
        float arrowLength = arrow.getBounds().getHeight();
        double length = arrowLength * lineWidth - arrowLength / 2;

        double distance = SystemMath.sqrt(
            SystemMath.pow(SystemMath.abs(finalPath.get_Item(1).getX() - start.getX()), 2)
                + SystemMath.pow(SystemMath.abs(finalPath.get_Item(1).getY() - start.getY()), 2));
        // Only paths with more than three points lose vertices. Points are dropped until one lies
        // at least the trim length from the start or two remain, and the start is then put back in
        // front.
        if (distance < length && finalPath.size() > 3) {
            finalPath.removeAt(0);
            while (distance < length && finalPath.size() > 2) {
                finalPath.removeAt(0);
                distance = SystemMath.sqrt(
                    SystemMath.pow(SystemMath.abs(finalPath.get_Item(0).getX() - start.getX()), 2)
                        + SystemMath.pow(SystemMath.abs(finalPath.get_Item(0).getY() - start.getY()), 2));
            }
            finalPath.insertItem(0, start.copy());
        }
        double alpha = SystemMath.atan2(finalPath.get_Item(1).getY() - start.getY(),
            finalPath.get_Item(1).getX() - start.getX());
        PointD first = finalPath.get_Item(0).copy();
        if (arrowheadStyle == 1) {
            first.setX(first.getX() + (float) (length * SystemMath.cos(alpha)));
            first.setY(first.getY() + (float) (length * SystemMath.sin(alpha)));
        } else {
            first.setX(first.getX() + (float) (lineWidth * SystemMath.cos(alpha)));
            first.setY(first.getY() + (float) (lineWidth * SystemMath.sin(alpha)));
        }
        finalPath.removeAt(0);
        finalPath.insertItem(0, first.copy());
        // Scales the arrow by the line width and places it at the original start point, then turns
        // it 90 degrees plus the segment angle converted from radians.
        Matrix m = new Matrix(lineWidth, 0, 0, lineWidth, start.getX(), start.getY());
        m.rotate3(90);
        m.rotate3((float) (alpha * 180 / Math.PI));
        arrow.applyTransform(m);
        return arrow;
    }

    final PointD getDirection() {
        // The result is cached: the linear part of the base transform maps (1, 1), which is then
        // normalized; for example, a uniform scale of 2 gives (2, 2), of length 2.83, so the
        // result is (0.707, 0.707).
        if (SystemMath.abs(currentPoint.getX()) + SystemMath.abs(currentPoint.getY()) < 0.00001) {
            Matrix m = MatrixConverter.extractLinearPart(getBaseTransform().copy());
            PointD[] pts = new PointD[] { new PointD(1, 1) };
            m.transformPoints(pts);
            double l = SystemMath.sqrt(pts[0].getX() * pts[0].getX() + pts[0].getY() * pts[0].getY());
            currentPoint = new PointD((float) (pts[0].getX() / l), (float) (pts[0].getY() / l));
        }
        return currentPoint;
    }

    final void flushGraphics() {
        // Only borrowed graphics get their saved transform back; owned graphics are disposed
        // instead.
        if (!ownsGraphics && defaultStyle != null) {
            graphics.setTransform(defaultStyle);
        }
    }

    final boolean isSolidMode() {
        // True only for mode 4, which setMode(true) and the constructors set; setMode(false)
        // selects 3.
        return graphics.getMode() == 4;
    }

    final void setMode(boolean value) {
        graphics.setMode(value ? 4 : 3);
    }

    /**
     * Checks whether any point type of the shape has the 0x80 flag set.
     */
    protected final boolean hasNonZeroBytes(CompositeShape shape) {
        boolean result = false;
        if (shape.getLength() != 0) {
            // -128 as an unsigned byte is 0x80; for example, a type byte of 0x81 matches but 0x01
            // does not. An empty shape returns false.
            final int flag = -128;
            byte[] bytes = shape.getBytes();
            for (byte value : bytes) {
                if ((value & 0xff & (flag & 0xff)) != 0) {
                    return true;
                }
            }
        }
        return result;
    }

    protected final boolean isSingleLine(CompositeShape shape, LineStyler line,
        ShapeFillParams fillBrush) {
        if (fillBrush == null || fillBrush.getOwner() == null) {
            return false;
        } else {
            // Requires a fill whose owner has shape type 5, a shape of exactly four points, no
            // line, fill type 4, picture mode 1, original bounds starting at non-negative
            // coordinates, and no flip.
            if (shape.getLength() == 4 && fillBrush.getOwner().getShapeType() == 5) {
                return fillBrush.getFillType() != 0
                    && line == null
                    && fillBrush.getFillType() == 4
                    && fillBrush.getPictureMode() == 1
                    && fillBrush.getOriginalBounds().getX() >= 0
                    && fillBrush.getOriginalBounds().getY() >= 0
                    && !(fillBrush.isFlipH() || fillBrush.isFlipV());
            }
        }

        return false;
    }

    protected final boolean hasRasterImage(ShapeFillParams fillBrush) {
        // Needs a picture image with a supported transform whose raw bytes are PNG, JPEG, GIF, EMF
        // or WMF; TIFF is accepted only when this renderer is an SvgRenderer.
        if (fillBrush.getPictureFillFormat() != null
            && fillBrush.getPictureFillFormat().getPicture().getImage() != null) {
            if (!TransformChecks.isSupported(
                fillBrush.getPictureFillFormat().getPicture().getImageTransform())) {
                return false;
            }
            final byte[] bytes = ((PPImage) fillBrush.getPictureFillFormat().getPicture().getImage())
                .getRawData();

            return bytes != null
                && (ImageProcessor.isPng(bytes) || ImageProcessor.isJpeg(bytes)
                || ImageProcessor.isGif(bytes) || ImageProcessor.isEmf(bytes)
                || ImageProcessor.isWmf(bytes) || (TypeCasts.instanceOf(this, SvgRenderer.class)
                && ImageProcessor.isTiff(bytes)));
        }
        return false;
    }

    protected final Size getCanvasSize(FloatRectangle rectangle) {
        // Uses the right and bottom edges, each rounded to one decimal and then to an integer; for
        // example, x 10 and width 90.4 give 100.4, which becomes 100.
        int width = TypeCasts.toInt32(SystemMath.roundWithMode(
            SystemMath.roundToDigits(rectangle.getWidth() + rectangle.getX(), 1, (short) 1), (short) 1), 14);
        int height = TypeCasts.toInt32(SystemMath.roundWithMode(
            SystemMath.roundToDigits(rectangle.getHeight() + rectangle.getY(), 1, (short) 1), (short) 1), 14);
        return new Size(width, height);
    }

    protected final boolean isOutsideBounds(ShapeFillParams fillBrush, Size bounds,
        final TextureBrush textureBrush) {
        // A bitmap that fits within the bounds in both dimensions is never outside them.
        if (bounds.getWidth() >= textureBrush.getBitmap().getWidth4()
            && bounds.getHeight() >= textureBrush.getBitmap().getHeight4()) {
            return false;
        }

        if (fillBrush.getFillType() == 4
            && ImageProcessor.isMetafile(fillBrush.getFillHandle().getImage())
            && fillBrush.getImageFillMode() == 5) {
            return true;
        }

        CachedImage fillHandle = fillBrush.getFillHandle();
        // A loaded fill image whose width and height do not both pass shouldOverlap against the
        // original bounds counts as outside.
        if (fillHandle != null && fillHandle.isLoaded()
            && !(EmfConverter.shouldOverlap(fillHandle.getImage().getWidth4(),
                fillBrush.getOriginalBounds().getWidth())
            && EmfConverter.shouldOverlap(fillHandle.getImage().getHeight4(),
                fillBrush.getOriginalBounds().getHeight()))) {
            return true;
        }

        return false;
    }

    /**
     * value is a one-element output for the chosen scale. The bounds are scaled by 2.35 unless
     * either scaled side reaches the bitmap's size, in which case the bitmap size and a scale of 1
     * are used; for example, bounds of 100 by 40 against a 400 by 300 bitmap give 235 by 94.
     */
    protected final Size scaleToFit(Size bounds, final TextureBrush brush, float[] value) {
        final float scaleCoef = 2.35F;
        value[0] = scaleCoef;
        if (bounds.getWidth() * scaleCoef >= brush.getBitmap().getWidth4()
            || bounds.getHeight() * scaleCoef >= brush.getBitmap().getHeight4()) {
            value[0] = 1;
            return brush.getBitmap().getSize();
        }

        return new Size(
            TypeCasts.toInt32(Float.valueOf(bounds.getWidth() * value[0]), 13),
            TypeCasts.toInt32(Float.valueOf(bounds.getHeight() * value[0]), 13));
    }

    protected static float computeScale(FontFaceCandidate font, Canvas canvas) {
        FontFamily family = font.getFontFile().getFontFamily();
        // The canvas scale is multiplied by the ratio of ascent to line height at the font's
        // effective size.
        return font.getFontFile().getScaleFor(canvas)
            * family.getAscent2(font.getEffectiveSize())
            / family.getLineHeight(font.getEffectiveSize());
    }

    static ArgbColor darkenColor(ArgbColor color) {
        // With 157, the alpha becomes alpha * 98 / 255, so opaque 255 drops to 98 while red, green
        // and blue stay the same.
        final int darkFactor = 0x9d;
        return adjustColorBrightness(color, darkFactor);
    }

    static ArgbColor adjustColorBrightness(ArgbColor color, int brc) {
        final float maxComponent = 0xff;
        // Only alpha changes: brc 0 keeps it and brc 255 makes it 0.
        int alpha = TypeCasts.toInt32(((color.getAlpha() & 0xFF) / 255.0) * (maxComponent - brc)
            / 255.0 * maxComponent, 14);
        return ArgbColor.fromArgb(alpha, (color.getRed() & 0xFF), (color.getGreen() & 0xFF),
            (color.getBlue() & 0xFF));
    }

    /** True for a lowercase letter, which small caps (cap type 1) draw as a smaller capital. */
    static boolean isSurrogateAt(String text, int i) {
        char ch = text.charAt(i);
        return CharClass.isLowerCase(ch);
    }

    public final ArcPath getCanvas() {
        return canvas;
    }

    public final Canvas getGraphics() {
        return graphics;
    }

    /**
     * Saves the graphics settings, transform and clip; restoreState puts them back.
     */
    public final com.aspose.slides.internal.drawing2d.RenderState saveState() {
        return graphics.saveState();
    }

    public final void restoreState(com.aspose.slides.internal.drawing2d.RenderState state) {
        graphics.restoreState(state);
    }

    /**
     * Guards disposeInternal so resources are released at most once.
     */
    private boolean disposed;

    /**
     * Runs once. Graphics is disposed only when owned. renderOptions is always released. The
     * canvas, transform, paint, defaultStyle and stack are released only when the canvas is owned.
     * With disposing false, this only marks the object disposed.
     */
    protected void disposeInternal(boolean disposing) {
        if (!disposed) {
            if (disposing) {
                if (ownsGraphics) {
                    graphics.dispose();
                    graphics = null;
                }

                if (renderOptions != null) {
                    renderOptions.dispose();
                }

                if (ownsCanvas) {
                    // The owned canvas is either the 32 by 32 default or the one sized from the
                    // supplied graphics.
                    canvas.dispose();
                    canvas = null;
                    transform = null;
                    paint = null;
                    currentPoint = null;
                    if (defaultStyle != null) {
                        defaultStyle.dispose();
                        defaultStyle = null;
                    }

                    if (matrixStack != null)
                        matrixStack.clear();
                }
            }

            // Set even when disposing is false, so a later call with true releases nothing.
            disposed = true;
        }
    }

    abstract FloatRectangle getBounds();

    abstract void setBounds(FloatRectangle value);
}
