package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.util.Iterator;

/**
 * Line layout of a text frame: the paragraphs are broken into lines at word boundaries within the
 * layout width (when the frame wraps), the lines get the paragraph line spacing, space before and
 * after, indents and alignment, and the whole text is anchored vertically in the layout height.
 * Coordinates are points relative to the top left corner of the text rectangle (inside the
 * margins). The font scale and line spacing reduction of normal autofit apply to every line.
 */
final class TextLayout3 {
    /** Shape version the layout was built for; TextFrame compares it to reuse the layout. */
    long shapeVersion;

    /** Layout key of the rendered slide the layout was built for (0 without a render slide). */
    int layoutKey;

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final TextFrame frame;
    private final IBaseSlide slide;
    /** The slide being drawn, whose number a slide-number field shows; null without one. */
    private final Slide renderSlide;
    private final float layoutWidth;
    private final float layoutHeight;
    private float fontScale = 1.0F;
    private float spacingReduction = 0.0F;
    private Line[] lines = new Line[0];
    private float textHeight;
    private float totalHeight;
    private float contentWidth;
    private float offsetX;
    private float offsetY;
    /** The height the text is anchored in: the layout height, or the one moveBy gives (a table cell's). */
    private float anchorHeight;
    private boolean wrapped;

    TextLayout3(TextFrame frame, float width, float height, IBaseSlide slide, SlideRenderState renderState) {
        this.frame = frame;
        this.slide = slide;
        this.layoutWidth = width;
        this.layoutHeight = height;
        this.renderSlide = renderState != null ? TypeCasts.cast(renderState.getSlide(), Slide.class) : null;
        this.layoutKey = renderSlide == null ? 0 : renderSlide.getLayoutKey();
        // A stored normal autofit (scale and spacing reduction) is applied by the layout.
        byte autofit = frame.frameFormat.getAutofitType();
        if (autofit == -1) autofit = frame.frameFormat.getEffectiveData().getAutofitType();
        if (autofit == 1) {
            float scale = frame.frameFormat.getFitFontScale();
            float reduction = frame.frameFormat.getFitSpacingReduction();
            fontScale = Float.isNaN(scale) || scale <= 0 ? 1.0F : scale;
            spacingReduction = Float.isNaN(reduction) ? 0.0F : reduction;
        }
        layout();
    }

    /** Lays the text out again with the font sizes multiplied by scale and the spacing reduced. */
    final void applyFontScale(float scale, float reduction) {
        fontScale = scale;
        spacingReduction = reduction;
        layout();
    }

    /** Lays the text out again at the current font scale with another line spacing reduction. */
    final void layoutWithSpacing(float height, float reduction) {
        spacingReduction = reduction;
        layout();
        anchor(height);
    }

    final Line[] getLines() {
        return lines;
    }

    /** Height from the top of the first line to the bottom of the last one. */
    final float getTextHeight() {
        return textHeight;
    }

    /** Text height plus the space after the last paragraph. */
    final float getTotalHeight() {
        return totalHeight;
    }

    /** True when the text is higher than the layout height. */
    final boolean hasOverflow() {
        return textHeight > layoutHeight;
    }

    /** True when a line was broken because the next word did not fit the width. */
    final boolean isWrapped() {
        return wrapped;
    }

    /** True when the frame does not wrap, so its width is that of the widest line. */
    final boolean usesContentWidth() {
        return !isWrapping();
    }

    final float getContentWidth() {
        return contentWidth;
    }

    final float getLayoutWidth() {
        return layoutWidth;
    }

    final float getLeft() {
        float left = layoutWidth;
        for (Line line : lines) {
            left = Math.min(left, line.x);
        }
        return offsetX + (lines.length == 0 ? 0.0F : left);
    }

    final float getTop() {
        return offsetY;
    }

    final float getWidth() {
        return contentWidth;
    }

    final float getHeight() {
        return textHeight;
    }

    /**
     * Anchors the text again in the given height (a table cell gives the height of its text area)
     * and moves it dx to the right.
     */
    final void moveBy(float height, float dx) {
        anchor(height);
        offsetX += dx;
    }

