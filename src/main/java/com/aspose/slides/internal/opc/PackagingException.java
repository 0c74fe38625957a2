package com.aspose.slides.internal.opc;

/**
 * The package breaks the Open Packaging Conventions: a required part such as [Content_Types].xml
 * or the main part is missing, or a relationships or content types part cannot be read.
 */
public class PackagingException extends com.aspose.slides.exceptions.Exception
{
	public PackagingException(String message)
	{
		super(message);
	}

	public PackagingException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
