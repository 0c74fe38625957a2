package com.aspose.slides.internal.codes;

/**
 * An ordered list of TIFF tag codes: the entries of one image file directory are written in this
 * order.
 */
public interface CodeSequence
{
	/** The tag codes, boxed, in the order they are to be written. */
	Iterable<Integer> getCodes();
}
