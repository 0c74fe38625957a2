package com.aspose.slides.internal.ole2;

/**
 * A record reached through the persist directory, which knows its persist id.
 */
public interface PersistableRecord
{
	long getPersistId();

	void setPersistId(long value);
}
