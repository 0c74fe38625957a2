package com.aspose.slides.internal.pdf2;

/**
 * How the streams of a document are encoded: the text compression filter (0 none, 1 LZW, 2 Flate,
 * 3 run-length; PDF/A output is never filtered) and whether objects are encrypted.
 */
public class EncodingFlag
{
	private final int compression;
	private final boolean encrypted;

	public EncodingFlag(int compression, boolean encrypted)
	{
		this.compression = compression;
		this.encrypted = encrypted;
	}

	public final int getCompression()
	{
		return compression;
	}

	public final boolean isEncrypted()
	{
		return encrypted;
	}
}
