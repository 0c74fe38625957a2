/*
 * Measures chart text labels and draws them into rectangles. It works in two ways: a temporary
 * auto shape with a text frame built by createTextShape (drawTextIntoRect, measureTextBox,
 * fitTextToBox), or a throwaway 1x1 canvas with string formats (the measureText family). Rotation
 * is split into three cases by absolute angle: 0 is measured directly, 90 is measured with width
 * and height swapped and the result swapped back, and any other angle is measured unrotated and
 * passed through computeRotatedBounds. Most canvas results are rounded half-even to whole units.
 * The class has no fields, so its copy and equality members treat all instances alike.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PaintFactory;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Holds no instance state; all measuring and drawing is done by static methods, and the value-type
 * members at the end copy and compare nothing.
 */
class TextShapeHelper extends ValueBase {
    public TextShapeHelper() {
    }

    /**
     * Builds a text shape for the label, sizes it to rect according to the absolute rotation, and
     * renders it with the axis model's chart style and render context.
     */
    public static void drawTextIntoRect(FloatRectangle rect, String text, int rotation, ManagedFont font, ArgbColor color, int horizontalAlignment, int verticalAlignment, ChartAxisModel renderContext) {
        AutoShape paragraph = createTextShape(text, font, color.copy(), horizontalAlignment, verticalAlignment, renderContext);
        int rotationSwitch = SystemMath.abs(rotation);

        switch (rotationSwitch) {
            case 0:
                paragraph.setX(rect.getX());
                paragraph.setY(rect.getY());
                paragraph.setWidth(rect.getWidth());
                paragraph.setHeight(rect.getHeight());
                break;

            case 90:
                // The shape is turned by the negated angle here and in the default case, so +90
                // and -90 rotate in opposite directions while sharing this placement.
                paragraph.setRotation(-rotation);

                // The box keeps rect's centre but swaps its sides, so after the quarter turn it
                // covers rect; e.g. rect (10,20,100,40) has centre (60,40) and gives destRect
                // (40,-10,40,100).
                PointD rotationCenterPoint = new PointD(rect.getX() + rect.getWidth() / 2f, rect.getY() + rect.getHeight() / 2f);
                FloatRectangle destRect = new FloatRectangle(rotationCenterPoint.getX() - rect.getHeight() / 2f, rotationCenterPoint.getY() - rect.getWidth() / 2f, rect.getHeight(), rect.getWidth());

                paragraph.setX(destRect.getX());
                paragraph.setY(destRect.getY());
                paragraph.setWidth(destRect.getWidth());
                paragraph.setHeight(destRect.getHeight());
                break;

            default:
                paragraph.setX(rect.getX());
                paragraph.setY(rect.getY());
                paragraph.setWidth(rect.getWidth());
                paragraph.setHeight(rect.getHeight());
                paragraph.setRotation(-rotation);
                break;

        }

        // The style state is saved before rendering and restored afterwards, so changes that
        // render makes to the shared chart style do not carry over to later drawing.
        RenderState chartStyleState = renderContext.getChartStyle().saveState();
        paragraph.render(renderContext.getChartStyle(), renderContext.getRenderContext(), InterruptionToken.getNone());
        renderContext.getChartStyle().restoreState(chartStyleState);
    }

