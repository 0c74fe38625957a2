package com.aspose.slides.internal.opc;

/**
 * A document could not be read as a package: the data is no ZIP archive of a known format, or
 * reading it failed (see DocumentFormatBase.loadFrom). The loaders report it as an unsupported
 * format.
 */
public class DocumentException extends com.aspose.slides.exceptions.Exception
{
	public DocumentException(String message)
	{
		super(message);
	}

	public DocumentException(String message, Throwable innerException)
	{
		super(message, innerException);
	}
}
