/*
 * Groups four rectangles that RectangleResolver builds for an image. The two-argument constructor
 * puts the placing rectangle in the first two slots and the picture rectangle in the last two; the
 * four-argument one fills each slot separately. Inputs are copied into instances owned here, and
 * the getters return those instances directly.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.drawing2.IntRectangle;

public class RectQuad
{
	private IntRectangle first = new IntRectangle();

	public final IntRectangle getFirst()
	{
		return first;
	}

	private IntRectangle second = new IntRectangle();

	public final IntRectangle getSecond()
	{
		return second;
	}

	private IntRectangle third = new IntRectangle();

	public final IntRectangle getThird()
	{
		return third;
	}

	private IntRectangle fourth = new IntRectangle();

	public final IntRectangle getFourth()
	{
		return fourth;
	}

	// Constructors
	public RectQuad(IntRectangle placingRect, IntRectangle pictureRect)
	{
		placingRect.copyTo(first);
		placingRect.copyTo(second);
		pictureRect.copyTo(third);
		pictureRect.copyTo(fourth);
	}

	public RectQuad(IntRectangle wmfPlacingDeviceRect, IntRectangle wmfBoundsDeviceRect, IntRectangle wmfPlacingUnitRect, IntRectangle wmfBoundsUnitRect)
	{
		wmfPlacingDeviceRect.copyTo(first);
		wmfBoundsDeviceRect.copyTo(second);
		wmfPlacingUnitRect.copyTo(third);
		wmfBoundsUnitRect.copyTo(fourth);
	}
}
