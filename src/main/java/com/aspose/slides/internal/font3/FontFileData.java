package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.util.Arrays;

/**
 * Font file data held in memory, such as a font embedded in a document. Equal bytes make equal
 * references.
 */
public class FontFileData extends FontFileReference
{
	private final byte[] data;

	public FontFileData(byte[] data)
	{
		this.data = data;
	}

	/** The font file bytes (the array itself, not a copy). */
	public final byte[] getData()
	{
		return data;
	}

	@Override
	public boolean isPresent()
	{
		return data != null && data.length > 0;
	}

	@Override
	public ByteStream openStream()
	{
		return new MemoryStream(data, false);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		return Arrays.equals(data, ((FontFileData) obj).data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}
}