    /** Bounds of every line, in line order. */
    final FloatRectangle[] getLineBounds() {
        FloatRectangle[] result = new FloatRectangle[lines.length];
        for (int i = 0; i < lines.length; i++) {
            result[i] = lines[i].getBounds(offsetX, offsetY);
        }
        return result;
    }

    /**
     * The text cut to the lines that fit in the height from the top of the first line (at least
     * one line), each line ending where the layout broke it and paragraphs and line breaks kept
     * as new lines. When lines are left out, the last kept line ends in "..." within the width;
     * with cutWideLines a kept line wider than the width is cut to it the same way.
     */
    final String getFittedText(float width, float height, boolean cutWideLines) {
        if (lines.length == 0) return "";
        float top = lines[0].y;
        int count = 0;
        while (count < lines.length
                && (count == 0 || lines[count].y + lines[count].ascent + lines[count].descent - top <= height)) {
            count++;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            Line line = lines[i];
            String lineText = line.getText();
            boolean last = i == count - 1;
            boolean truncated = last && count < lines.length;
            if (truncated || (cutWideLines && line.visibleWidth() > width)) {
                lineText = cutToWidth(line, lineText, width);
            }
            text.append(lineText);
            if (!last && (line.hardBreak || lines[i + 1].paragraph != line.paragraph)) {
                text.append('\n');
            }
        }
        return text.toString();
    }

    /** The line's text shortened from its end until it fits the width with "..." after it. */
    private static String cutToWidth(Line line, String lineText, float width) {
        Style style = line.runs.size() > 0 ? line.runs.get_Item(0).style : line.emptyStyle;
        String trimmed = lineText.replaceAll("\\s+$", "");
        if (style == null) return trimmed + "...";
        int end = trimmed.length();
        while (end > 0 && style.measure(trimmed.substring(0, end) + "...") > width) {
            end--;
        }
        return trimmed.substring(0, end) + "...";
    }

    /** Bounds of the lines of one paragraph (an empty rectangle when it has no line). */
    final FloatRectangle highlightMatches(Paragraph paragraph) {
        FloatRectangle result = null;
        for (Line line : lines) {
            if (line.paragraph != paragraph) continue;
            FloatRectangle bounds = line.getBounds(offsetX, offsetY);
            result = result == null ? bounds : FloatRectangle.union(result, bounds);
        }
        return result == null ? new FloatRectangle() : result;
    }

    /**
     * Converts a spacing value to points. Negative values are points; positive values are percent:
     * of the line height (fontHeight * 1.2) for kind 0 (space before and after), of fontHeight
     * itself for kind 1 (line spacing). The reduction lowers percent values, e.g. 0.2 turns 100%
     * into 80%.
     */
    static float toLineSpacing(float value, float reduction, float fontHeight, int kind) {
        if (Float.isNaN(value)) return 0.0F;
        if (value < 0) return -value;
        float base = kind == 0 ? fontHeight * 1.2F : fontHeight;
        return value / 100.0F * base * (1.0F - reduction);
    }

    final void render(BaseRenderer renderer, SlideRenderState renderState) {
        Presentation presentation = TypeCasts.cast(frame.getPresentation(), Presentation.class);
        if (presentation == null) return;
        for (Line line : lines) {
            int last = line.runs.size() - 1;
            if (line.bullet != null) {
                drawRun(renderer, presentation, renderState, line, line.bullet, true, last < 0);
            }
            for (int i = 0; i <= last; i++) {
                drawRun(renderer, presentation, renderState, line, line.runs.get_Item(i), i == 0 && line.bullet == null, i == last);
            }
        }
    }

