/*
 * Lays out a string into line segments for one paragraph box and answers metric and offset queries
 * about that layout. The constructor reads font metrics, builds the measurers, fills a shared
 * TextLine state and picks one of four line wrappers. It then keeps asking the wrapper to advance
 * that state, turning each advance into a segment until the box is full or the text ends. All
 * segments are built eagerly and nextLine hands them out in order; the fit check and the offset
 * helpers depend on TextLine.segmentCount, which grows by one per emitted segment.
 */
package com.aspose.slides.internal.textengine;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.fonts3.FontMetricsHelper;
import com.aspose.slides.internal.font.FontHelper;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.fontconfig.FontFlags;
import com.aspose.slides.internal.linebreak2.BreakLineWrapper;
import com.aspose.slides.internal.linebreak2.NewlineLineWrapper;
import com.aspose.slides.internal.linebreak2.SpaceLineWrapper;
import com.aspose.slides.internal.linebreak2.TabLineWrapper;
import com.aspose.slides.internal.textlayout.LayoutItem;
import com.aspose.slides.internal.linebreak2.LineWrapper;
import com.aspose.slides.internal.textlayout.TextPortion;
import com.aspose.slides.internal.textlayout2.MeasuredTextRun;
import com.aspose.slides.internal.textmetrics.*;
import com.aspose.slides.internal.textmetrics.TrackingTextMeasurer;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

import java.awt.font.FontRenderContext;
import java.awt.font.TextMeasurer;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

public final class TextLayout2
{
  private static String defaultLineSeparator;
  private static final AffineTransform verticalRotation = AffineTransform.getRotateInstance(1.5707963267948966D);
  private final boolean isVertical;
  private final float width;
  private final float height;
  private final boolean noParagraph;
  private final StringFormat paragraph;
  private final FontRenderContext fontRenderContext;
  private final String text;
  protected final ManagedFont font;
  protected final ManagedFont fallbackFont;
  protected final Canvas renderContext;
  private TextLine currentLine;
  private LineWrapper layoutStrategy;
  private com.aspose.slides.internal.textmetrics.TextMeasurer measurerFactory;
  private TextMeasurer measurer;
  private final boolean fallbackEnabled = false;
  private List<LayoutItem> lines = new ArrayList();
  private int lineIndex = 0;
  private float ascent;
  private float descent;
  private float spacing;
  private float lineGap;

  public TextLayout2(Canvas renderContext, String text, ManagedFont font, ManagedFont fallbackFont, FontRenderContext fontRenderContext, StringFormat paragraph, float width, float height, boolean isVertical)
  {
    if (font == null)
      throw new ArgumentNullException("Value of 'font' cannot be null");
    this.isVertical = isVertical;
    this.renderContext = renderContext;
    this.text = ((text != null) ? text.replaceAll("\uffff", "\ufffe") : "");
    this.font = font;
    this.fallbackFont = fallbackFont;
    this.fontRenderContext = fontRenderContext;
    this.noParagraph = (paragraph == null);
    // Whether a format was passed is kept separately, because buildLineInfo estimates tab stops
    // from space widths only when none was given.
    this.paragraph = ((paragraph != null) ? paragraph : new StringFormat());
    this.width = width;
    this.height = height;
    initLayout();
  }

  private void initLayout()
  {
    // Metrics come from the fallback font whenever one is given, even when its name matches the
    // main font.
    ManagedFont activeFont = getActiveFont();
    int style = activeFont.getStyle();
    this.ascent = FontMetricsHelper.getAscent(activeFont, style);
    this.descent = FontMetricsHelper.getDescent(activeFont, style);
    this.spacing = FontMetricsHelper.getSpacing(activeFont, style);
    this.lineGap = FontMetricsHelper.getLineGap(activeFont, style);
    // Empty text leaves both measurers unset; nextSegment returns null at once for it, so no
    // segment ever uses them.
    if (this.text.length() > 0)
      initMeasurer();
    this.currentLine = buildLineInfo();
    if (this.currentLine.hasTabs)
      this.layoutStrategy = (this.paragraph.isDisplayFormatControl() ? new SpaceLineWrapper(this, this.currentLine) : new TabLineWrapper(this, this.currentLine));
    else
      this.layoutStrategy = (this.paragraph.isDisplayFormatControl() ? new NewlineLineWrapper(this, this.currentLine) : new BreakLineWrapper(this, this.currentLine));
    LayoutItem item;
    // A null from nextSegment ends layout for good, so the list holds every segment before the
    // constructor returns.
    while ((item = nextSegment()) != null)
      this.lines.add(item);
  }

  public float getWidth()
  {
    return this.width;
  }

  public float getHeight()
  {
    return this.height;
  }

