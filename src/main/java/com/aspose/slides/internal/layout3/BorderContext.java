package com.aspose.slides.internal.layout3;

import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.sizing.Sizer;

/**
 * A conditional length (a border width or padding): the length and whether it is discarded where
 * the content breaks (isDiscard) or retained.
 */
public abstract class BorderContext extends BorderToken {

	/** The component of the given index (the length or the conditionality) as a property value. */
	public abstract BorderToken getProtected(int length);

	/** The length as given. */
	public abstract Sizer getExtent();

	/** The length in millipoints. */
	public abstract int getMillipoints();

	/** The length in millipoints, percentages resolved against the options. */
	public abstract int getLengthFor(BorderOptions options);

	/** True when the length is discarded at a break. */
	public abstract boolean isDiscard();

	/** Sets the component of the given index. */
	public abstract void write(int length, BorderToken before, boolean after);
}
