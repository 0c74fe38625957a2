package com.aspose.slides;

/**
 * One segment of a stacked series: a box whose height is its fraction of the whole, filled and
 * outlined in its point's format.
 */
class SeriesSegment extends ChartElement {

	private final DataPoint dataPoint;

	public SeriesSegment(DataPoint dataPoint, double fraction) {
		super(fraction, dataPoint.getValue());
		this.dataPoint = dataPoint;
	}

	/**
	 * Takes the box's size; its offsets belong to the owner, and the segment's own start is set
	 * by setStart.
	 */
	public final void setLayout(PointF box) {
		applyState(box);
	}

	/** The segment's top, measured from the owner's top. */
	public final void setStart(float start) {
		setOffsetY(start);
	}

	/** The height the segment takes in the stack. */
	public final float getSpan() {
		return getHeight();
	}

	@Override
	void applyFormat() {
		dataPoint.drawRectangle(getBounds());
	}

	@Override
	protected void applyStyle() {
		dataPoint.drawBorder(getBounds());
	}
}
