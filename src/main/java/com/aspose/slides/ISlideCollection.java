/*
 * Indexed, sized, enumerable slide list that creates empty slides based on a given layout slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

public interface ISlideCollection extends IGenericEnumerable<ISlide>
{
	ISlide addEmptySlide(ILayoutSlide layoutSlide);
	ISlide get_Item(int value);
	int size();
}
