/*
 * Carries one schema problem to a ValidationEventHandler as an unchecked exception plus a
 * severity; SchemaSet fills it with an XmlException and SEVERITY_ERROR or SEVERITY_WARNING.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.ms.System.EventArgs;

/**
 * A schema problem reported to a ValidationEventHandler. Severity: 0 error, 1 warning.
 */
public class ValidationEventArgs extends EventArgs
{
	public static final int SEVERITY_ERROR = 0;
	public static final int SEVERITY_WARNING = 1;

	private final RuntimeException exception;
	private final int severity;

	public ValidationEventArgs(RuntimeException exception, int severity)
	{
		this.exception = exception;
		this.severity = severity;
	}

	public RuntimeException getException()
	{
		return exception;
	}

	public String getMessage()
	{
		// Gives null when the event was built without an exception, so callers cannot count on a
		// message.
		return exception == null ? null : exception.getMessage();
	}

	public int getSeverity()
	{
		return severity;
	}
}
