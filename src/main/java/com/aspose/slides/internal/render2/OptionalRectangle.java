/*
 * Pairs an IntRectangle with a flag telling whether it holds a value, so an absent rectangle is
 * told apart from a zero-sized one. Only the constructors taking coordinates set the flag; after
 * that copyTo may overwrite the value, while on an empty instance it throws ArgumentException.
 */
package com.aspose.slides.internal.render2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.IntRectangle;

public class OptionalRectangle
{
	private IntRectangle rectangle = new IntRectangle();
	private boolean initialized;

	// Constructors
	public OptionalRectangle()
	{
		initialized = false;
	}

	public OptionalRectangle(IntRectangle rect)
	{
		// The stored instance is this object's own, not rect.
		rect.copyTo(rectangle);
		initialized = true;
	}

	public OptionalRectangle(int x, int y, int width, int height)
	{
		this(new IntRectangle(x, y, width, height));
	}

	// Properties

	public final IntRectangle getRectangle()
	{
		// Returns the stored instance itself, so callers that must not alter this state take a
		// copy, as RectangleResolver does.
		return rectangle;
	}

	// Methods

	// Replaces the stored rectangle with the given one; only allowed once initialized.
	public final void copyTo(IntRectangle rectangle)
	{
		if (this.getInitialized())
		{
			rectangle.copyTo(this.rectangle);
			return;
		}
		throw new ArgumentException("Use constructor");
	}

	public final boolean getInitialized()
	{
		return initialized;
	}

	public static OptionalRectangle empty()
	{
		return new OptionalRectangle();
	}

	public static OptionalRectangle of(int x, int y, int width, int height)
	{
		// Unlike the four-int constructor, builds the rectangle through IntRectangle.fromLTRB,
		// handing it the third and fourth arguments as given.
		return new OptionalRectangle(IntRectangle.fromLTRB(x, y, width, height).copy());
	}
}
