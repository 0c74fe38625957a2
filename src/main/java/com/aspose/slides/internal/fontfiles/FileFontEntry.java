/*
 * Font data read from a file path: the base entry's source is null, and the file supplies the
 * stream and the presence check. Two entries are equal when they are the same class with the same
 * path.
 */
package com.aspose.slides.internal.fontfiles;

import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.ByteStream;

import java.io.File;

/**
 * A font file on disk, by its full path.
 */
public class FileFontEntry extends FontEntry
{
	private final String fileName;

	public FileFontEntry(String fileName)
	{
		super(null);
		this.fileName = fileName;
	}

	public final String getFileName()
	{
		return fileName;
	}

	@Override
	public ByteStream toBinary()
	{
		return FileHelper.openRead(fileName);
	}

	@Override
	public boolean hasData()
	{
		// True only for an existing regular file, not a directory.
		return fileName != null && new File(fileName).isFile();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || obj.getClass() != getClass())
			return false;
		String other = ((FileFontEntry) obj).fileName;
		return fileName == null ? other == null : fileName.equals(other);
	}

	@Override
	public int hashCode()
	{
		return fileName == null ? 0 : fileName.hashCode();
	}
}
