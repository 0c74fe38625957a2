/*
 * Supplies the text, size, style and margins of one chart data label, reading all of them through
 * the DataLabelLayout3 passed to the constructor. The display string is built once, from the
 * layout's text frame or from a subclass fallback, and then cached; applySize measures it to set
 * width and height. attachShape copies the built text, the resolved fill, line and effects, and
 * the margins onto an AutoShape. Separators fall back from the label's format to the series
 * default and then to the caller's value, while margins fall back to fixed defaults.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

abstract class AbstractDataLabelText extends ChartLabelBase {
  private final DataLabelLayout3 layout;
  /**
   * Cached display text, which is null until isEffectivelyVisible first stores a non-null value.
   */
  private String text;
  
  /**
   * Returns the cached text, or computes it first: the layout's built text when that is non-empty,
   * otherwise getFallbackText(). A null fallback leaves the cache null, so the next call builds
   * the frame again.
   */
  public final String isEffectivelyVisible() {
    if (this.text == null) {
      String labelText = this.layout.buildTextFrame().getText();
      if (!StringHelper.isNullOrEmpty(labelText)) {
        this.text = labelText;
      } else {
        this.text = getFallbackText();
      } 
    } 
    return this.text;
  }
  
  @Override
  public boolean isVisible() {
    return this.layout.shouldRender();
  }
  
  public final float getTopMargin() {
    // Single-element arrays serve as out-parameters for readMargins, and only the top value is
    // returned; it is 1.5 when the label leaves its top margin unset.
    float[] leftMargin = { 0.0F }, rightMargin = { 0.0F }, topMargin = { 0.0F }, bottomMargin = { 0.0F };
    readMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    return topMargin[0];
  }
  
  protected abstract String getFallbackText();
  
  protected AbstractDataLabelText(DataLabelLayout3 layout) {
    this.layout = layout;
  }
  
  /**
   * Null and empty both count as unset. The label's separator is used first, then the series
   * default label format's, then defaultSeparator; for example, an empty label separator and a
   * series default of ";" return ";".
   */
  protected final String getSeparator2(String defaultSeparator) {
    DataLabel dataLabel = this.layout.getLabel();
    String separator = dataLabel.getDataLabelFormat().getSeparator();
    if (StringHelper.isNullOrEmpty(separator)) {
      IDataLabelFormat defaultFormat = dataLabel.getSeries().getLabels().getDefaultDataLabelFormat();
      separator = defaultFormat.getSeparator();
    } 
    if (StringHelper.isNullOrEmpty(separator))
      separator = defaultSeparator; 
    return separator;
  }
  
  @Override
  protected ArgbColor getColorScheme() {
    return this.layout.getColorBuffer();
  }
  
  @Override
  protected ManagedFont getFontStyle() {
    return this.layout.getFont();
  }
  
  final ManagedFont getFont() {
    return getFontStyle();
  }
  
  @Override
  protected float getRotation() {
    return this.layout.getRotation();
  }
  
  @Override
  protected void attachShape(AutoShape autoShape) {
    copyUnderline(this.layout.getLabel().getTextFormat());
    // The text is copied only when the built text is non-empty, and the copy then gets vertical
    // text type -1. buildTextFrame runs twice here and produces a new frame each time.
    if (!StringHelper.isNullOrEmpty(this.layout.buildTextFrame().getText())) {
      autoShape.ensureTextFrame().copyFrom2(this.layout.buildTextFrame());
      autoShape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)-1);
    } 
    float[] leftMargin = { 0.0F }, rightMargin = { 0.0F }, topMargin = { 0.0F }, bottomMargin = { 0.0F };
    float left = 0.0F, right = 0.0F, top = 0.0F, bottom = 0.0F;
    readMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    left = leftMargin[0];
    right = rightMargin[0];
    top = topMargin[0];
    bottom = bottomMargin[0];
    // Only margins that are still NaN on the shape take the label's values, so margins already set
    // on the shape are kept.
    ITextFrameFormat textFrameFormat = autoShape.ensureTextFrame().getTextFrameFormat();
    if (DoubleHelper.isNaN(textFrameFormat.getMarginLeft()))
      textFrameFormat.setMarginLeft(left); 
    if (DoubleHelper.isNaN(textFrameFormat.getMarginRight()))
      textFrameFormat.setMarginRight(right); 
    if (DoubleHelper.isNaN(textFrameFormat.getMarginTop()))
      textFrameFormat.setMarginTop(top); 
    if (DoubleHelper.isNaN(textFrameFormat.getMarginBottom()))
      textFrameFormat.setMarginBottom(bottom); 
    // When the label has both a width and a height, the vertical margins are forced to zero,
    // overriding whatever was set above.
    if (!FloatHelper.isNaN(this.layout.getLabel().getWidth()) && 
      !FloatHelper.isNaN(this.layout.getLabel().getHeight())) {
      textFrameFormat.setMarginTop(0.0D);
      textFrameFormat.setMarginBottom(0.0D);
    } 
    ((FillFormat)autoShape.getFillFormat()).copyFrom(this.layout.getFillFormat2());
    ((LineFormatImpl)autoShape.getLineFormat()).copyFrom(this.layout.getLineFormat());
    ((EffectFormatImpl)autoShape.getEffectFormat()).copyFrom(this.layout.getEffectFormat());
    // A portion receives the label's portion effects only when those effects are not empty;
    // otherwise its own effects stay as they are. Each iterator is disposed in a finally block
    // when it implements IDisposable.
    Iterator paragraphs = this.shape.getTextFrame().getParagraphs().iterator();
    try {
      while (paragraphs.hasNext()) {
        Iterator portions = ((IParagraph)paragraphs.next()).getPortions().iterator();
        try {
          while (portions.hasNext()) {
            IPortion portion = (IPortion)portions.next();
            if (!this.layout.getLabel().getTextFormat().getPortionFormat().getEffectFormat().isNoEffects())
              ((EffectFormatImpl)portion.getPortionFormat().getEffectFormat()).copyFrom(this.layout.getLabel().getTextFormat().getPortionFormat().getEffectFormat()); 
          } 
        } finally {
          if (TypeCasts.isInstanceOf(portions, IDisposable.class))
            ((IDisposable)portions).dispose();
        } 
      } 
    } finally {
      if (TypeCasts.isInstanceOf(paragraphs, IDisposable.class))
        ((IDisposable)paragraphs).dispose();
    } 
  }
  
  @Override
  protected void applySize(PointF point) {
    // Empty text gives a 0 by 0 size without measuring; otherwise the cached text is measured at
    // the point's coordinates, and a copy of the result supplies width and height.
    SizeF size = (StringHelper.isNullOrEmpty(isEffectivelyVisible()) ? new SizeF(0.0F, 0.0F) : measureText(isEffectivelyVisible(), point.getX(), point.getY())).copy();
    setWidth(size.getWidth());
    setHeight(size.getHeight());
  }
  
  // Unset margins default to 3 horizontally and half of that vertically
  private void readMargins(float[] left, float[] right, float[] top, float[] bottom) {
    IChartTextBlockFormat textBlockFormat = this.layout.getLabel().getTextFormat().getTextBlockFormat();
    float defaultMargin = 3.0F;
    left[0] = DoubleHelper.isNaN(textBlockFormat.getMarginLeft()) ? defaultMargin : (float)textBlockFormat.getMarginLeft();
    right[0] = DoubleHelper.isNaN(textBlockFormat.getMarginRight()) ? defaultMargin : (float)textBlockFormat.getMarginRight();
    top[0] = DoubleHelper.isNaN(textBlockFormat.getMarginTop()) ? (defaultMargin / 2.0F) : (float)textBlockFormat.getMarginTop();
    bottom[0] = DoubleHelper.isNaN(textBlockFormat.getMarginBottom()) ? (defaultMargin / 2.0F) : (float)textBlockFormat.getMarginBottom();
  }
}
