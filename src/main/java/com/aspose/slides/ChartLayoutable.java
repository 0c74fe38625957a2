/*
 * Exposes a chart element's position, size, four mode slots and two extension payloads by
 * forwarding every accessor to one private LayoutBounds. It also keeps the containing chart so the
 * slide and presentation can be reached through it. LayoutUtils fills these values when it reads a
 * manual layout and reads them back when it writes one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.internal.odf.FactorElement;

class ChartLayoutable extends AdjustmentBase implements ILayoutable
{

	/**
	 * Assigned only here and never replaced in this class, so every getter and setter reads and
	 * writes the same bounds instance.
	 */
	private LayoutBounds layout = new LayoutBounds();

	// float X
	@Override
	public float getX() {
		return layout.getX();
	}

	@Override
	public void setX(float value) {
		layout.setX(value);
	}

	// float Y
	@Override
	public float getY() {
		return layout.getY();
	}

	@Override
	public void setY(float value) {
		layout.setY(value);
	}

	// float Width
	@Override
	public float getWidth() {
		return layout.getWidth();
	}

	@Override
	public void setWidth(float value) {
		layout.setWidth(value);
	}

	// float Height
	@Override
	public float getHeight() {
		return layout.getHeight();
	}

	@Override
	public void setHeight(float value) {
		layout.setHeight(value);
	}

	// float Right
	@Override
	public float getRight() {
		// Not stored in this class; the value comes from LayoutBounds, and there is no setter for
		// it here.
		return layout.getRight();
	}

	// float Bottom
	@Override
	public float getBottom() {
		return layout.getBottom();
	}

	public FactorElement getLeftMargin() {
		return layout.getLeftMargin();
	}

	public void setLeftMargin(FactorElement value) {
		layout.setLeftMargin(value);
	}

	public FactorElement getRightMargin() {
		return layout.getRightMargin();
	}

	public void setRightMargin(FactorElement value) {
		layout.setRightMargin(value);
	}

	public FactorElement getTopMargin() {
		return layout.getTopMargin();
	}

	public void setTopMargin(FactorElement value) {
		layout.setTopMargin(value);
	}

	public FactorElement getBottomMargin() {
		return layout.getBottomMargin();
	}

	public void setBottomMargin(FactorElement value) {
		layout.setBottomMargin(value);
	}

	public ElementBase2 getTextOffset() {
		return layout.getTextOffset();
	}

	public void setTextOffset(ElementBase2 value) {
		layout.setTextOffset(value);
	}

	public ElementBase2 getFrameSize() {
		return layout.getFrameSize();
	}

	public void setFrameSize(ElementBase2 value) {
		layout.setFrameSize(value);
	}

	// IChart Chart | Access to containing chart definition
	private IChart chart;
	@Override
	public IChart getChart()
	{
		return chart;
	}

	@Override
	public IBaseSlide getSlide()
	{
		// A layoutable built without a chart returns null here, and getPresentation does the same,
		// instead of throwing.
		return chart != null ? chart.getSlide() : null;
	}

	// IPresentation Presentation
	@Override
	public IPresentation getPresentation()
	{
		return chart != null ? chart.getPresentation() : null;
	}

	// (Chart: IChart)
	public ChartLayoutable(IChart chart)
	{
		// The chart may be null; getSlide and getPresentation check for that.
		this.chart = chart;
	}

}
