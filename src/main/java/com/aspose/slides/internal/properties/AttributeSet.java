package com.aspose.slides.internal.properties;

/**
 * A set of attributes given as one property value, such as a leader's.
 */
public interface AttributeSet {
	/** The optimum of the range, for the layout object given. */
	com.aspose.slides.internal.layout3.BorderToken getOptimum(Object context);

	/** The minimum of the range, for the layout object given. */
	com.aspose.slides.internal.layout3.BorderToken getMinimum(Object context);

	/** The maximum of the range, for the layout object given. */
	com.aspose.slides.internal.layout3.BorderToken getMaximum(Object context);

	/**
	 * The range in millipoints: an auto minimum is 0, an auto optimum the minimum and an auto
	 * maximum unbounded.
	 */
	default com.aspose.slides.internal.borders.BorderSize resolveBorder(Object context) {
		com.aspose.slides.internal.units.Length minimum = getMinimum(context).getLength();
		com.aspose.slides.internal.units.Length optimum = getOptimum(context).getLength();
		com.aspose.slides.internal.units.Length maximum = getMaximum(context).getLength();
		int min = minimum.hasValue() ? minimum.getValue(context) : 0;
		int opt = optimum.hasValue() ? optimum.getValue(context) : min;
		int max = maximum.hasValue() ? maximum.getValue(context) : Integer.MAX_VALUE;
		return com.aspose.slides.internal.borders.BorderSize.create(min, Math.max(min, opt), Math.max(Math.max(min, opt), max));
	}
}
