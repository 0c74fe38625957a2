package com.aspose.slides.internal.fontfiles;

import com.aspose.slides.internal.fonts4.FontDataSource;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * A font to load: one face of font data from a file or from memory.
 */
public class FontEntry extends FontDataSource
{
	private final FontDataSource source;

	public FontEntry(FontDataSource source)
	{
		this.source = source;
	}

	/** A new stream over the font data, which the caller disposes. */
	public ByteStream openStream()
	{
		return toBinary();
	}

	@Override
	public ByteStream toBinary()
	{
		return source.toBinary();
	}

	@Override
	public boolean hasData()
	{
		return source != null && source.hasData();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		FontDataSource other = ((FontEntry) obj).source;
		return source == null ? other == null : source.equals(other);
	}

	@Override
	public int hashCode()
	{
		return source == null ? 0 : source.hashCode();
	}
}
