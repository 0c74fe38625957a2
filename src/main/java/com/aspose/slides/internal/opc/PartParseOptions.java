package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.io2.ByteStream;

/**
 * The part a PartParser reads or writes: its bytes, the package it belongs to (for the URI
 * mapping and indentation of the XML written) and whether it may still change.
 */
public abstract class PartParseOptions
{
	/**
	 * A new stream over the part's bytes, positioned at the start.
	 */
	public abstract ByteStream getStream();

	public abstract void setData(byte[] value);

	public abstract void setReadOnly(boolean value);

	public abstract DocumentFormatBase getPackage();
}
