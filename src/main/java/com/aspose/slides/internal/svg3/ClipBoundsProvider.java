package com.aspose.slides.internal.svg3;

import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * An element with a bounding box, which a clip path in objectBoundingBox units is fitted to.
 */
public interface ClipBoundsProvider
{
	/**
	 * The bounding box in pixels for the given viewport size.
	 */
	FloatRectangle getBounds(LengthConverter converter, SizeF size);
}
