/*
 * Behavior setting a target value of any object type, with its property list and timing.
 */
package com.aspose.slides;

public interface ISetEffect extends IBehavior
{
	com.aspose.slides.Collections.Generic.List<IBehaviorProperty> getProperties();
	ITiming getTiming();
	Object getTo();
	void setTo(Object value);
}
