package com.aspose.slides.internal.encoding;

/**
 * UTF-16 little-endian text, the form of wide strings in binary Office files.
 */
public class WideCharEncoder extends Encoding2
{
	public WideCharEncoder()
	{
		super(1200);
	}
}