    /**
     * Returns the whole-unit extent of the laid-out lines rather than the frame size; a null font
     * or renderContext throws ArgumentNullException, and a NaN angle is treated as 0.
     */
    public static Size measureTextBox(String text, float rotationAngle, ManagedFont font, final int horizontalAlignment, ChartAxisModel renderContext, SizeF boxDim) {
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        if (renderContext == null) {
            throw new ArgumentNullException("renderContext");
        }

        // Vertical alignment is fixed at 2 and the colour at the default, since only the layout is
        // needed here.
        AutoShape autoShape = createTextShape(text, font, ArgbColor.defaultColor.copy(), horizontalAlignment, 2, renderContext);

        rotationAngle = FloatHelper.isNaN(rotationAngle) ? 0 : rotationAngle;

        // Only an angle of exactly 90 or -90 swaps boxDim's sides for the frame; any other angle
        // uses boxDim as given.
        autoShape.setWidth(SystemMath.abs(rotationAngle) == 90 ? boxDim.getHeight() : boxDim.getWidth());
        autoShape.setHeight(SystemMath.abs(rotationAngle) == 90 ? boxDim.getWidth() : boxDim.getHeight());

        autoShape.setRotation(-rotationAngle);
        // measureFrame has to run before getLayout so the line bounds read next exist.
        autoShape.getTextFrameInternal().measureFrame();

        FloatRectangle[] lines = autoShape.getTextFrameInternal().getLayout().getLineBounds();
        // The union of all line rectangles is the tight box around the laid-out text, which is
        // then rotated by the positive angle to get its axis-aligned extent.
        Geometry2DPath boundingPath = new Geometry2DPath(GeometryUtils.unionRects((lines)).copy());

        boundingPath.rotate(rotationAngle);

        // Sizes are rounded up, so a box 10.2 wide reports 11.
        int width = TypeCasts.toInt32(SystemMath.ceiling(boundingPath.getWidth()), 14);
        int height = TypeCasts.toInt32(SystemMath.ceiling(boundingPath.getHeight()), 14);
        return new Size(width, height);
    }

