package com.aspose.slides;

/**
 * Raised when an edit of the presentation cannot be carried out.
 */
public class PptxEditException extends PptxException
{
	public PptxEditException(String message)
	{
		super(message);
	}
}
