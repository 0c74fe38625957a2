/*
 * Maps one FloatRectangle to another through transformRect.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;

public interface ITrackFontBrush
{
	FloatRectangle transformRect(FloatRectangle floatRectangle);
}