  public StringFormat getParagraph()
  {
    return this.paragraph;
  }

  public int getCursor()
  {
    return this.currentLine.endIndex;
  }

  public int getRunCount()
  {
    return this.currentLine.segmentCount;
  }

  public float getMaxLineExtent()
  {
    float max = 0.0F;
    for (LayoutItem item : this.lines)
    {
      float extent = item.getExtent();
      if (extent > max)
        max = extent;
    }
    // Adds bottom padding scaled by the widest extent; e.g. a base metric of 2, one segment and a
    // widest extent of 100 give 100 + 2*2 + 0.03*100 = 107.
    return max + getBottomOffset(max);
  }

  public float getLineAdvance()
  {
    return this.paragraph.isGenericTypographic() ? computeSingleLineAdvance() : computeMultiLineAdvance();
  }

  private boolean isFallbackNeeded()
  {
    return (this.fallbackFont != null) && (!this.font.getName().equals(this.fallbackFont.getName()));
  }

  private float computeSingleLineAdvance()
  {
    // A single line keeps the full gap for vertical, right-to-left, fallback or one specific font
    // name, and otherwise drops the spacing; e.g. lineGap 10 and spacing 2 give 8. Zero or several
    // segments advance a whole gap each.
    if (this.currentLine.segmentCount == 1)
      return (this.paragraph.isDirectionVertical()) || (this.paragraph.isDirectionRightToLeft()) || (isFallbackNeeded()) || (this.currentLine.font.getName().equals("Gulim")) ? this.lineGap : this.lineGap - this.spacing;
    return this.currentLine.segmentCount * this.lineGap;
  }

  private float computeMultiLineAdvance()
  {
    // Example: lineGap 10, spacing 2, three segments and an upright font give 1.08*10 + 2*10 + 2 =
    // 32.8.
    float advance = getPaddedHeight(this.lineGap);
    if (this.currentLine.segmentCount > 1)
      advance += (this.currentLine.segmentCount - 1) * this.lineGap + this.spacing;
    return advance;
  }

  public float measureRange(int start, int end)
  {
    return this.measurerFactory.measureRange(start, end);
  }

  public int getIndexAtPosition(int start, float position)
  {
    return this.measurerFactory.indexForWidth(start, position);
  }

  public LayoutItem nextLine()
  {
    // Each call returns the next stored segment; after the last one it returns null on every call.
    return this.lineIndex < this.lines.size() ? this.lines.get(this.lineIndex++) : null;
  }

  private LayoutItem nextSegment()
  {
    // lineAscent holds the room along the line (width, or height when vertical); a negative value
    // stops layout.
    if ((this.currentLine == null) || (this.currentLine.endIndex >= this.currentLine.text.length()) || (this.currentLine.lineAscent < 0.0F))
      return null;
    if (!canContinueLine())
      return null;
    // The next segment starts where the previous one ended; layoutStrategy.text() works on
    // currentLine, and if endIndex has not moved past startIndex afterwards, layout ends.
    this.currentLine.startIndex = this.currentLine.endIndex;
    this.layoutStrategy.text();
    if (this.currentLine.endIndex <= this.currentLine.startIndex)
      return null;
    this.currentLine.currentText = this.currentLine.text.substring(this.currentLine.startIndex, this.currentLine.endIndex);
    return buildSegment(this.currentLine);
  }

  private LayoutItem buildSegment(TextLine line)
  {
    // The offset uses the count before this segment is added, so the first segment sits at 0 and
    // the third at 2*lineGap.
    float offset = this.lineGap * line.segmentCount;
    // With no queued runs the result is null, which also ends initLayout's loop.
    if (line.pendingRuns.isEmpty())
      return null;
    LayoutItem segment;
    if (line.pendingRuns.size() == 1)
    {
      // poll removes the single run and the other branch clears the queue, so each segment starts
      // with no runs left over.
      segment = createRunSegment(line.pendingRuns.poll(), offset);
    }
    else
    {
      com.aspose.slides.internal.textlayout.TextLine multiRunLine = new com.aspose.slides.internal.textlayout.TextLine(this, line.startIndex, line.endIndex, this.currentLine.currentText);
      for (TextLine.Run run : line.pendingRuns)
        multiRunLine.addPortion(createRunSegment(run, offset), run.width);
      line.clearRuns();
      segment = multiRunLine;
    }
    line.segmentCount += 1;
    return segment;
  }

  private TextPortion createRunSegment(TextLine.Run run, float offset)
  {
    // Run indices address the whole text, not currentText.
    String runText = this.text.substring(run.startIndex, run.endIndex);
    return new TextPortion(this, new MeasuredTextRun(this.measurerFactory, this.measurer, run.startIndex, run.endIndex), this.measurerFactory, run.width, offset, run.startIndex, run.endIndex, runText);
  }

