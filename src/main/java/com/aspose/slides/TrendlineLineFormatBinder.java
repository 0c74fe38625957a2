/*
 * Draws the line of a trendline label using the line format of its trendline. It uses two dash
 * points when a dash style is present and one otherwise, and it always reports the line as not
 * effectively visible.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.CompositeShape;

class TrendlineLineFormatBinder extends SeriesLineFormatter
{
	private TrendlineLabel2 trendlineLabel;
	
	public TrendlineLineFormatBinder(TrendlineLabel2 trendlineLabel)
	{
		this.trendlineLabel = trendlineLabel;
	}

	@Override
	protected LineFormatImpl collectTree()
	{
		return (LineFormatImpl)trendlineLabel.getTrendline().getFormat().getLine();
	}

	@Override
	protected boolean isEffectivelyVisible()
	{		
		// Returns false no matter how the line format is set.
		return false;
	}

	@Override
	public int getPointCount()
	{
		if (hasDashStyle())
			return 2;
		else
			return 1;
	}

	@Override
	protected void buildSeriesStyle(CompositeShape seriesStyle)
	{
		// The label is hidden while the line style is applied and shown again afterwards; it ends
		// visible even if it was hidden before. If applyLineStyle throws, it stays hidden.
		trendlineLabel.setVisible(false);

		applyLineStyle((LineFormatImpl)trendlineLabel.getTrendline().getFormat().getLine(), trendlineLabel.getOwner().getChartGroup(), trendlineLabel.getFormat(), getFourFifthsHeight());

		trendlineLabel.setVisible(true);
	}

}