    /**
     * Draws one run. The first and last runs of a line are marked in the portion properties (their
     * italic and bold override slots), so writers that place text line by line know where it starts and ends.
     * A portion's run also takes the outline, fill and effects of the portion, in the frame of the text area.
     */
    private void drawRun(BaseRenderer renderer, Presentation presentation, SlideRenderState renderState, Line line, Run run,
            boolean lineStart, boolean lineEnd) {
        String text = run.text;
        if (text.trim().length() == 0 && !run.style.underline) return;
        PortionProperties props = run.portion == null ? new PortionProperties(presentation, 72.0F)
                : new PortionProperties(new TextRun(run.portion, text), run.style.fontName, (byte) 0, (byte) 0, null,
                presentation.getLoadOptions().getDefaultRegularFont(), run.style.size,
                new ShapeFrame(0f, 0f, layoutWidth, anchorHeight, NullableBool.False, NullableBool.False, 0f),
                (BaseSlide) slide, renderState, (byte) 0);
        props.setFontName(run.style.fontName);
        props.setFontSize(run.style.size);
        props.setBold(run.style.bold);
        props.setItalic(run.style.italic);
        props.setUnderline(run.style.underline);
        props.setStrikethroughType(run.style.strike);
        // A portion's fill of a type above solid (gradient, pattern, picture) is drawn as the renderers take it.
        if (run.portion == null || props.getFillData().getFillType() <= 1) props.setFillData(new ShapeFillParams(run.style.color));
        // The layout places the text without the portion's character spacing, raise and caps.
        props.setCharSpacing(0.0F);
        props.setEscapement((short) 0);
        props.setCapType((byte) 0);
        props.setItalicOverride(new Nullable<Boolean>(lineStart));
        props.setBoldOverride(new Nullable<Boolean>(lineEnd));
        // The renderers draw the text with its baseline at the box's y: the line's baseline.
        FloatRectangle box = new FloatRectangle(offsetX + line.x + run.x,
                offsetY + line.y + line.ascent,
                run.width, run.style.ascent + run.style.descent);
        if (run.link != null) renderer.applyHyperlink(run.link);
        renderer.drawString(text, box, props);
        // beginGroup closes the text link that applyHyperlink opened (endHyperlink opens a shape link group).
        if (run.link != null) renderer.beginGroup();
    }

    private boolean isWrapping() {
        byte wrap = frame.frameFormat.getWrapText();
        return wrap != -1 ? wrap != 0 : frame.frameFormat.getEffectiveData().getWrapText();
    }

    private void anchor(float height) {
        anchorHeight = height;
        byte anchoring = frame.frameFormat.getAnchoringType();
        if (anchoring == -1) anchoring = frame.frameFormat.getEffectiveData().getAnchoringType();
        switch (anchoring) {
            case 1:
                offsetY = (height - textHeight) / 2.0F;
                break;
            case 2:
                offsetY = height - textHeight;
                break;
            default:
                offsetY = 0.0F;
                break;
        }
    }