  private boolean canContinueLine()
  {
    return fitsWidth(false);
  }

  public boolean fitsWidth(boolean addLine)
  {
    float extent = getExtent();
    // A non-positive or very large extent (about 2.147e9 or more) means no limit, so every segment
    // fits.
    if ((extent <= 0.0F) || (extent >= 2.1474836E+009F))
      return true;
    // exactFit applies when no-wrap, no-font-fallback and measure-trailing-spaces are all set; it
    // counts one extra line and lets the advance equal the extent.
    int exactFit = (this.currentLine.paragraphStyle.isNoWrap()) && (this.currentLine.paragraphStyle.isNoFontFallback()) && (this.currentLine.paragraphStyle.isMeasureTrailingSpaces()) ? 1 : 0;
    int extraLines = 0;
    if (exactFit != 0)
      extraLines++;
    if (addLine)
      extraLines++;
    // The extra lines are counted only while the advance is measured.
    try
    {
      // Example: two segments, addLine true and no exactFit measure three lines' advance against
      // the extent with <, and the count returns to two even if getLineAdvance throws.
      this.currentLine.segmentCount += extraLines;
      float advance = this.currentLine.segmentCount == 0 ? 0.0F : getLineAdvance();
      return exactFit != 0 ? advance <= extent : advance < extent;
    }
    finally
    {
      this.currentLine.segmentCount -= extraLines;
    }
  }

  public float getAscent()
  {
    return this.ascent;
  }

  public float getDescent()
  {
    return this.descent;
  }

  public float getSpacing()
  {
    return this.spacing;
  }

  public float getLineGap()
  {
    return this.lineGap;
  }

  private ManagedFont getActiveFont()
  {
    return this.fallbackFont != null ? this.fallbackFont : this.font;
  }

  private TextLine buildLineInfo()
  {
    TextLine line = new TextLine();
    line.text = this.text;
    line.font = this.font;
    line.paragraphStyle = this.paragraph;
    // For vertical text the dimensions swap, so lineAscent holds the room along the line and
    // lineDescent the room across lines.
    if (this.paragraph.isDirectionVertical())
    {
      line.lineDescent = this.width;
      line.lineAscent = this.height;
    }
    else
    {
      line.lineAscent = this.width;
      line.lineDescent = this.height;
    }
    if (this.noParagraph)
    {
      line.leading = 0.0F;
      line.tabStops = FontHelper.estimateSpaceWidths(this.renderContext, this.font);
    }
    else
    {
      float[] leading = { 0.0F };
      line.tabStops = this.paragraph.getTabStops(leading);
      line.leading = leading[0];
    }
    // A tab character alone is not enough; there must be more than one stop or a single non-zero
    // stop, e.g. stops {0} leave hasTabs false.
    line.hasTabs = ((this.text.contains("\t")) && ((line.tabStops.length > 1) || ((line.tabStops.length == 1) && (line.tabStops[0] != 0.0F))));
    line.lineSeparator = defaultLineSeparator;
    line.startIndex = 0;
    line.endIndex = 0;
    return line;
  }

  private void initMeasurer()
  {
    ManagedFont activeFallback = null;
    if (isFallbackNeeded())
      activeFallback = this.fallbackFont;
    TextRunMeasurer runMeasurer = new TextRunMeasurer(this.text, this.font, activeFallback, this.fontRenderContext);
    // The AWT measurer is built only for horizontal text; vertical layouts pass null to each
    // MeasuredTextRun.
    if (!this.isVertical)
      this.measurer = runMeasurer.createMeasurer();
    if (needsFallbackFont(this.font, this.text))
      this.measurerFactory = new TrackingTextMeasurer(runMeasurer.createTrackingMeasurer());
    else
      this.measurerFactory = new com.aspose.slides.internal.textmetrics.TextRunMeasurer(this.text, this.font, activeFallback);
  }

  private boolean needsFallbackFont(ManagedFont baseFont, String value)
  {
    // Missing glyph info for either font's style forces the tracking measurer; text the base font
    // cannot show forces it only when longer than one character or when ignoreKerning or
    // forceFallback is set.
    if ((this.fallbackFont != null) && (this.fallbackFont.getFamily().getGlyphInfo(this.fallbackFont.getStyle()) == null))
      return true;
    if (baseFont.getFamily().getGlyphInfo(baseFont.getStyle()) == null)
      return true;
    boolean unsupported = !FontMetricsHelper.supportsText(baseFont, value);
    if (unsupported)
    {
      if (value.length() > 1)
        return true;
      if ((FontFlags.ignoreKerning) || (FontFlags.forceFallback))
        return true;
    }
    return false;
  }

