package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Receives a CFF dictionary while it is read and writes it back out. The reader copies each
 * token's bytes to the stream unless handling the token marked the sink dirty, which means the
 * sink wrote a changed form of that token itself.
 */
public interface CffSink {
	MemoryStream getStream();

	boolean isDirty();

	void setDirty(boolean value);
}
