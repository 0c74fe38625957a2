package com.aspose.slides.internal.svg3;

/**
 * An SVG value that cannot be read. The code tells the kind of error; the value is the text that
 * failed.
 */
public class SvgParseException extends RuntimeException
{
	private final int code;
	private final String value;

	public SvgParseException(int code, String message, String value)
	{
		super(value == null ? message : message + ": '" + value + "'");
		this.code = code;
		this.value = value;
	}

	public final int getCode()
	{
		return code;
	}

	public final String getValue()
	{
		return value;
	}
}
