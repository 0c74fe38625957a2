package com.aspose.slides;

import java.util.Iterator;

/**
 * Layout slides, looked up by a byte layout type or walked with a raw Iterator.
 */
public interface IGlobalLayoutSlideCollection
{
	ILayoutSlide getByType(byte value);
	Iterator iterator();
}
