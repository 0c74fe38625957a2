/*
 * Places one glyph run inside a layout and answers its metrics. The constructor can trim trailing
 * whitespace and pull the end index back to match. Extent comes from the measurer over the
 * portion's index range, while alignment uses the glyph run's advance; both are computed on first
 * use and cached. Offsets add the portion's own indent, and drawing, text path and outline are
 * delegated to the GlyphRun.
 */
package com.aspose.slides.internal.textlayout;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.font.FontHelper;
import com.aspose.slides.internal.textengine.TextLayout2;
import com.aspose.slides.internal.textlayout2.GlyphRun;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.System.FloatHelper;

import java.awt.geom.AffineTransform;

public class TextPortion extends LayoutItem
{
  private final GlyphRun glyphRun;
  private final TextMeasurer measurer;
  private final float indent;
  private final float width;
  private final int startIndex;
  private final int endIndex;
  private final String text;
  /**
   * -1 marks a value not yet computed by getExtent or getExtraWidth.
   */
  private float cachedWidth = -1F;
  private float cachedExtra = -1F;

  public TextPortion(TextLayout2 metrics, GlyphRun glyphRun, TextMeasurer measurer, float indent, float width, int startIndex, int endIndex, String text)
  {
    super(metrics);
    this.glyphRun = glyphRun;
    this.measurer = measurer;
    this.indent = indent;
    this.width = width;
    // Unless trailing spaces are measured, trailing whitespace is trimmed and endIndex moves back
    // by the number of characters removed; e.g. "ab  " at [10,14) becomes "ab" at [10,12).
    // startIndex is unchanged because only the tail is cut.
    if (metrics.getParagraph().isMeasureTrailingSpaces())
    {
      this.text = text;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
    }
    else
    {
      this.text = FontHelper.trimTrailingWhitespace(text);
      int removed = text.length() - this.text.length();
      this.startIndex = startIndex;
      this.endIndex = (endIndex - removed);
    }
  }

  protected float getIndent()
  {
    return indent;
  }

  @Override
  public int getStartIndex()
  {
    return startIndex;
  }

  @Override
  public int getEndIndex()
  {
    return endIndex;
  }

  /**
   * Uses this portion's own measurer, whereas TextLine.measureSpan asks the layout.
   */
  @Override
  public float measureSpan(int start, int end)
  {
    return measurer.measureRange(start, end);
  }

  @Override
  public float getExtent()
  {
    if (cachedWidth < 0F)
    {
      cachedWidth = measurer.measureRange(startIndex, endIndex);
    }
    return cachedWidth;
  }

  /**
   * The glyph run advance, rather than the measured extent, is what alignment subtracts from the
   * available width or height.
   */
  private float getExtraWidth()
  {
    if (cachedExtra < 0F)
    {
      cachedExtra = glyphRun.getAdvance();
    }
    return cachedExtra;
  }

  @Override
  public float getWidth()
  {
    return width;
  }

  /**
   * Follows the same alignment rules as TextLine.getMainOffset but subtracts the glyph run advance
   * instead of the extent. In the vertical generic-typographic case it adds no edge term.
   */
  @Override
  public float getMainOffset()
  {
    int align;
    float dx;
    float aw = metrics.getWidth();
    if (FloatHelper.isPositiveInfinity(aw))
    {
      aw = 0.0F;
    }
    if (this.metrics.getParagraph().isDirectionVertical())
    {
      if (this.metrics.getParagraph().isDirectionRightToLeft())
      {
        return aw - getWidth() - getAscent();
      }
      if (this.metrics.getParagraph().isGenericTypographic())
      {
        return getWidth() + getDescent();
      }
      return getWidth() + getDescent() + getJustifyExtra();
    }
    align = this.metrics.getParagraph().getAlignment();
    switch (align)
    {
      case 1:
        dx = (aw - getExtraWidth()) / 2F;
        break;
      case 2:
        if (this.metrics.getParagraph().isDirectionRightToLeft())
        {
          dx = getTrailingSpace();
          break;
        }
        dx = aw - getExtraWidth() - getTrailingSpace();
        break;
      default:
        if (this.metrics.getParagraph().isDirectionRightToLeft())
        {
          dx = aw - getExtraWidth() - getLeadingSpace();
          break;
        }
        dx = getLeadingSpace();
    }
    // The indent is added after alignment, so every alignment case shifts by it.
    return dx + indent;
  }

  /**
   * In vertical paragraphs, alignment 2 also subtracts the trailing space, and the indent is added
   * to the result. Horizontal portions ignore the indent here.
   */
  @Override
  public float getCrossOffset()
  {
    int align;
    float dy;
    if (this.metrics.getParagraph().isDirectionVertical())
    {
      float ah = this.metrics.getHeight();
      if (FloatHelper.isPositiveInfinity(ah))
      {
        ah = 0.0F;
      }
      align = this.metrics.getParagraph().getAlignment();
      switch (align)
      {
        case 1:
          dy = (ah - getExtraWidth()) / 2.0F;
          break;
        case 2:
          dy = ah - getExtraWidth() - getTrailingSpace();
          break;
        default:
          dy = getLeadingSpace();
      }
      return dy + indent;
    }
    return getWidth() + getAscent();
  }

  @Override
  public void drawText(Canvas gx, float ax, float ay)
  {
    if (metrics.getParagraph().isDirectionVertical())
      renderAt(gx, (ay + getCrossOffset()), (-(ax + getMainOffset())));
    else
      renderAt(gx, (ax + getMainOffset()), (ay + getCrossOffset()));
  }

  @Override
  public java.awt.Shape getTextPath(float ax, float ay, ManagedFont actualFont)
  {
    // The layout transform is cloned so that translate and shear do not alter the shared one.
    AffineTransform af = (AffineTransform)metrics.getTransform().clone();
    if (metrics.getParagraph().isDirectionVertical())
      af.translate((double)(ay + getCrossOffset()),
                   (double)(-(ax + getMainOffset())));
    else
      af.translate((double)(ax + getMainOffset()),
                   (double)(ay + getCrossOffset()));
    // Same slant as TextLine.getTextPath, applied after placement.
    af.shear(-0.17, 0.0);
    return convertShape(Matrix.wrap(af));
  }

  @Override
  public java.awt.Shape getOutline(float ax, float ay)
  {
    AffineTransform af = (AffineTransform)metrics.getTransform().clone();
    if (metrics.getParagraph().isDirectionVertical())
      af.translate((double)(ay + getCrossOffset()),
                   (double)(-(ax + getMainOffset())));
    else
      af.translate((double)(ax + getMainOffset()),
                   (double)(ay + getCrossOffset()));
    return convertShape(Matrix.wrap(af));
  }

  /**
   * Package-private so TextLine can gather each portion's outline under its own transform.
   */
  java.awt.Shape convertShape(Matrix matrix)
  {
    return glyphRun.getOutline2(matrix);
  }

  void renderAt(Canvas gx, float px, float py)
  {
    glyphRun.drawText(gx, px, py);
  }
}
