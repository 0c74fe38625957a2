/*
 * Holds a text body's warp frame and four insets plus further layout fields, each starting from
 * its declared default; setFrame is the only method that changes a field after construction.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class TextBodyInsets implements IGenericCloneable
{
	private com.aspose.slides.internal.geometry2.TextWarp frame;
	private int anchor = 0;
	/**
	 * Left and right insets default to twice the top and bottom ones.
	 */
	private double leftInset = 91440f;
	private double topInset = 45720f;
	private double rightInset = 91440f;
	private double bottomInset = 45720f;
	private int columnCount = 1;
	private int rowCount = 1;
	private int rotation = 0;
	private int wrapType = 2;
	private int spacing = 1;

	public com.aspose.slides.internal.geometry2.TextWarp getFrame()
	{
		return frame;
	}

	public void setFrame(com.aspose.slides.internal.geometry2.TextWarp value)
	{
		// Setting the frame already held does nothing; another non-null value is stored through
		// its copy(), and null clears the frame.
		if (frame != value)
		{
			frame = null != value ? value.copy() : null;
		}
	}

	public double getLeftInset()
	{
		return leftInset;
	}

	public double getTopInset()
	{
		return topInset;
	}

	public double getRightInset()
	{
		return rightInset;
	}

	public double getBottomInset()
	{
		return bottomInset;
	}

	/**
	 * The insets under the names the layout builder reads them by.
	 */
	public double getLeftMargin()
	{
		return leftInset;
	}

	public double getTopMargin()
	{
		return topInset;
	}

	public double getRightMargin()
	{
		return rightInset;
	}

	public double getBottomMargin()
	{
		return bottomInset;
	}

	/**
	 * Returns the same frame as getFrame.
	 */
	public com.aspose.slides.internal.geometry2.TextWarp getTextWarp()
	{
		return frame;
	}

	public TextBodyInsets()
	{
	}

	public TextBodyInsets copy()
	{
		return new TextBodyInsets(this);
	}

	public TextBodyInsets(TextBodyInsets other)
	{
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
