package com.aspose.slides.internal.font2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The errors met while running a font program; each one is also passed to the font logger.
 */
public class ErrorLog
{
	private final List<String> messages = new ArrayList<String>();

	public final void report(String message)
	{
		messages.add(message);
		FontLogger.warn(message);
	}

	public final List<String> getMessages()
	{
		return Collections.unmodifiableList(messages);
	}
}
