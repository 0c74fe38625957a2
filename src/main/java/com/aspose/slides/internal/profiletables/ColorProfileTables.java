/*
 * Carries arrays of Huffman and quantization tables plus a count alongside the inherited decoder
 * options. Every member is a plain getter and setter with no checks, and the count is stored apart
 * from either array's length.
 */
package com.aspose.slides.internal.profiletables;

import com.aspose.slides.internal.codec.HuffmanTable;
import com.aspose.slides.internal.codec.QuantTable;
import com.aspose.slides.internal.io3.DecoderOptions;

public class ColorProfileTables extends DecoderOptions
{

	private HuffmanTable[] headers;
	private QuantTable[] tags;
	private int count;

	public final HuffmanTable[] getHeaders()
	{
		return headers;
	}
	public final void setHeaders(HuffmanTable[] value)
	{
		headers = value;
	}

	public final QuantTable[] getTags()
	{
		return tags;
	}
	public final void setTags(QuantTable[] value)
	{
		tags = value;
	}

	public final int getCount()
	{
		return count;
	}
	public final void setCount(int value)
	{
		count = value;
	}
}
