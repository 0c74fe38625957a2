package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Font data held in memory. Every openStream gives a new read-only stream over the same bytes, so
 * the reader closes the stream it got.
 */
public class ByteSlice extends StreamSource {
	private final byte[] data;

	public ByteSlice(byte[] data) {
		this.data = data == null ? new byte[0] : data;
	}

	public final byte[] getData() {
		return data;
	}

	@Override
	public ByteStream openStream() {
		return new MemoryStream(data, false);
	}

	@Override
	public long getLength() {
		return data.length;
	}

	@Override
	public boolean ownsStream() {
		return true;
	}
}
