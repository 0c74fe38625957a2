package com.aspose.slides.internal.fontimport;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * What a resource loader needs from the document it loads for: the resolution and the streams
 * behind the URIs (relative ones resolve against the document's base).
 */
public interface ResourceProvider
{
	float getDpi();

	/** The content behind the URI, or null when it cannot be had. */
	ByteStream resolve(String uri);
}