    /**
     * Creates a detached auto shape on the axis model's chart holding the label. Every paragraph
     * gets a solid fill in textColor, and font properties come from font only where the portion
     * format leaves them unset (-1, null or NaN); values that are already set are kept. Callers
     * set position and size afterwards.
     */
    static AutoShape createTextShape(String label, ManagedFont font, ArgbColor textColor, int align, int verticalAlign, ChartAxisModel ctx) {
        AutoShape result = new AutoShape(ctx.getChart());
        result.setShapeType(5);

        result.addTextFrame(StringHelper.trimEnd(label, StringHelper.toCharArray(EnvironmentInfo.getEmptyString())));

        ManagedFont fnt = font;
        // Only the family name goes into FontData; size, bold, italic and underline are applied
        // separately below, and the same FontData serves both Latin and East Asian fonts.
        FontData fontData = new FontData(fnt.getFamily().getName());

        ArgbColor fill = textColor.copy();

        Iterator iterator = result.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                IParagraph p = (IParagraph) iterator.next();
                // Alignment is set unconditionally, so the -1 check further down only takes effect
                // when align itself is -1.
                p.getParagraphFormat().setAlignment(align);
                if (p.getParagraphFormat().getBullet().getType() == (-1)) {
                    p.getParagraphFormat().getBullet().setType((byte) 0);
                }
                IPortionFormat format = p.getParagraphFormat().getDefaultPortionFormat();

                // Fill type and colour are forced for every paragraph, and each paragraph receives
                // its own copy of the colour.
                format.getFillFormat().setFillType((byte) 1);
                ((ColorFormatImpl) format.getFillFormat().getSolidFillColor()).setColor(fill.copy());

                if (format.getLatinFont() == null) {
                    format.setLatinFont(fontData);
                }
                if (format.getEastAsianFont() == null) {
                    format.setEastAsianFont(fontData);
                }
                if (DoubleHelper.isNaN(format.getFontHeight())) {
                    format.setFontHeight(fnt.getSize());
                }
                if (format.getFontBold() == (-1)) {
                    format.setFontBold(fnt.isBold2() ? (byte) 1 : (byte) 0);
                }
                if (format.getFontItalic() == (-1)) {
                    format.setFontItalic(fnt.isItalic2() ? (byte) 1 : (byte) 0);
                }
                if (format.getFontUnderline() == (-1)) {
                    // Underline maps true to 2 and false to 0, unlike bold and italic which use 1
                    // and 0.
                    format.setFontUnderline(fnt.isUnderline() ? (byte) 2 : (byte) 0);
                }

                IParagraphFormat pf = p.getParagraphFormat();
                if (pf.getAlignment() == (-1)) {
                    pf.setAlignment(1);
                }
                if (pf.getFontAlignment() == (-1)) {
                    pf.setFontAlignment(2);
                }
            }
        } finally {
            // The finally block disposes the iterator whenever it implements IDisposable,
            // including when a format call throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        TextFrameFormatImpl textFrameFormat = (TextFrameFormatImpl) result.getTextFrameInternal().getTextFrameFormat();
        // Unset (NaN) margins become 0, so the text can reach the frame edges; margins already set
        // are left alone.
        if (DoubleHelper.isNaN(textFrameFormat.getMarginLeft())) {
            textFrameFormat.setMarginLeft(0);
        }
        if (DoubleHelper.isNaN(textFrameFormat.getMarginRight())) {
            textFrameFormat.setMarginRight(0);
        }
        if (DoubleHelper.isNaN(textFrameFormat.getMarginTop())) {
            textFrameFormat.setMarginTop(0);
        }
        if (DoubleHelper.isNaN(textFrameFormat.getMarginBottom())) {
            textFrameFormat.setMarginBottom(0);
        }
        return result;
    }

    /**
     * Converts the integer layout size to SizeF and measures without fixing the height, so the
     * width may grow to fit the longest word.
     */
    public static Size measureTextInSize(String text, int rotation, ManagedFont font, Size layoutSize, int horizontalAlignment, int verticalAlignment) {
        return measureTextWithLimit(text, rotation, font, new SizeF(layoutSize.getWidth(), layoutSize.getHeight()).copy(), horizontalAlignment, verticalAlignment);
    }

    /**
     * Delegates with fixLayoutSizeHeight false, so the width may widen to the longest word.
     */
    public static Size measureTextWithLimit(String text, int rotation, ManagedFont font, SizeF layoutSize, int horizontalAlignment, int verticalAlignment) {
        return measureText(text, rotation, font, layoutSize.copy(), horizontalAlignment, verticalAlignment, false);
    }

    /**
     * Returns the whole-unit size of text laid out in layoutSize. fixLayoutSizeHeight keeps the
     * given width even when a word is wider.
     */
    public static Size measureText(String text, int rotation, ManagedFont font, SizeF layoutSize, int horizontalAlignment, int verticalAlignment, boolean fixLayoutSizeHeight) {
        // Text starting with a newline gets a space appended; measureTextBounds does the same, so
        // both measure such text alike.
        if (StringHelper.startsWith(text, "\n")) {
            text = StringHelper.concat(text, " ");
        }
        switch (SystemMath.abs(rotation)) {
            case 0:
                // Measures the widest whitespace-separated word unwrapped and rounded
                // (calculateBounds true goes through measureTextNoWrap).
                float maxLineWidth = measureLongestLine(text, font, true);
                SizeF autoFitLayoutSize = new SizeF();

                // If the widest word fits, or the size is fixed, layoutSize is used as is;
                // otherwise the width grows to that word, e.g. a 50x30 layout with a 62-wide word
                // becomes 62x30.
                if (maxLineWidth < layoutSize.getWidth() || fixLayoutSizeHeight) {
                    layoutSize.copyTo(autoFitLayoutSize);
                } else {
                    autoFitLayoutSize = new SizeF(maxLineWidth, layoutSize.getHeight());
                }

                // The label is drawn in a text frame of the returned width, which breaks a word
                // wider than the frame between characters. Half-even rounding can take up to half
                // a unit off the longest word ("10" 11.12 wide measures 11), so the width is
                // raised to that word's unrounded width, rounded up.
                int wordWidth = (int) SystemMath.ceiling(measureLongestLine(text, font, false));
                // Rotation 0 is passed because this branch already handles unrotated text.
                Size measured = measureTextRotated(text, 0, font, autoFitLayoutSize.copy(), horizontalAlignment, verticalAlignment);
                if (!fixLayoutSizeHeight && measured.getWidth() < wordWidth) {
                    return new Size(wordWidth, measured.getHeight());
                }

                return measureTextRotated(text, 0, font, autoFitLayoutSize.copy(), horizontalAlignment, verticalAlignment);

            case 90:
                // Measures with the layout's sides swapped and converted to whole numbers, using
                // the default string format, then swaps the result back; a 200x40 layout is
                // measured as 40x200.
                Size resultVertical = measureTextLayout(text, font, new SizeF(TypeCasts.toInt32(Float.valueOf(layoutSize.getHeight()), 13), TypeCasts.toInt32(Float.valueOf(layoutSize.getWidth()), 13)), horizontalAlignment, verticalAlignment).copy();
                return new Size(resultVertical.getHeight(), resultVertical.getWidth());
            default:
                // Takes the natural unconstrained size of the text from a typographic layout, then
                // projects it onto the angle and fits it into layoutSize.
                Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
                SizeF bounds = tempCanvas.layoutString(text, font, new PointD(0, 0), new StringFormat(StringFormat.createGenericTypographic())).copy();
                return computeRotatedBounds(bounds.copy(), layoutSize.copy(), SystemMath.abs(rotation));
        }
    }

    /**
     * Float variant of measureText without widening to the longest word; s1 is computed for every
     * rotation but returned only for rotation 0.
     */
    public static SizeF measureTextBounds(String text, int rotation, ManagedFont font, SizeF box, int horizontalAlignment, int verticalAlignment) {
        if (StringHelper.startsWith(text, "\n")) {
            text = StringHelper.concat(text, " ");
        }
        SizeF s1 = layoutTextBounds(text, font, box.copy(), horizontalAlignment, verticalAlignment).copy();
        switch (SystemMath.abs(rotation)) {
            case 0:
                return s1;
            case 90:
                // Sides are swapped before and after, as in measureText, but the measurement keeps
                // fractional values.
                SizeF boundsVertical = layoutTextBounds(text, font, new SizeF(TypeCasts.toInt32(Float.valueOf(box.getHeight()), 13), TypeCasts.toInt32(Float.valueOf(box.getWidth()), 13)), horizontalAlignment, verticalAlignment).copy();
                return new SizeF(boundsVertical.getHeight(), boundsVertical.getWidth());
            default:
                Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
                SizeF bounds = tempCanvas.layoutString(text, font, new PointD(0, 0), new StringFormat(StringFormat.createGenericTypographic())).copy();
                // Other angles come back in whole units, because computeRotatedBounds rounds,
                // unlike the 0 and 90 cases.
                return Size.toSizeF(computeRotatedBounds(bounds.copy(), box.copy(), SystemMath.abs(rotation)));
        }
    }

    private static SizeF layoutTextBounds(String text, ManagedFont font, SizeF size, int horizontalAlignment, int verticalAlignment) {
        return layoutTextWithFlags(text, font, size.copy(), horizontalAlignment, verticalAlignment, StringFormat.createGenericTypographic());
    }

    /**
     * Measures text in size with the given format flags plus alignments mapped by toAlignmentCode,
     * and returns the unrounded result.
     */
    private static SizeF layoutTextWithFlags(String text, ManagedFont font, SizeF size, int horizontalAlignment, int verticalAlignment, StringFormat flags) {
        Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
        StringFormat stringFormat = new StringFormat(flags);
        stringFormat.setAlignment(toAlignmentCode(horizontalAlignment));
        stringFormat.setLineAlignment(toAlignmentCode(verticalAlignment));
        return tempCanvas.measureStringFormatted(text, font, size.copy(), stringFormat).copy();
    }

    /**
     * Uses a default StringFormat rather than the typographic one, and rounds half-even to whole
     * units.
     */
    private static Size measureTextLayout(String text, ManagedFont font, SizeF size, int horizontalAlignment, int verticalAlignment) {
        Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
        StringFormat stringFormat = new StringFormat();
        stringFormat.setAlignment(toAlignmentCode(horizontalAlignment));
        stringFormat.setLineAlignment(toAlignmentCode(verticalAlignment));

        SizeF size2 = tempCanvas.measureStringFormatted(text, font, size.copy(), stringFormat).copy();

        int width = ChartMath.roundHalfEven(size2.getWidth());
        int height = ChartMath.roundHalfEven(size2.getHeight());
        return new Size(width, height);
    }

    // Bounding box of a size rotated by the given angle, scaled down to fit the constraint.
    private static Size computeRotatedBounds(SizeF sizeF, SizeF constraint, int rotation) {
        // The angle is reduced modulo 90 and made positive, so -30 and 30 give the same box.
        // Example: 100x20 at 30 degrees gives 96.6 by 67.3; with an 80x100 constraint the width
        // limit gives 80 by 55.7, returned as (80,56).
        double radAngle = SystemMath.abs(rotation % 90) / 180.0 * Math.PI;

        double rotatedWidth = sizeF.getWidth() * SystemMath.cos(radAngle) + sizeF.getHeight() * SystemMath.sin(radAngle);
        double rotatedHeight = sizeF.getWidth() * SystemMath.sin(radAngle) + sizeF.getHeight() * SystemMath.cos(radAngle);

        // Both scalings keep the aspect ratio, and the height check works on the already narrowed
        // values, so the result fits both limits.
        if (rotatedWidth > constraint.getWidth()) {
            rotatedHeight = constraint.getWidth() * rotatedHeight / rotatedWidth;
            rotatedWidth = constraint.getWidth();
        }
        if (rotatedHeight > constraint.getHeight()) {
            rotatedWidth = constraint.getHeight() * rotatedWidth / rotatedHeight;
            rotatedHeight = constraint.getHeight();
        }
        return new Size(ChartMath.roundHalfEven(rotatedWidth), ChartMath.roundHalfEven(rotatedHeight));
    }

    /**
     * Measures with no layout limit and the canvas's default format, rounding each side half-even.
     */
    static Size measureTextSize(String text, ManagedFont font) {
        Canvas painterCanvas = Canvas.create(new ArcPath(1, 1));
        SizeF bounds = painterCanvas.measureString(text, font).copy();
        int minWidth = ChartMath.roundHalfEven(bounds.getWidth());
        int minHeight = ChartMath.roundHalfEven(bounds.getHeight());
        return new Size(minWidth, minHeight);
    }

    public static Size measureTextSizeInBox(String text, int rotation, ManagedFont font, Size box, int horizontalAlignment, int verticalAlignment) {
        return measureTextRotated(text, rotation, font, new SizeF(box.getWidth(), box.getHeight()).copy(), horizontalAlignment, verticalAlignment);
    }

    /**
     * A width limit of Integer.MAX_VALUE keeps the text on one line; the sides are rounded but
     * returned as SizeF.
     */
    public static SizeF measureTextNoWrap(String text, ManagedFont font) {
        Canvas c = Canvas.create(new ArcPath(1, 1));
        StringFormat format = new StringFormat(StringFormat.createGenericTypographic());

        SizeF size = c.measureStringWithWidth(text, font, Integer.MAX_VALUE, format).copy();

        int minWidth = ChartMath.roundHalfEven(size.getWidth());
        int minHeight = ChartMath.roundHalfEven(size.getHeight());
        return new SizeF(minWidth, minHeight);
    }

    /**
     * Same three-way rotation split as measureText, but without word widening; the 0 and 90 cases
     * use measureTextLines.
     */
    public static Size measureTextRotated(String text, int rotation, ManagedFont font, SizeF layoutSize, int horizontalAlignment, int verticalAlignment) {
        switch (SystemMath.abs(rotation)) {
            case 0:
                return measureTextLines(text, font, layoutSize.copy(), horizontalAlignment, verticalAlignment).copy();
            case 90:
                Size resultVertical = measureTextLines(text, font, new SizeF(TypeCasts.toInt32(Float.valueOf(layoutSize.getHeight()), 13), TypeCasts.toInt32(Float.valueOf(layoutSize.getWidth()), 13)), horizontalAlignment, verticalAlignment).copy();
                return new Size(resultVertical.getHeight(), resultVertical.getWidth());
            default:
                Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
                SizeF bounds = tempCanvas.layoutString(text, font, new PointD(0, 0), new StringFormat(StringFormat.createGenericTypographic())).copy();
                return computeRotatedBounds(bounds.copy(), layoutSize.copy(), SystemMath.abs(rotation));
        }
    }

    /**
     * Typographic measurement with a tab stop width of 100 from offset 0, so tab-separated text
     * measures with fixed column spacing.
     */
    private static Size measureTextLines(String text, ManagedFont font, SizeF size, int horizontalAlignment, int verticalAlignment) {
        Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
        final StringFormat format = new StringFormat(StringFormat.createGenericTypographic());

        float markerWidth = 100;
        format.setTabStops(0, new float[]{markerWidth});

        format.setAlignment(toAlignmentCode(horizontalAlignment));
        format.setLineAlignment(toAlignmentCode(verticalAlignment));

        SizeF size2 = tempCanvas.measureStringFormatted(text, font, size.copy(), format).copy();

        int width = ChartMath.roundHalfEven(size2.getWidth());
        int height = ChartMath.roundHalfEven(size2.getHeight());
        return new Size(width, height);
    }

    /**
     * Returns how much larger the plain measurement is than the pixel-trimmed fit in an unlimited
     * box, e.g. plain 58x15 against fitted 55x15 gives 3x0.
     */
    public static SizeF measureTextOverflow(String text, ManagedFont font) {
        Size inLayout = measureTextSize(text, font).copy();
        SizeF content = measureTextFitting(text, font, new Size(Integer.MAX_VALUE, Integer.MAX_VALUE).copy()).copy();

        return new SizeF(inLayout.getWidth() - content.getWidth(), inLayout.getHeight() - content.getHeight());
    }

    public static SizeF measureTextFitting(String text, ManagedFont font, Size layoutSize) {
        return measureTextFit(text, font, new SizeF(layoutSize.getWidth(), layoutSize.getHeight()).copy());
    }

    /**
     * Measures the visible width of text by drawing its right end onto a small bitmap and trimming
     * blank columns; null or empty text gives zero width and one font height.
     */
    public static SizeF measureTextFit(String text, ManagedFont font, SizeF layoutSize) {
        Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));

        SizeF size2 = new SizeF(layoutSize.getWidth(), layoutSize.getHeight());
        int fontHeight = ChartMath.roundHalfEven(font.getSizeForGraphics(tempCanvas));

        if (text == null || (text.length() == 0)) {
            return new SizeF(0, fontHeight);
        }

        Regex enterLine = new Regex("\\n");
        Regex whitespace = new Regex("^\\s{1,}$");
        // The first branch takes text that contains a newline, or that is not all whitespace and
        // does not end in whitespace; the else branch also takes text ending in whitespace, such
        // as "ab ".
        if (enterLine.isMatch(text) || (!whitespace.isMatch(text) && !whitespace.isMatch(StringHelper.substring(text, text.length() - 1)))) {
            StringFormat stringFormat = new StringFormat(StringFormat.createGenericTypographic());
            stringFormat.setFormatFlags(stringFormat.getFormatFlags() | 2048);
            SizeF size = tempCanvas.measureStringFormatted(text, font, size2.copy(), stringFormat).copy();

            boolean extendedTextFLag = false;
            // Under 1.5 font heights means a single line: a "|" is appended, the box is widened by
            // one font height and the text is measured again, and the flag switches the scan below
            // to one row at half the font height.
            if (size.getHeight() < fontHeight * 1.5f) {
                text = StringHelper.concat(text, "|");
                size2.setWidth(size2.getWidth() + fontHeight);

                tempCanvas.measureStringFormatted(text, font, size2.copy(), stringFormat).copyTo(size);
                extendedTextFLag = true;
            }

            int height = ChartMath.roundHalfEven(size.getHeight());
            // Degenerate sizes are returned unchanged before any bitmap is made.
            if (height < 1 || size.getWidth() < 1) {
                return size;
            }

            // The bitmap is a tenth of the text width, at least 10; for text 240 wide it is 24
            // wide and the string is drawn from x = -216, so only its rightmost part lands on it.
            int width = TypeCasts.toInt32(size.getWidth() * 0.1, 14);
            if (width < 10) {
                width = 10;
            }
            ArcPath currentBitmap = new ArcPath(width, height);
            Canvas painter = Canvas.create(currentBitmap);

            float pillarLengthF = ChartMath.roundHalfEven(size.getWidth());

            // Render the right end of the text and trim blank pixel columns from the measured width.
            if (!extendedTextFLag) {
                painter.clear(ArgbColor.empty().copy());
                FloatRectangle stringRectangle = new FloatRectangle((width - pillarLengthF), 0, pillarLengthF, height);
                painter.drawString(text, font, PaintFactory.getSecondaryPaint(), stringRectangle.copy(), stringFormat);

                // Scans columns from the right; each column in which every pixel has a low (blue)
                // byte of 255 takes one unit off pillarLengthF, and the first column with any
                // other pixel gives the unit back and stops the scan. Three such columns on the
                // right turn 240 into 237.
                int i = width - 1;

                while (i >= 0) {
                    pillarLengthF -= 1.0f;
                    int j = 0;
                    for (; j < height; j++) {
                        if ((currentBitmap.getPixel(i, j).toArgb() & 0xff) == 255) {
                            continue;
                        }

                        break;
                    }

                    if (j < height) {
                        pillarLengthF += 1;
                        break;
                    }
                    i--;
                }
            } else {
                painter.clear(ArgbColor.empty().copy());
                painter.drawString(text, font, PaintFactory.getSecondaryPaint(), width - pillarLengthF, 0, stringFormat);

                // Only the pixel at half the font height is checked, and the column where the scan
                // stops stays subtracted, so the appended bar's own column is also removed.
                int i = width - 1;

                while (i >= 0) {
                    pillarLengthF -= 1.0f;
                    int centerY = fontHeight / 2;

                    if ((currentBitmap.getPixel(i, centerY).toArgb() & 0xff) != 255) {
                        break;
                    }

                    i--;
                }
            }
            // Releases the bitmap and its canvas before returning the trimmed width.
            if (currentBitmap != null) {
                currentBitmap.dispose();
            }
            if (painter != null) {
                painter.dispose();
            }

            return new SizeF(pillarLengthF, height);
        } else {
            // Layout uses flag value 2048 alone; a result taller than 1.5 font heights is returned
            // without padding.
            SizeF size = tempCanvas.layoutString(text, font, new PointD(0, 0), new StringFormat(2048)).copy();
            if (size.getHeight() > fontHeight * 1.5f) {
                return size;
            }

            // Whitespace-only text: measure it between padding and subtract the padding width.
            String padding = "aaaaaaaaaa";
            String paddedText = StringHelper.concat(padding, text, padding);
            SizeF unlimitedSize = new SizeF(2.1474836E09F, 2.1474836E09F);
            SizeF paddingSize = measureTextFit(padding, font, unlimitedSize.copy()).copy();
            SizeF paddedSize = measureTextFit(paddedText, font, unlimitedSize.copy()).copy();
            // The recursive calls end, since "aaaaaaaaaa" and the padded text both end in a letter
            // and take the first branch. Padding 60 wide and padded text 128 wide give 8; a result
            // of 0 or less falls back to a fifth of the font height, e.g. 3 for height 15.
            float whitespaceWidth = paddedSize.getWidth() - 2.0f * paddingSize.getWidth() > 0.0f
                    ? paddedSize.getWidth() - 2.0f * paddingSize.getWidth() : fontHeight / 5.0f;
            return new SizeF(whitespaceWidth, size.getHeight());
        }
    }

    // Maps an alignment type to the string format alignment code.
    public static int toAlignmentCode(int alignmentType) {
        // Maps 1 and any unlisted value to 1, 7 and 9 to 0, and 0 and 8 to 2; the same mapping
        // serves horizontal and vertical alignment.
        switch (alignmentType) {
            case (1):
                return 1;
            case (9):
            case (7):
                return 0;
            case (0):
            case (8):
                return 2;
            default:
                return 1;

        }
    }

    /**
     * Splits on whitespace runs, so each piece is a word, and returns the widest, or 0 when there
     * are no pieces. With calculateBounds the width is unwrapped and rounded; otherwise it is the
     * canvas's default unrounded measurement.
     */
    public static float measureLongestLine(String lablel, ManagedFont font, boolean calculateBounds) {
        float result = 0;
        String[] lines = new Regex("\\s+").split(lablel);

        for (int i = 0; i < lines.length; i++) {
            SizeF size = new SizeF();
            if (calculateBounds) {
                measureTextNoWrap(lines[i], font).copyTo(size);
            } else {
                Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
                tempCanvas.measureString(lines[i], font).copyTo(size);
            }
            if (size.getWidth() > result) {
                result = size.getWidth();
            }
        }
        return result;
    }

    /**
     * Rounds the font's size for a 1x1 canvas half-even; measureTextFit uses the same value as its
     * line height.
     */
    public static int measureFontHeight(ManagedFont font) {
        return ChartMath.roundHalfEven(font.getSizeForGraphics(Canvas.create(new ArcPath(1, 1))));
    }

    /**
     * Measures text through a text shape aligned with values 1 and 2 at the origin. The angle is
     * converted to int: 0 widens the frame to the longest word, 90 swaps sides before and after,
     * and any other angle fits the rotated layout size into aSize.
     */
    static SizeF fitTextToBox(String text, ManagedFont font, ChartAxisModel ctx, SizeF aSize, float angle1) {
        AutoShape b = createTextShape(text, font, ArgbColor.defaultColor.copy(), 1, 2, ctx);
        b.setX(0);
        b.setY(0);
        SizeF result = new SizeF();

        switch (TypeCasts.toInt32(angle1, 13)) {
            case 0:
                float maxLineWidth = measureLongestLine(text, font, true);
                SizeF autoFitLayoutSize = new SizeF();

                if (maxLineWidth < aSize.getWidth()) {
                    aSize.copyTo(autoFitLayoutSize);
                } else {
                    autoFitLayoutSize = new SizeF(maxLineWidth, aSize.getHeight());
                }

                b.setWidth(autoFitLayoutSize.getWidth());
                b.setHeight(autoFitLayoutSize.getHeight());
                // measureFrame must run before getLayout so the layout size is current.
                TypeCasts.cast(b.getTextFrame(), TextFrame.class).measureFrame();
                return new SizeF(TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getWidth(), TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getHeight());

            case 90:
                b.setHeight(aSize.getWidth());
                b.setWidth(aSize.getHeight());
                TypeCasts.cast(b.getTextFrame(), TextFrame.class).measureFrame();
                SizeF sizeVertical = new SizeF(TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getWidth(), TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getHeight());
                return new SizeF(sizeVertical.getHeight(), sizeVertical.getWidth());

            default:
                b.setWidth(aSize.getWidth());
                b.setHeight(aSize.getHeight());
                TypeCasts.cast(b.getTextFrame(), TextFrame.class).measureFrame();
                return Size.toSizeF(computeRotatedBounds(new SizeF(TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getWidth(), TypeCasts.cast(b.getTextFrame(), TextFrame.class).getLayout().getHeight()).copy(), aSize.copy(), TypeCasts.toInt32(angle1, 13)));

        }
    }

    /**
     * There are no fields to copy, so copies and clones are plain new instances.
     */
    public void copyFieldsTo(TextShapeHelper target) {
    }

    public TextShapeHelper createCopy() {
        TextShapeHelper copy = new TextShapeHelper();
        copyFieldsTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return this.createCopy();
    }

    /**
     * With no fields, any two instances compare equal.
     */
    private boolean isEqualTo(TextShapeHelper other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false, the same object gives true, other types give false, and any
        // TextShapeHelper gives true.
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof TextShapeHelper)) {
            return false;
        }
        return isEqualTo((TextShapeHelper) obj);
    }

    @Override
    public Object Clone() {
        return this.createCopy();
    }

    /**
     * dest is cast to TextShapeHelper, so any other type throws ClassCastException before anything
     * is copied.
     */
    @Override
    public void CloneTo(Object dest) {
        this.copyFieldsTo((TextShapeHelper) dest);
    }
}
