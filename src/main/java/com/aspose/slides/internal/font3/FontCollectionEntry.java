/*
 * Refers to a font file by its path. isPresent checks that the path names an existing regular
 * file, openStream opens it for reading, and equality and hashing compare paths so entries can key
 * sets of fonts already read.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.ByteStream;

import java.io.File;

/**
 * A font file on disk (a single font or a collection), by its path.
 */
public class FontCollectionEntry extends FontFileReference
{
	private final String filePath;

	public FontCollectionEntry(String filePath)
	{
		this.filePath = filePath;
	}

	public final String getFilePath()
	{
		return filePath;
	}

	@Override
	public boolean isPresent()
	{
		return filePath != null && new File(filePath).isFile();
	}

	@Override
	public ByteStream openStream()
	{
		return FileHelper.openRead(filePath);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		String other = ((FontCollectionEntry) obj).filePath;
		// Paths compare as plain strings, so two spellings of one file are different entries; two
		// null paths are equal.
		return filePath == null ? other == null : filePath.equals(other);
	}

	@Override
	public int hashCode()
	{
		return filePath == null ? 0 : filePath.hashCode();
	}

	@Override
	public String toString()
	{
		return filePath;
	}
}
