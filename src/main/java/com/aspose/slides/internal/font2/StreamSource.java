package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * Where the bytes of a font (or of a part of one) come from. Each openStream call gives a stream
 * over the data; when ownsStream is true the reader that asked for it closes it after use. The
 * font data starts at getStartOffset within that stream.
 */
public abstract class StreamSource {
	private final long startOffset;

	protected StreamSource() {
		this(0);
	}

	protected StreamSource(long startOffset) {
		this.startOffset = startOffset;
	}

	public abstract ByteStream openStream();

	/** The number of bytes in the data. */
	public abstract long getLength();

	/** Whether the streams given out are the reader's to close. */
	public abstract boolean ownsStream();

	public final ByteStream getStream() {
		return openStream();
	}

	public final boolean isOwned() {
		return ownsStream();
	}

	public final boolean shouldCloseStream() {
		return ownsStream();
	}

	public final long getStartOffset() {
		return startOffset;
	}
}
