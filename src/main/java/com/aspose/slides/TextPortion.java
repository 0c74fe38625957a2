/*
 * Holds one laid-out portion of a text run: its measured rectangle, resolved content, formatting,
 * line and fill data, and the positions used for rendering. Nearly everything is fixed at
 * construction. Within this class, later changes touch only text, curPos, width, the rectangle's
 * location and width, and the glyph widths on runInfo. justify spreads the characters over the
 * measured width using per-character widths from measureCharWidths. Those widths are held in an
 * LRU cache shared by every instance until clearMeasureCache empties it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;

final class TextPortion {
    private final TextRun parent;
    private final Point2 innerItems = new Point2();
    private final PortionProperties runInfo;
    private final BaseRenderer fontMetrics;
    private final Hyperlink hyperlink;
    private final ValidatedString formatting;
    private final Point2 leftPoints = new Point2();
    private final Point2 rightPoints = new Point2();
    private final TextRunStyle style;
    private final boolean isLeading;
    private final boolean isTrailing;
    private final boolean isWrapped;
    private final Point2 outlinePoints = new Point2();
    private final LayoutCell container;
    private final ShapeFillParams glyphs;
    private final byte flags;
    private final PortionWrapInfo paragraph;
    private final ILineFormatEffectiveData lineFormat;
    private final com.aspose.slides.internal.drawing2.PointD position = new com.aspose.slides.internal.drawing2.PointD();
    private final IFillFormatEffectiveData fillFormat;
    private final SlideRenderState frame;
    private final byte anchor;
    private final byte rendererId;
    private final com.aspose.slides.internal.textlayoutbase.LayoutMetrics lineMetrics;
    private final com.aspose.slides.internal.drawing2.SizeF size = new com.aspose.slides.internal.drawing2.SizeF();
    private final float ascent;
    private final PortionRenderInfo renderer;
    private String text;
    private com.aspose.slides.internal.drawing2.FloatRectangle measure = new com.aspose.slides.internal.drawing2.FloatRectangle();
    private float curPos;
    private float width;
    private float height;
    private final String content;

    /**
     * The rectangle, points, position and size are written into this object's own instances with
     * copyTo, while the other arguments are kept by reference. The renderer is built last, so
     * every other field, content included, is set before this object is handed to it.
     */
    public TextPortion(TextRun parent, com.aspose.slides.internal.drawing2.FloatRectangle measure, Hyperlink hyperlink, PortionProperties runInfo, BaseRenderer fontMetrics, ValidatedString formatting, Point2 startPoints, Point2 endPoints, TextRunStyle style, boolean isLeading, boolean isTrailing, boolean isWrapped, Point2 pending, LayoutCell container, ShapeFillParams glyphs, byte flags, PortionWrapInfo paragraph, ILineFormatEffectiveData lineFormat, com.aspose.slides.internal.drawing2.PointD position, IFillFormatEffectiveData fillFormat, SlideRenderState frame, byte anchor, com.aspose.slides.internal.textlayoutbase.LayoutMetrics lineMetrics, Point2 innerItems, int paragraphStart, float formattingLength, String formatting2, float curPos, float width, float height, byte rendererIndex, com.aspose.slides.internal.drawing2.SizeF size) {
        this.parent = parent;
        measure.copyTo(this.measure);
        this.runInfo = runInfo;
        this.fontMetrics = fontMetrics;
        this.hyperlink = hyperlink;
        this.formatting = formatting;
        innerItems.copyTo(this.innerItems);
        startPoints.copyTo(leftPoints);
        endPoints.copyTo(rightPoints);
        this.style = style;
        this.isLeading = isLeading;
        this.isTrailing = isTrailing;
        this.isWrapped = isWrapped;
        pending.copyTo(outlinePoints);
        this.container = container;
        this.glyphs = glyphs;
        this.flags = flags;
        this.paragraph = paragraph;
        this.lineFormat = lineFormat;
        position.copyTo(this.position);
        this.fillFormat = fillFormat;
        this.frame = frame;
        this.anchor = anchor;
        this.lineMetrics = lineMetrics;
        this.curPos = curPos;
        this.width = width;
        this.height = height;
        this.rendererId = rendererIndex;
        this.text = formatting2;
        size.copyTo(this.size);

        // When the paragraph breaks after this portion, the ascent is the size's height. Otherwise
        // it is the measured rectangle's width.
        ascent = this.paragraph.isBreakAfter() ? this.size.getHeight() : this.measure.getWidth();

        // Content is resolved only here, so setText later changes text but never content. isBlank,
        // isSingleChar, justify and the renderer all keep using the resolved value.
        this.content = this.formatting.resolve();

        // Null or empty content gets a renderer built from the context's default style instead of
        // from this portion.
        this.renderer = com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(this.content) ? new PortionRenderInfo(1, getParent().getContext().getDefaultStyle()) : new PortionRenderInfo(this, paragraphStart, formattingLength);
    }

    @Override
    public String toString() {
        com.aspose.slides.internal.encoding.MutableString s = new com.aspose.slides.internal.encoding.MutableString();

        // This text is for diagnostics only. ", first" and ", last" are appended when the italic
        // and bold overrides, respectively, hold true.
        s.appendFormat("Text: {0}, CurPos: {1}, Rect: {2}", content, curPos, measure.copy());
        if (com.aspose.slides.ms.System.Nullable.valueNotEquals(runInfo.getItalicOverride(), null)) {
            if (com.aspose.slides.ms.System.Nullable.valueEquals(runInfo.getItalicOverride(), new com.aspose.slides.ms.System.Nullable<>(Boolean.valueOf(true)))) {
                s.appendString(", first");
            }
        }
        if (com.aspose.slides.ms.System.Nullable.valueNotEquals(runInfo.getBoldOverride(), null)) {
            if (com.aspose.slides.ms.System.Nullable.valueEquals(runInfo.getBoldOverride(), new com.aspose.slides.ms.System.Nullable<>(Boolean.valueOf(true)))) {
                s.appendString(", last");
            }
        }

        return s.toString();
    }

    public final TextRun getParent() {
        return parent;
    }

    public final com.aspose.slides.internal.drawing2.FloatRectangle getMeasure() {
        return measure;
    }

    public final PortionProperties getRunInfo() {
        return runInfo;
    }

    public final BaseRenderer getFontMetrics() {
        return fontMetrics;
    }

    public final Hyperlink getHyperlink() {
        return hyperlink;
    }

    public final ValidatedString getFormatting() {
        return formatting;
    }

    public final Point2 getSlots() {
        return leftPoints;
    }

    public final Point2 getBindings() {
        return rightPoints;
    }

    public final TextRunStyle getStyle() {
        return style;
    }

    public final boolean isLeading() {
        return isLeading;
    }

    public final boolean isTrailing() {
        return isTrailing;
    }

    public final boolean isWrapped() {
        return isWrapped;
    }

    public final Point2 getPending() {
        return outlinePoints;
    }

    public final LayoutCell getContainer() {
        return container;
    }

    public final ShapeFillParams getGlyphs() {
        return glyphs;
    }

    public final byte getFlags() {
        return flags;
    }

    public final PortionWrapInfo getParagraph() {
        return paragraph;
    }

    public final ILineFormatEffectiveData getLineFormat() {
        return lineFormat;
    }

    public final com.aspose.slides.internal.drawing2.PointD getPosition() {
        return position;
    }

    public final IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

    public final SlideRenderState getFrame() {
        return frame;
    }

    public final byte getAnchor() {
        return anchor;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final float getCurPos() {
        return curPos;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final Point2 getInnerItems() {
        return innerItems;
    }

    public final byte getRendererId() {
        return rendererId;
    }

    public final float getAscent() {
        return ascent;
    }

    public final String getContent() {
        return content;
    }

    public final PortionRenderInfo getRendererHolder() {
        return renderer;
    }

    public final void applyLayout(com.aspose.slides.internal.drawing2.PointD point) {
        // Only the rectangle's location moves; its size, curPos and position are left as they
        // were.
        measure.setLocation(point.toPointF());
    }

    public final void setCurPos(float value) {
        curPos = value;
    }

    public final void setWidth(float value) {
        width = value;
    }

    public final boolean isBlank() {
        // True when content is empty or only whitespace after trimming.
        return com.aspose.slides.ms.System.StringHelper.equals(com.aspose.slides.ms.System.StringHelper.trim(content),
                com.aspose.slides.ms.System.StringHelper.Empty);
    }

    public final boolean isSingleChar() {
        return (content != null && content.length() == 1 && com.aspose.slides.internal.text.CharUtil.isSpecialChar(content.charAt(0)));
    }

    /**
     * Scales only horizontally. With a multiplier of 0.5, curPos 40, width 30 and X 100 become 20,
     * 15 and 50, while Y and height stay the same.
     */
    public final void scale(float multiplier) {
        curPos *= multiplier;

        measure.setWidth(measure.getWidth() * multiplier);
        measure.setLocation(
                new com.aspose.slides.internal.drawing2.PointD(
                        measure.getLocation().getX() * multiplier,
                        measure.getLocation().getY()));
    }

    /**
     * Shared by all portions and created on first measurement. It holds up to 1024 entries keyed
     * by the run properties paired with a one-character string.
     */
    private static com.aspose.slides.internal.cache.LruCache<KeyValuePair<PortionProperties, String>, Float> measureCache;

    public static void clearMeasureCache() {
        // Does nothing if no measurement has created the cache yet.
        if (measureCache != null)
            measureCache.clear();
    }

    public final void justify() {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(getContent()))
            return;

        int charCount = getContent().length();
        float[] newCurPos = new float[charCount];
        float[] charLengths = measureCharWidths();
        float[] widthSum = {0};
        for (int i = 0; i < charLengths.length; i++)

            widthSum[0] += charLengths[i];

        float excessWidth = measure.getWidth() - widthSum[0];
        // delta works out to the excess divided by charCount - 1, so the gaps between characters
        // absorb all of it. For example, width 100 and five characters totalling 80 give an excess
        // of 20; then 20 / 4 = 5 and (20 + 5) / 5 = 5 per gap.
        float delta = (excessWidth + excessWidth / (charCount - 1)) / charCount;
        float posX = curPos;

        // Each entry is a character's start X. It begins at curPos and advances by the previous
        // character's width plus delta, so the last character ends at curPos plus the measured
        // width.
        for (int i = 0; i < newCurPos.length; i++) {
            newCurPos[i] = posX;
            posX += delta + charLengths[i];
        }

        // What gets stored through setGlyphWidths is the array of start positions, not the
        // character widths.
        runInfo.setGlyphWidths(newCurPos);
    }

    private float[] measureCharWidths() {
        // Callers must rule out empty content first, as justify does.
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(getContent())) {
            throw new InvalidOperationException("It's not allowed to call GetCharLengths for an empty string");
        }

        if (measureCache == null)
            measureCache = new com.aspose.slides.internal.cache.LruCache<KeyValuePair<PortionProperties, String>, Float>(KeyValuePair.class, Float.class, 1024, new KeyValuePairComparer());

        int charCount = getContent().length();
        float[] charLengths = new float[charCount];

        for (int i = 0; i < charCount; i++) {
            char currentChar = getContent().charAt(i);
            KeyValuePair<PortionProperties, String> key = new KeyValuePair<PortionProperties, String>(runInfo, com.aspose.slides.ms.System.CharClass.charToString(currentChar));
            Float[] currWidthContainer = {0.0f};
            // A hit uses the cached width. A miss measures the single character with fontMetrics
            // and the run properties, then stores the result, so each character is measured once
            // per run properties while it stays cached.
            boolean has = measureCache.tryGet(key.Clone(), currWidthContainer);
            float currWidth = currWidthContainer[0];
            if (has) {
                charLengths[i] = currWidth;
            } else {
                currWidth = fontMetrics.measureString(com.aspose.slides.ms.System.CharClass.charToString(currentChar), runInfo).getWidth();
                charLengths[i] = currWidth;

                measureCache.put(key.Clone(), currWidth);

                if (measureCache.size() == 1024) {
                }
            }

        }

        return charLengths;
    }
}
