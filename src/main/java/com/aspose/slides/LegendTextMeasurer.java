/*
 * Measures and lays out the text of one legend entry, using the font and colour from that entry's
 * legend entry properties. The font is resolved once and cached, while the colour is resolved on
 * each call. applySize fits the text to the given size and shortens it through formatLabel when
 * the full text is too tall. attachShape gives the created text shape the chart legend's underline
 * setting and aligns its paragraphs.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class LegendTextMeasurer extends ChartLabelBase
{
	private String text;
	/**
	 * Kept so that every sizing pass starts again from the full text.
	 */
	private String originalText;
	private ManagedFont cachedMetrics;

	public LegendTextMeasurer(String s)
	{
		this.text = s;
		this.originalText = s;
	}


	private LegendEntryProperties getLegendProps()
	{
		return ((LegendEntryBase) this.getParent()).resetFlags();
	}
	@Override
	protected ManagedFont getFontStyle()
	{

		// The font is resolved on first use and reused by every later call.
		if (this.cachedMetrics == null)
		{
			this.cachedMetrics = ((Chart) getLegendProps().getChart()).resolveFont(getLegendProps().getTextFormat());
		}
		return this.cachedMetrics;

	}

	@Override
	protected ArgbColor getColorScheme()
	{
		Chart ch = (Chart) getLegendProps().getChart();
		// Uses theme colour 1 when the chart style is 40 or above and theme colour 0 otherwise,
		// unless the entry's text fill overrides it.
		ArgbColor b = ch.resolveThemeColor(ch.getStyle() + 1 > 40? (byte) 1 : (byte) 0).copy();
		return ch.resolveFillColor((getLegendProps().getTextFormat()), b.copy());

	}

	private SizeF measureResult = new SizeF();

	/**
	 * Measures the word "Sample" against a 10000 by 10000 area once, while the cached size is
	 * still empty, and returns that cached size afterwards.
	 */
	public final SizeF collectTree()
	{
		if (measureResult.isEmpty())
		{
			measureText("Sample", 10000f, 10000f).copyTo(measureResult);
		}

		return measureResult;
	}

	public final ManagedFont isEffectivelyVisible()
	{
		return getFontStyle();
	}

	@Override
	protected float getRotation()
	{
		return 0;
	}

	@Override
	protected void attachShape(AutoShape as)
	{
		copyUnderline(((Chart) getLegendProps().getChart()).getLegend().getTextFormat());
		Iterator<IParagraph> iPara = as.getTextFrameInternal().getParagraphs().iterator();
		try
		{
			while (iPara.hasNext())
			{
				IParagraph para = iPara.next();
				// Paragraph alignment is set to 0 for every paragraph of the shape.
				para.getParagraphFormat().setAlignment(0);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iPara, IDisposable.class))
			{
				((IDisposable) iPara).dispose();
			}
		}
	}

	@Override
	protected void applySize(PointF targetSize)
	{
		// Restores the full text first, so a label shortened in an earlier pass is not measured
		// again.
		this.text = originalText;
		SizeF measureResult = measureText(this.text, targetSize.getX(), targetSize.getY()).copy();
		this.setWidth(measureResult.getWidth());
		this.setHeight(measureResult.getHeight());

		// Only when the full text is taller than the target is it replaced by formatLabel's result
		// and measured again, with the width clamped at zero. The local measureResult leaves the
		// cached sample size untouched.
		if (this.getHeight2() > targetSize.getY())
		{
			this.text = formatLabel(targetSize.getX(), targetSize.getY());
			measureText(this.text, targetSize.getX(), targetSize.getY()).copyTo(measureResult);
			this.setWidth(SystemMath.max(0.0f, measureResult.getWidth()));
			this.setHeight(measureResult.getHeight());
		}
	}
}
