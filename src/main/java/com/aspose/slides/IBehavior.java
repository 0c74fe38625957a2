/*
 * Behavior with settable byte accumulate and additive values, a generic list of properties, and a
 * timing object.
 */
package com.aspose.slides;

public interface IBehavior
{
	byte getAccumulate();
	void setAccumulate(byte value);
	byte getAdditive();
	void setAdditive(byte value);
	com.aspose.slides.Collections.Generic.List<IBehaviorProperty> getProperties();
	ITiming getTiming();
}
