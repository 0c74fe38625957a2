package com.aspose.slides;

/**
 * Raised when a binary PPT presentation is corrupt.
 */
public class PptCorruptFileException extends PptException
{
	public PptCorruptFileException()
	{
		super("The presentation file is corrupt.");
	}
}
