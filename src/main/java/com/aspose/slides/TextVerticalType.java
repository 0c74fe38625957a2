package com.aspose.slides;

/**
 * Codes of the text direction of a text frame (ITextFrameFormat.getTextVerticalType): the
 * 0-based position of the value in the ST_TextVerticalType list, -1 for not defined.
 */
public final class TextVerticalType
{
	private TextVerticalType()
	{
	}

	/** Not defined; inherited. */
	public static final byte NotDefined = -1;

	/** Horizontal text ("horz"). */
	public static final byte Horizontal = 0;

	/** Text turned 90 degrees ("vert"). */
	public static final byte Vertical = 1;

	/** Text turned 270 degrees ("vert270"). */
	public static final byte Vertical270 = 2;
}