    private void layout() {
        List<Line> result = new List<Line>();
        wrapped = false;
        IParagraphFormat[] levels = frame.getParagraphFormats();
        IThemeEffectiveData theme = slide instanceof BaseSlide ? ((BaseSlide) slide).createThemeEffective() : null;
        boolean wrap = isWrapping();
        // Columns share the width; the lines flow into the next column below the layout height.
        int columns = Math.max(1, frame.frameFormat.getColumnCount());
        double columnGap = frame.frameFormat.getColumnSpacing();
        float gap = Double.isNaN(columnGap) ? 0.0F : (float) columnGap;
        float columnWidth = columns > 1 ? (layoutWidth - (columns - 1) * gap) / columns : layoutWidth;
        float y = 0.0F;
        float lastSpaceAfter = 0.0F;
        float maxWidth = 0.0F;
        int paragraphIndex = 0;
        int[] numbers = new int[9];
        Iterator iterator = frame.getParagraphs().iterator();
        while (iterator.hasNext()) {
            Paragraph paragraph = (Paragraph) iterator.next();
            ParagraphFormatImpl own = paragraph.getFormat();
            int depth = Math.max(0, Math.min(8, own.getDepthRaw()));
            IParagraphFormat level = levels != null ? levels[depth] : null;
            float marginLeft = pick(own.getMarginLeft(), level == null ? Float.NaN : level.getMarginLeft(), 0.0F);
            float marginRight = pick(own.getMarginRight(), level == null ? Float.NaN : level.getMarginRight(), 0.0F);
            float indent = pick(own.getIndent(), level == null ? Float.NaN : level.getIndent(), 0.0F);
            float spaceWithin = pick(own.getSpaceWithin(), level == null ? Float.NaN : level.getSpaceWithin(), 100.0F);
            float spaceBefore = pick(own.getSpaceBefore(), level == null ? Float.NaN : level.getSpaceBefore(), 0.0F);
            float spaceAfter = pick(own.getSpaceAfter(), level == null ? Float.NaN : level.getSpaceAfter(), 0.0F);
            int alignment = own.getAlignment() != -1 ? own.getAlignment()
                    : level != null && level.getAlignment() != -1 ? level.getAlignment() : 0;
            float tabSize = pick(own.getDefaultTabSize(), level == null ? Float.NaN : level.getDefaultTabSize(), 72.0F);
            ITabCollection tabs = own.getTabs().size() > 0 || level == null ? own.getTabs() : level.getTabs();

            // Atoms: pieces of one style that end at a space or a style change.
            List<Run> atoms = new List<Run>();
            Iterator portions = paragraph.getPortions().iterator();
            Style firstStyle = null;
            while (portions.hasNext()) {
                Portion portion = (Portion) portions.next();
                Style style = resolveStyle(portion.getPortionFormat(), own, level, theme);
                if (firstStyle == null) firstStyle = style;
                IHyperlink link = portion.getPortionFormat().getHyperlinkClick();
                // A slide-number field shows the number of the slide being drawn.
                boolean slideNumberField = portion.getField() != null && "slidenum".equals(portion.getField().getFieldType());
                // Characters the style's font lacks are set in the fallback font drawn for them.
                String text = slideNumberField && renderSlide != null ? Integer.toString(renderSlide.getSlideNumber()) : portion.getText();
                for (int start = 0, end; text != null && start < text.length(); start = end) {
                    Style piece = fallbackStyle(style, text.charAt(start));
                    for (end = start + 1; end < text.length() && fallbackStyle(style, text.charAt(end)) == piece; end++) { }
                    split(text.substring(start, end), piece, link, portion, atoms);
                }
            }
            if (firstStyle == null) {
                firstStyle = resolveStyle(paragraph.getEndParagraphPortionFormat(), own, level, theme);
            }

            // Bullet of the paragraph
            Run bullet = null;
            IBulletFormat bulletFormat = own.getBullet().getType() != -1 || level == null ? own.getBullet() : level.getBullet();
            byte bulletType = bulletFormat.getType();
            if (bulletType == 2) {
                short start = bulletFormat.getNumberedBulletStartWith();
                numbers[depth] = numbers[depth] == 0 ? Math.max(1, start) : numbers[depth] + 1;
            } else {
                numbers[depth] = 0;
            }
            for (int d = depth + 1; d < numbers.length; d++) numbers[d] = 0;
            if (atoms.size() > 0 && (bulletType == 1 || bulletType == 2)) {
                // A symbol bullet without its own character takes the level's character.
                IBulletFormat charFormat = ((ParagraphBulletFormat) bulletFormat).hasBulletChar() || level == null ? bulletFormat : level.getBullet();
                String bulletText = bulletType == 1 ? String.valueOf(charFormat.getChar()) : numbers[depth] + ".";
                bullet = new Run(bulletText, firstStyle, null, null);
            }

            float firstX = marginLeft + indent;
            if (bullet != null) {
                bullet.x = 0.0F;
                float textStart = indent < 0 ? marginLeft : firstX + bullet.width;
                firstX = Math.max(textStart, firstX + bullet.width);
            }

            if (paragraphIndex > 0) {
                y += lastSpaceAfter + toLineSpacing(spaceBefore, 0.0F, firstStyle.size, 0);
            }

            float limit = wrap ? columnWidth - marginRight : Float.MAX_VALUE;
            List<Line> paragraphLines = new List<Line>();
            Line line = new Line(paragraph, firstX, bullet, marginLeft + indent);
            paragraphLines.addItem(line);
            int i = 0;
            while (i < atoms.size()) {
                Run atom = atoms.get_Item(i);
                if (atom.text.equals("\u000b") || atom.text.equals("\n")) {
                    if (line.runs.size() == 0) line.emptyStyle = atom.style;
                    line.hardBreak = true;
                    line = new Line(paragraph, marginLeft, null, 0.0F);
                    paragraphLines.addItem(line);
                    i++;
                    continue;
                }
                // A word is the atoms up to the first one ending in white space.
                int end = measureWord(atoms, i, line.x + line.width, tabs, tabSize);
                float wordWidth = wordWidth(atoms, i, end);
                if (line.runs.size() > 0 && line.x + line.width + wordWidth > limit) {
                    wrapped = true;
                    line = new Line(paragraph, marginLeft, null, 0.0F);
                    paragraphLines.addItem(line);
                    measureWord(atoms, i, line.x, tabs, tabSize);
                    wordWidth = wordWidth(atoms, i, end);
                }
                if (line.runs.size() == 0 && line.x + wordWidth > limit) {
                    // A word wider than the line is broken between characters.
                    wrapped = true;
                    for (int k = i; k < end; k++) {
                        Run a = atoms.get_Item(k);
                        int start = 0;
                        for (int c = 1; c <= a.text.length(); c++) {
                            String piece = a.text.substring(start, c);
                            float w = a.style.measure(piece);
                            if (line.runs.size() > 0 && c - start == 1 && line.x + line.width + w > limit) {
                                line = new Line(paragraph, marginLeft, null, 0.0F);
                                paragraphLines.addItem(line);
                            }
                            if (line.x + line.width + w > limit && c - start > 1) {
                                line.add(new Run(a.text.substring(start, c - 1), a.style, a.link, a.portion));
                                line = new Line(paragraph, marginLeft, null, 0.0F);
                                paragraphLines.addItem(line);
                                start = c - 1;
                            }
                        }
                        if (start < a.text.length()) {
                            line.add(new Run(a.text.substring(start), a.style, a.link, a.portion));
                        }
                    }
                } else {
                    for (int k = i; k < end; k++) {
                        line.add(atoms.get_Item(k));
                    }
                }
                i = end;
            }

            for (int l = 0; l < paragraphLines.size(); l++) {
                Line current = paragraphLines.get_Item(l);
                current.measure(firstStyle);
                float natural = current.ascent + current.descent;
                float height = spaceWithin < 0 ? -spaceWithin
                        : natural * spaceWithin / 100.0F * (1.0F - spacingReduction);
                // The extra height of the spacing goes above the text; a reduced spacing lets the
                // next line come up over the bottom of this one.
                current.y = y + Math.max(0.0F, height - natural);
                current.top = y;
                y += height;
                float available = columnWidth - marginRight - current.x;
                float free = available - current.visibleWidth();
                boolean lastOfParagraph = l == paragraphLines.size() - 1;
                if (alignment == 1) {
                    current.x += free / 2.0F;
                } else if (alignment == 2) {
                    current.x += free;
                } else if ((alignment == 3 && !lastOfParagraph && !current.hardBreak) || alignment == 5) {
                    current.justify(free);
                }
                maxWidth = Math.max(maxWidth, current.x + current.visibleWidth());
                result.addItem(current);
            }
            lastSpaceAfter = toLineSpacing(spaceAfter, 0.0F, firstStyle.size, 0);
            paragraphIndex++;
        }
        lines = result.toArray(new Line[0]);
        textHeight = y;
        totalHeight = y + lastSpaceAfter;
        contentWidth = maxWidth;
        if (columns > 1 && lines.length > 0) {
            int column = 0;
            float shift = 0.0F;
            float bottom = 0.0F;
            for (int l = 0; l < lines.length; l++) {
                Line current = lines[l];
                float lineBottom = current.y + current.ascent + current.descent;
                if (column < columns - 1 && l > 0 && current.top > shift && lineBottom - shift > layoutHeight) {
                    column++;
                    shift = current.top;
                }
                current.y -= shift;
                current.x += column * (columnWidth + gap);
                bottom = Math.max(bottom, lineBottom - shift);
            }
            textHeight = bottom;
            totalHeight = bottom;
            contentWidth = column * (columnWidth + gap) + maxWidth;
        }
        anchor(layoutHeight);
    }

