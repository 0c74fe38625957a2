package com.aspose.slides.internal.layout;

/**
 * A break candidate of LineBreaker: besides the totals it keeps where the horizontal and the
 * vertical run cursor stood at the break.
 */
public class BreakCandidate extends LineBreakerBase.LayoutCandidate {
	public final MetricTable horizontalPos;
	public final MetricTable verticalPos;

	public BreakCandidate(int position, int line, int fitness, int totalWidth, int totalStretch, int totalShrink,
			MetricTable horizontalPos, MetricTable verticalPos, double ratio, int tolerance, int overflow,
			int adjustment, double demerits, LineBreakerBase.LayoutCandidate previous) {
		super(position, line, fitness, totalWidth, totalStretch, totalShrink, ratio, tolerance, overflow, adjustment,
				demerits, previous);
		this.horizontalPos = horizontalPos;
		this.verticalPos = verticalPos;
	}
}
