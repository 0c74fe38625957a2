/*
 * Wraps a byte array as a font data source: toBinary exposes it as an in-memory stream, hasData
 * reports whether an array was given, and equality and hashing go by array contents rather than by
 * identity.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.internal.io2.ByteStream;

import java.util.Arrays;

public class ByteArrayValue extends FontDataSource
{
	private final byte[] data;

	public final byte[] getData()
	{
		return data;
	}

	public ByteArrayValue(final byte[] data)
	{
		this.data = data;
	}

	@Override
	public ByteStream toBinary()
	{
		return new com.aspose.slides.internal.io2.MemoryStream(getData());
	}

	@Override
	public boolean hasData()
	{
		return getData() != null;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		final ByteArrayValue that = (ByteArrayValue) o;

		if (!Arrays.equals(this.data, that.data))
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// A null array hashes to 0, which matches equals, where two null arrays compare equal.
		return this.data != null ? Arrays.hashCode(this.data) : 0;
	}
}
