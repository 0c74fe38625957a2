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
}
