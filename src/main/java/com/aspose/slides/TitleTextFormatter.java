/*
 * Lays out and styles an axis title label for a chart. onApply measures the title text within a
 * box scaled from the chart size and takes the measured size as the label's size. getRotation and
 * attachShape take settings first from the title's text format and then from its overriding text
 * frame, so the overriding frame wins where it sets a value. layoutSelf renders the title's line
 * and fill in the label bounds before the base layout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;

class TitleTextFormatter extends ChartLabelBase {
  private float scale = 0.8f;
  private ChartTitleLayout textFormat;
  private AxisRenderer owner;

  TitleTextFormatter(AxisRenderer owner) {
    textFormat = owner.getTitleFormatter();
    this.owner = owner;
  }

  @Override
  protected void onApply(PointF location) {
    new SizeF();

    ChartAxisModel frame = textFormat.getContext();

    SizeF fullSize = new SizeF(frame.getChartWidth(), frame.getChartHeight());
    // The text may use at most 80% of the chart in each direction, e.g. a 500 by 300 chart limits
    // it to 400 by 240.
    SizeF size = new SizeF(fullSize.getWidth() * scale, fullSize.getHeight()
        * scale);

    SizeF markedSize = measureText(textFormat.getText(), size.getWidth(),
        size.getHeight()).copy();
    setWidth(markedSize.getWidth());
    setHeight(markedSize.getHeight());
  }

  final int getPosition2() {
    return owner.getAxis().getPosition();
  }

  @Override
  protected void onApplyStyle(PointF location) {
  }

  @Override
  protected void applySize(PointF location) {
  }

  @Override
  protected ManagedFont getFontStyle() {
    return textFormat.getLayout();
  }

  @Override
  protected ArgbColor getColorScheme() {
    return textFormat.measureFont();
  }

  @Override
  protected float getRotation() {
    // Axes at position 1 or 2 start from a vertical 90 degrees, all others from 0.
    float angle = owner.getAxis().getPosition() == 1
        || owner.getAxis().getPosition() == 2 ? 90.0f : 0.0f;

    // Vertical type 0 forces horizontal text and 1 to 5 force 90 degrees; other values keep the
    // angle from the axis position.
    switch (owner.getAxis().getTitle().getTextFormat().getTextBlockFormat()
        .getTextVerticalType()) {
      case 0:
        angle = 0;
        break;

      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
        angle = 90;
        break;

      default:
        // do nothing
        break;
    }

    // A set rotation angle overrides the vertical type and is negated, e.g. 30 gives -30; NaN
    // leaves the angle as it is.
    if (!FloatHelper.isNaN(owner.getAxis().getTitle().getTextFormat()
        .getTextBlockFormat().getRotationAngle()))
      angle = owner.getAxis().getTitle().getTextFormat().getTextBlockFormat()
          .getRotationAngle() * -1f;

    ITextFrame textFrame = owner.getAxis().getTitle()
        .getTextFrameForOverriding();
    if (textFrame != null) {
      switch (textFrame.getTextFrameFormat().getTextVerticalType()) {
        case 0:
          angle = 0;
          break;

        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          angle = 90;
          break;

        default:
          // do nothing
          break;
      }
      if (!FloatHelper.isNaN(textFrame.getTextFrameFormat().getRotationAngle()))
        angle = textFrame.getTextFrameFormat().getRotationAngle() * -1f;
    }

    return angle;
  }

  @Override
  protected void attachShape(AutoShape autoShape) {
    copyUnderline(owner.getAxis().getTitle().getTextFormat());

    // A vertical type of -1 is not copied, so the shape keeps its own; a type from the overriding
    // frame, copied next, replaces this one.
    if (owner.getAxis().getTitle().getTextFormat().getTextBlockFormat()
        .getTextVerticalType() != -1)
      autoShape
          .getTextFrame()
          .getTextFrameFormat()
          .setTextVerticalType(
              owner.getAxis().getTitle().getTextFormat().getTextBlockFormat()
                  .getTextVerticalType());

    if (owner.getAxis().getTitle().getTextFrameForOverriding() != null) {
      if (owner.getAxis().getTitle().getTextFrameForOverriding()
          .getTextFrameFormat().getTextVerticalType() != -1)
        autoShape
            .getTextFrame()
            .getTextFrameFormat()
            .setTextVerticalType(
                owner.getAxis().getTitle().getTextFrameForOverriding()
                    .getTextFrameFormat().getTextVerticalType());
    }

    applyMargins(autoShape);
  }

  /**
   * Left and right margins come from the overriding text frame, or 3 when there is no such frame
   * or its margin is NaN.
   */
  private void applyMargins(AutoShape autoShape) {
    float orMarginDefaultValue = 3.0f;

    ITextFrameFormat shapeTextFrameFormat = autoShape.getTextFrame()
        .getTextFrameFormat();

    ITextFrameFormat formatting = null;
    if (owner.getAxis().getTitle().getTextFrameForOverriding() != null)
      formatting = owner.getAxis().getTitle().getTextFrameForOverriding()
          .getTextFrameFormat();

    shapeTextFrameFormat
        .setMarginLeft(formatting == null
            || DoubleHelper.isNaN(formatting.getMarginLeft()) ? orMarginDefaultValue
            : formatting.getMarginLeft());
    shapeTextFrameFormat
        .setMarginRight(formatting == null
            || DoubleHelper.isNaN(formatting.getMarginRight()) ? orMarginDefaultValue
            : formatting.getMarginRight());
  }

  @Override
  protected void layoutSelf() {
    // The title's line and fill are rendered over the label bounds before the base class lays out
    // the label.
    LineFormatRenderer.renderLineAndFill(
        ArgbColor.Empty.toNativeColor(),
        ArgbColor.Empty.toNativeColor(), owner.getChartContext(),
        getBounds(),
        (LineFormatImpl) owner.getAxis().getTitle().getFormat().getLine(),
        (FillFormat) owner.getAxis().getTitle().getFormat().getFill(),
        owner.getAxis().getTitle().getFormat().getEffect());
    super.layoutSelf();
  }
}
