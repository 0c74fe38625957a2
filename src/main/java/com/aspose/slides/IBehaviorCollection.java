package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The behaviors of an animation effect.
 */
public interface IBehaviorCollection extends IGenericEnumerable<IBehavior>
{
	void add(IBehavior item);
	int getCount();
}
