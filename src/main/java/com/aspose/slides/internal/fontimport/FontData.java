package com.aspose.slides.internal.fontimport;

import com.aspose.slides.internal.encoding.Encoding2;

/** 
 Represents a font loaded from a font file.
*/
public class FontData
{
	/**
	 * The array passed to the constructor is kept as is, not copied.
	 */
	private byte[] bytes;

	/** 
	 Gets an array of bytes containing a font file.
	 
	*/
	public final byte[] getBytes()
	{
		return bytes;
	}

	private com.aspose.slides.exceptions.Exception exception;

	/** 
	 Sets an exception.
	 
	*/
	public final void setException(com.aspose.slides.exceptions.Exception value)
	{
		exception = value;
	}

	private Encoding2 encoding;

	/** 
	 Gets encoding for a stream.
	 
	*/
	public final Encoding2 getEncoding()
	{
		return encoding;
	}

	private String name;

	/** 
	 Sets name of the stream.
	 
	*/
	public final void setName(String value)
	{
		name = value;
	}

	public FontData(byte[] bytes)
	{
		// Without an explicit encoding, code page 1252 is used.
		this(bytes, Encoding2.getEncoding(1252));
		this.bytes = bytes;
	}

	public FontData(byte[] bytes, Encoding2 encoding)
	{
		this.bytes = bytes;
		this.encoding = encoding;
	}
}
