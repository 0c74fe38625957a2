package com.aspose.slides.internal.codegen;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.Segment;
import com.aspose.slides.internal.xmlnames.ThreadStaticValue;

/**
 * The state a layout run on one thread shares between its line layouts: the floats placed so far,
 * which later lines are indented beside.
 */
public final class LayoutSession
{
	private static final ThreadStaticValue<LayoutSession> current = new ThreadStaticValue<LayoutSession>(null);

	private final List<Segment> floats = new List<Segment>();

	private LayoutSession()
	{
	}

	/** The session of the current thread; made on first use. */
	public static LayoutSession getCurrent()
	{
		LayoutSession session = current.get();
		if (session == null)
		{
			session = new LayoutSession();
			current.set(session);
		}
		return session;
	}

	/** The floats placed so far, in the order they were placed. */
	public List<Segment> getFloats()
	{
		return floats;
	}
}
