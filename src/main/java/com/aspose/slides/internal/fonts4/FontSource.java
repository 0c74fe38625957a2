package com.aspose.slides.internal.fonts4;

/**
 * Where a face was read from: its font data and its index in the data (0 unless the data is a
 * TrueType collection).
 */
public class FontSource
{
	private final FontDataSource data;
	private final int faceIndex;

	public FontSource(FontDataSource data, int faceIndex)
	{
		this.data = data;
		this.faceIndex = faceIndex;
	}

	public final FontDataSource getData()
	{
		return data;
	}

	public final int getFaceIndex()
	{
		return faceIndex;
	}
}
