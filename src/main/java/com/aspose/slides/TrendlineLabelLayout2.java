/*
 * Lays out a trendline label from its name. The label is sized by measuring that name at the given
 * point, while its font, color and rotation are fetched on each call from the object returned by
 * source.collectTree(). The style, shape and size hooks of ChartLabelBase are left empty.
 */
package com.aspose.slides;

class TrendlineLabelLayout2 extends ChartLabelBase {
	TrendlineLabelLayout2(TrendlineBase source, String name) {
		this.source = source;
		this.name = name;
	}

	protected TrendlineBase source;

	@Override
	protected void onApplyStyle(PointF unused) {
	}

	@Override
	protected void onApply(PointF point) {
		// Width and height come only from the measured name text, so an empty name gives whatever
		// measureText returns for empty text.
		com.aspose.slides.internal.drawing2.SizeF size = measureText(getName(), point.getX(), point.getY()).copy();
		setWidth(size.getWidth());
		setHeight(size.getHeight());
	}

	private String name;

	final String getName() {
		return name;
	}

	@Override
	protected void attachShape(AutoShape unusedShape) {
	}

	@Override
	protected com.aspose.slides.internal.drawing2.ManagedFont getFontStyle() {
		return source.collectTree().getLabelFormat();
	}

	@Override
	protected void applySize(PointF unused) {
	}

	@Override
	protected com.aspose.slides.internal.drawing2.ArgbColor getColorScheme() {
		return source.collectTree().getFormat();
	}

	@Override
	protected float getRotation() {
		return source.collectTree().getRotation();
	}
}