    /**
     * Finds the end of the word starting at atom start and gives its tabs their widths for a word
     * starting at x: a tab reaches the next tab stop of the paragraph after the position, or the
     * next multiple of the default tab size.
     */
    private static int measureWord(List<Run> atoms, int start, float x, ITabCollection tabs, float tabSize) {
        int end = start;
        float position = x;
        while (end < atoms.size()) {
            Run a = atoms.get_Item(end);
            if (a.text.equals("\u000b") || a.text.equals("\n")) break;
            if (a.text.equals("\t")) a.width = nextTabStop(position, tabs, tabSize) - position;
            position += a.width;
            end++;
            if (a.endsWithSpace()) break;
        }
        return end;
    }

    /** Width of the atoms start to end, without the white space that ends the last one. */
    private static float wordWidth(List<Run> atoms, int start, int end) {
        float width = 0.0F;
        for (int k = start; k < end; k++) width += atoms.get_Item(k).width;
        if (end > start && atoms.get_Item(end - 1).endsWithSpace()) width -= atoms.get_Item(end - 1).trailingSpaceWidth();
        return width;
    }

    private static float nextTabStop(float position, ITabCollection tabs, float tabSize) {
        for (int k = 0; k < tabs.size(); k++) {
            float stop = (float) tabs.get_Item(k).getPosition();
            if (stop > position + 0.01F) return stop;
        }
        if (tabSize <= 0) tabSize = 72.0F;
        return (float) (Math.floor(position / tabSize + 0.01F) + 1) * tabSize;
    }

