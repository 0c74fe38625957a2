/*
 * Indexed view over controls, with get_Item by position and size on top of the generic
 * enumeration; it declares no mutators.
 */
package com.aspose.slides;

public interface IControlCollection extends com.aspose.slides.Collections.Generic.IGenericEnumerable<IControl>
{
	IControl get_Item(int value);
	int size();
}
