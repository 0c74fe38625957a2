/*
 * Mutable stroke settings: name and path strings, owned lists of shapes and strokes, two
 * PointValue corners turned into a point-unit size by getBoundsF, an owned colour, an integer
 * range with a step, three flags and two mode integers. The constructor creates the lists and the
 * colour and sets the range to 0 through 255 with step 1. Every other field keeps its Java default
 * until set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

@SuppressWarnings("all")
class StrokeProperties {
	private String name;

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	private String path;

	public final String getPath() {
		return path;
	}

	public final void setPath(String value) {
		path = value;
	}

	/**
	 * Both lists are created in the constructor and have no setters, so they are never null and
	 * are filled in place.
	 */
	private List<InkAnnotationData> shapes;

	public final List<InkAnnotationData> getShapes() {
		return shapes;
	}

	private List<InkAttributes> strokes;

	public final List<InkAttributes> getStrokes() {
		return strokes;
	}

	private PointValue minPoint;

	public final PointValue getMinPoint() {
		return minPoint;
	}

	public final void setMinPoint(PointValue value) {
		minPoint = value;
	}

	private PointValue maxPoint;

	public final PointValue getMaxPoint() {
		return maxPoint;
	}

	public final void setMaxPoint(PointValue value) {
		maxPoint = value;
	}

	/**
	 * The colour object is owned here: setTransform and applyTransform copy values in and out
	 * rather than sharing the reference. computeTransform builds a new colour from maxValue and
	 * the stored ARGB on each call, so callers never hold the stored instance.
	 */
	private com.aspose.slides.internal.drawing2.ArgbColor transform;

	public final com.aspose.slides.internal.drawing2.ArgbColor computeTransform() {
		return com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(maxValue, transform.toArgb());
	}

	public final void applyTransform(com.aspose.slides.internal.drawing2.ArgbColor other) {
		other.copyFrom(transform);
	}

	/**
	 * Sets the brush colour; the alpha comes from getMaxValue, not from this value.
	 */
	public final void setTransform(com.aspose.slides.internal.drawing2.ArgbColor value) {
		transform.copyFrom(value);
	}

	/**
	 * The size's first component comes from minPoint and its second from maxPoint, each converted
	 * to points by LengthUnits and narrowed to float. Both must be set first, since they start
	 * null.
	 */
	public final com.aspose.slides.internal.drawing2.SizeF getBoundsF() {
		return new com.aspose.slides.internal.drawing2.SizeF((float)LengthUnits.toPoints(minPoint.getValue(), minPoint.getUnits()), (float)LengthUnits.toPoints(maxPoint.getValue(), maxPoint.getUnits()));
	}

	private int maxValue;

	public final int getMaxValue() {
		return maxValue;
	}

	public final void setMaxValue(int value) {
		maxValue = value;
	}

	private int minValue;

	public final int getMinValue() {
		return minValue;
	}

	public final void setMinValue(int value) {
		minValue = value;
	}

	private int step;

	public final int getStep() {
		return step;
	}

	public final void setStep(int value) {
		step = value;
	}

	private boolean visible;

	public final boolean isVisible() {
		return visible;
	}

	public final void setVisible(boolean value) {
		visible = value;
	}

	private boolean locked;

	public final boolean isLocked() {
		return locked;
	}

	public final void setLocked(boolean value) {
		locked = value;
	}

	private boolean enabled;

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean value) {
		enabled = value;
	}

	StrokeProperties() {
		shapes = new List<InkAnnotationData>();
		strokes = new List<InkAttributes>();
		transform = new com.aspose.slides.internal.drawing2.ArgbColor();
		minValue = 0;
		step = 1;
		maxValue = 255;
	}

	private int mode;

	/** The brush tip: 0 an ellipse, 1 a rectangle (strokes then sweep the tip's rectangle). */
	public final int getMode() {
		return mode;
	}

	public final void setMode(int value) {
		mode = value;
	}

	private int shapeType;

	/** How the brush paints: 2 is a highlighter pen, drawn at half opacity. */
	public final int getShapeType() {
		return shapeType;
	}

	public final void setShapeType(int value) {
		shapeType = value;
	}
}