  public float getExtent()
  {
    // The limit is the dimension along which lines stack: height for horizontal text, width for
    // vertical text.
    float extent = this.paragraph.isDirectionVertical() ? getWidth() : getHeight();
    return this.paragraph.isGenericTypographic() ? extent : extent;
  }

  public float getBaseOffset(float size)
  {
    return getBaseMetric(this.renderContext, this.paragraph, this.font);
  }

  public float getTopOffset(float size)
  {
    float scaled = getScaledSpacing(size);
    return getBaseMetric(this.renderContext, this.paragraph, this.font) + scaled;
  }

  public float getBottomOffset(float size)
  {
    float scaled = getScaledSpacing(size);
    // Bottom padding is twice the base metric plus a share of size: 0.03 with at most one segment,
    // 0.003 with more, 0 for generic typographic.
    return 2.0F * getBaseMetric(this.renderContext, this.paragraph, this.font) + scaled;
  }

  public float computeFitScale(float size)
  {
    float factor = getSpacingFactor(true);
    // Inverts the multi-line padding by solving x + 2b + 0.003x = size; e.g. size 100 and base 2
    // give 96 / 1.003, about 95.71.
    return (size - 2.0F * getBaseMetric(this.renderContext, this.paragraph, this.font)) / (1.0F + factor);
  }

  private float getScaledSpacing(float size)
  {
    return getSpacingFactor(this.currentLine.segmentCount > 1) * size;
  }

  private float getSpacingFactor(boolean multiLine)
  {
    if (this.paragraph.isGenericTypographic())
      return 0.0F;
    return multiLine ? 0.003F : 0.03F;
  }

  private static float getBaseMetric(Canvas canvas, StringFormat format, ManagedFont baseFont)
  {
    if (format.isGenericTypographic())
      return 0.0F;
    float f = 0.16666667F;
    // One sixth of the font size converted to the canvas's units; 0 for generic typographic
    // formats.
    return 0.16666667F * FontMetricsHelper.measureFontUnit(baseFont.getSize(), baseFont.getUnit(), canvas);
  }

  public float getPaddedHeight(float lineHeight)
  {
    if (getParagraph().isGenericTypographic())
      return lineHeight;
    // Height is padded by 11% for an empty layout, a single vertical or right-to-left line, an
    // italic font (after removing spacing) or zero spacing, and by 8% otherwise.
    if (this.currentLine.segmentCount == 0)
      return 1.11F * lineHeight;
    if ((this.currentLine.segmentCount == 1) && ((getParagraph().isDirectionVertical()) || (getParagraph().isDirectionRightToLeft())))
      return 1.11F * lineHeight;
    if (isItalicFont())
      return 1.11F * (lineHeight - this.spacing);
    if (this.spacing == 0.0F)
      return 1.11F * lineHeight;
    return 1.08F * lineHeight;
  }

  private boolean isItalicFont()
  {
    // Uses the active font, so a given fallback font decides this.
    return getActiveFont().getFont().deriveFont(0).getItalicAngle() != 0.0F;
  }

  public AffineTransform getTransform()
  {
    return getParagraph().isDirectionVertical() ? verticalRotation : Matrix.IDENTITY.getTransform();
  }

  public AffineTransform getAlignmentShift()
  {
    // Alignment 0 needs no shift; 1 centres by halving the free room; any other value uses the
    // full room, except vertical right-to-left text, which gets none.
    if (getParagraph().getLineAlignment() == 0)
      return null;
    float extent = getExtent();
    // An infinite extent becomes 0, which skips the room check below.
    if (FloatHelper.isPositiveInfinity(extent))
      extent = 0.0F;
    // Example: extent 100 and an advance of 32.8 leave 67.2, halved to 33.6 when centred.
    float shift = extent - computeMultiLineAdvance();
    if ((extent > 0.0F) && (shift <= 0.0F))
      return null;
    if (getParagraph().getLineAlignment() == 1)
      shift /= 2.0F;
    else if ((getParagraph().isDirectionVertical()) && (getParagraph().isDirectionRightToLeft()))
      return null;
    // Vertical text shifts along x, horizontal text along y.
    return getParagraph().isDirectionVertical() ? AffineTransform.getTranslateInstance(shift, 0.0D) : AffineTransform.getTranslateInstance(0.0D, shift);
  }

  static
  {
    String separator = StringHelper.EmptyString;
    // Uses "\n" when the configured separator is null, empty or ends in a newline.
    if ((separator == null) || (separator.length() == 0) || (separator.charAt(separator.length() - 1) == '\n'))
      separator = "\n";
    defaultLineSeparator = separator;
  }
}
