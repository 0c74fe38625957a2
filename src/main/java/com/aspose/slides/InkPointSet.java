package com.aspose.slides;

/**
 * An ink trace view (InkML traceView): a named selection of trace data, from the referenced trace
 * or trace group, optionally limited to the points between from and to.
 */
class InkPointSet
{
	private String id;
	private String traceDataRef;
	private String from;
	private String to;

	final String getId()
	{
		return id;
	}

	final void setId(String value)
	{
		id = value;
	}

	/** The id of the trace or trace group the view selects from. */
	final String getTraceDataRef()
	{
		return traceDataRef;
	}

	final void setTraceDataRef(String value)
	{
		traceDataRef = value;
	}

	/** The first point (or child) of the selection; null for the start. */
	final String getFrom()
	{
		return from;
	}

	final void setFrom(String value)
	{
		from = value;
	}

	/** The last point (or child) of the selection; null for the end. */
	final String getTo()
	{
		return to;
	}

	final void setTo(String value)
	{
		to = value;
	}
}
