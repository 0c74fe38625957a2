package com.aspose.slides.internal.dom;

/**
 * An error found while reading or writing markup, as handed to an error handler. Severity is 1
 * for a warning, 2 for an error and 3 for a fatal error.
 */
public class ParseError
{
	private final byte severity;
	private final String message;
	private final String type;
	private final Object relatedException;
	private final Object relatedData;
	private final ErrorLocation location;

	public ParseError(byte severity, String message, String type, Object relatedException, Object relatedData, ErrorLocation location)
	{
		this.severity = severity;
		this.message = message;
		this.type = type;
		this.relatedException = relatedException;
		this.relatedData = relatedData;
		this.location = location;
	}

	public final byte getSeverity()
	{
		return severity;
	}

	public final String getMessage()
	{
		return message;
	}

	public final String getType()
	{
		return type;
	}

	public final Object getRelatedException()
	{
		return relatedException;
	}

	public final Object getRelatedData()
	{
		return relatedData;
	}

	/**
	 * May be null.
	 */
	public final ErrorLocation getLocation()
	{
		return location;
	}
}
