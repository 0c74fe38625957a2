package com.aspose.slides;

/**
 * The adjustment values of an ODP custom shape (draw:modifiers): numbers separated by spaces.
 */
class AdjustValues
{
	private final String text;

	AdjustValues(String text)
	{
		this.text = text == null ? "" : text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