    private static float pick(float own, float inherited, float fallback) {
        if (!Float.isNaN(own)) return own;
        if (!Float.isNaN(inherited)) return inherited;
        return fallback;
    }

    private static void split(String text, Style style, IHyperlink link, Portion portion, List<Run> atoms) {
        if (text == null) return;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u000b' || c == '\n' || c == '\r' || c == '\t') {
                if (i > start) atoms.addItem(new Run(text.substring(start, i), style, link, portion));
                if (c != '\r') atoms.addItem(new Run(String.valueOf(c), style, link, portion));
                start = i + 1;
            } else if (Character.isWhitespace(c) && (i + 1 == text.length() || !Character.isWhitespace(text.charAt(i + 1)))) {
                atoms.addItem(new Run(text.substring(start, i + 1), style, link, portion));
                start = i + 1;
            }
        }
        if (start < text.length()) atoms.addItem(new Run(text.substring(start), style, link, portion));
    }

    /** The portion values over the paragraph level's default portion values, at the font scale. */
    /** Unset values come from the paragraph's own default portion format, then from its level's. */
    private Style resolveStyle(IPortionFormat format, IParagraphFormat own, IParagraphFormat level, IThemeEffectiveData theme) {
        IPortionFormat inherited = level != null ? level.getDefaultPortionFormat() : null;
        IPortionFormat defaults = own.getDefaultPortionFormat();
        float size = format != null ? format.getFontHeight() : Float.NaN;
        if (Float.isNaN(size)) size = defaults.getFontHeight();
        if (Float.isNaN(size) && inherited != null) size = inherited.getFontHeight();
        if (Float.isNaN(size) || size <= 0) size = 18.0F;
        IFontData font = format != null ? format.getLatinFont() : null;
        if (font == null) font = defaults.getLatinFont();
        if (font == null && inherited != null) font = inherited.getLatinFont();
        String name = font != null ? font.getFontName(theme) : null;
        if (name == null || name.length() == 0 || name.startsWith("+")) name = "Arial";
        byte bold = format != null ? format.getFontBold() : -1;
        if (bold == -1) bold = defaults.getFontBold();
        if (bold == -1 && inherited != null) bold = inherited.getFontBold();
        byte italic = format != null ? format.getFontItalic() : -1;
        if (italic == -1) italic = defaults.getFontItalic();
        if (italic == -1 && inherited != null) italic = inherited.getFontItalic();
        byte underline = format != null ? format.getFontUnderline() : -1;
        if (underline == -1) underline = defaults.getFontUnderline();
        if (underline == -1 && inherited != null) underline = inherited.getFontUnderline();
        byte strike = format != null ? format.getStrikethroughType() : -1;
        if (strike == -1) strike = defaults.getStrikethroughType();
        if (strike == -1 && inherited != null) strike = inherited.getStrikethroughType();
        ArgbColor color = resolveColor(format);
        if (color == null) color = resolveColor(defaults);
        if (color == null) color = resolveColor(inherited);
        if (color == null && frame.cachedColor != null) color = frame.cachedColor.toArgb();
        if (color == null) color = ArgbColor.black;
        // A font that is not found is replaced by the default font of the load options.
        FontResolver resolver = new FontResolver(null, 0, new FontData(name), new Nullable<Integer>(), false);
        PortionProperties properties = properties(name, bold == 1, italic == 1);
        if (properties != null && !properties.getFont().isScalable() && properties.getDefaultFontName() != null)
            resolver.setSubstituteFont(new FontData(properties.getDefaultFontName()));
        name = resolver.resolveFont().getFontName();
        return new Style(name, size * fontScale, bold == 1, italic == 1, underline > 0, strike > 0 ? strike : 0, color,
                drawnFont(name, bold == 1, italic == 1));
    }

    /** The portion properties a text of the font and style is drawn with (see drawRun); null without a presentation. */
    private PortionProperties properties(String name, boolean bold, boolean italic) {
        Presentation presentation = TypeCasts.cast(frame.getPresentation(), Presentation.class);
        if (presentation == null) return null;
        PortionProperties props = new PortionProperties(presentation, 72.0F);
        props.setFontName(name);
        props.setBold(bold);
        props.setItalic(italic);
        return props;
    }

    /** The font text of the name and style is drawn in: the presentation's font, else the JDK's. */
    private Font drawnFont(String name, boolean bold, boolean italic) {
        PortionProperties props = properties(name, bold, italic);
        return props != null ? props.getFont().getFontFile().getFont()
                : new Font(com.aspose.slides.internal.fonts3.FontSubstitution.getSubstitute(name), (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 1);
    }

    /**
     * The style a character is drawn in: when the style's font lacks it, the style in the first
     * font of the fallback rules (the user's, then the default ones) that has it.
     */
    private Style fallbackStyle(Style style, char c) {
        if (style.font.canDisplay(c) || Character.isWhitespace(c)) return style;
        PortionProperties props = properties(style.fontName, style.bold, style.italic);
        if (props == null) return style;
        for (String name : ((Presentation) frame.getPresentation()).getFontsManager().getFallbackFontNames(c, props, (byte) 0, new byte[10])) {
            Font font = drawnFont(name, style.bold, style.italic);
            if (font.canDisplay(c)) {
                FontResolver resolver = new FontResolver(null, 0, new FontData(style.fontName), new Nullable<Integer>(), false);
                resolver.setFallbackFont(new FontData(name));
                return style.derive(resolver.resolveFont().getFontName(), font);
            }
        }
        return style;
    }

    private ArgbColor resolveColor(IPortionFormat format) {
        if (format == null || format.getFillFormat() == null || format.getFillFormat().getFillType() != 1) return null;
        ColorFormatImpl color = TypeCasts.cast(format.getFillFormat().getSolidFillColor(), ColorFormatImpl.class);
        if (color == null) return null;
        // An unset colour (-1) is drawn as the value it is given: NaN channels, which getRgbValue makes opaque black.
        if (color.getColorType() == -1) return color.getRgbValue();
        // The style colour (scheme 12) stands for the frame's style text colour, e.g. a table cell's.
        FloatColor value = color.resolveAndStore(slide, frame.cachedColor);
        return value == null ? null : value.toArgb();
    }

    /** Font values of a piece of text, measured with the JDK font of the same name and style. */
    private static final class Style {
        final String fontName;
        final float size;
        final boolean bold;
        final boolean italic;
        final boolean underline;
        final byte strike;
        final ArgbColor color;
        final Font font;
        final float ascent;
        final float descent;

        /** Styles of this one in other fonts, by font name (see fallbackStyle). */
        private final java.util.Map<String, Style> derived = new java.util.HashMap<String, Style>();

        Style(String fontName, float size, boolean bold, boolean italic, boolean underline, byte strike, ArgbColor color, Font base) {
            this.fontName = fontName;
            this.size = size;
            this.bold = bold;
            this.italic = italic;
            this.underline = underline;
            this.strike = strike;
            this.color = color;
            // Measured in the font the text is drawn with.
            this.font = base.deriveFont(size);
            LineMetrics metrics = font.getLineMetrics("Xg", FRC);
            this.ascent = metrics.getAscent() + metrics.getLeading();
            this.descent = metrics.getDescent();
        }

        /** This style in another font; the same object for the same font name. */
        final Style derive(String name, Font base) {
            Style style = derived.get(name);
            if (style == null) {
                style = new Style(name, size, bold, italic, underline, strike, color, base);
                derived.put(name, style);
            }
            return style;
        }

        final float measure(String text) {
            return text.length() == 0 ? 0.0F : (float) font.getStringBounds(text, FRC).getWidth();
        }
    }

    /** A piece of text of one style placed on a line; x is relative to the line start. */
    private static final class Run {
        final String text;
        final Style style;
        final IHyperlink link;
        /** The portion the text comes from; null for a bullet. */
        final Portion portion;
        /** Measured width; a tab gets the distance to its tab stop when it is placed. */
        float width;
        float x;

        Run(String text, Style style, IHyperlink link, Portion portion) {
            this.text = text;
            this.style = style;
            this.link = link;
            this.portion = portion;
            this.width = style.measure(text);
        }

        final boolean endsWithSpace() {
            return text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1));
        }

        final float trailingSpaceWidth() {
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
            return width - style.measure(text.substring(0, end));
        }
    }

    /** One line of a paragraph. */
    static final class Line {
        final Paragraph paragraph;
        final List<Run> runs = new List<Run>();
        final Run bullet;
        Style emptyStyle;
        /** The line ends at a line break inside the paragraph. */
        boolean hardBreak;
        /** Top of the line's slot in the text flow, line spacing included. */
        float top;
        float x;
        float y;
        float width;
        float ascent;
        float descent;

        private Line(Paragraph paragraph, float x, Run bullet, float bulletX) {
            this.paragraph = paragraph;
            this.x = x;
            this.bullet = bullet;
            if (bullet != null) bullet.x = bulletX - x;
        }

        private void add(Run run) {
            run.x = width;
            width += run.width;
            runs.addItem(run);
        }

        private void measure(Style paragraphStyle) {
            Style first = emptyStyle != null ? emptyStyle : paragraphStyle;
            ascent = first.ascent;
            descent = first.descent;
            boolean any = false;
            for (int i = 0; i < runs.size(); i++) {
                Style style = runs.get_Item(i).style;
                ascent = any ? Math.max(ascent, style.ascent) : style.ascent;
                descent = any ? Math.max(descent, style.descent) : style.descent;
                any = true;
            }
            if (bullet != null) {
                ascent = Math.max(ascent, bullet.style.ascent);
                descent = Math.max(descent, bullet.style.descent);
            }
        }

        /** Width without the white space at the end of the line. */
        private float visibleWidth() {
            if (runs.size() == 0) return 0.0F;
            Run last = runs.get_Item(runs.size() - 1);
            return width - (last.endsWithSpace() ? last.trailingSpaceWidth() : 0.0F);
        }

        /** Spreads the free width over the gaps after the runs that end in white space. */
        private void justify(float free) {
            if (free <= 0) return;
            int gaps = 0;
            for (int i = 0; i < runs.size() - 1; i++) {
                if (runs.get_Item(i).endsWithSpace()) gaps++;
            }
            if (gaps == 0) return;
            float step = free / gaps;
            float shift = 0.0F;
            for (int i = 0; i < runs.size(); i++) {
                Run run = runs.get_Item(i);
                run.x += shift;
                if (i < runs.size() - 1 && run.endsWithSpace()) shift += step;
            }
            width += free;
        }

        final FloatRectangle getBounds(float dx, float dy) {
            float left = bullet != null ? Math.min(x, x + bullet.x) : x;
            float right = x + visibleWidth();
            return new FloatRectangle(dx + left, dy + y, right - left, ascent + descent);
        }

        final String getText() {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < runs.size(); i++) text.append(runs.get_Item(i).text);
            return text.toString();
        }
    }
}
