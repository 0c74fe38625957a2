package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The interactive animation sequences of a slide timeline.
 */
public interface ISequenceCollection extends IGenericEnumerable<ISequence>
{
	int getCount();
	ISequence add(IShape shapeTrigger);
}
