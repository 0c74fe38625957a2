package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;

/**
 A pattern of the graphics state: the pattern dictionary (or stream) that the Pattern color space
 paints with.
*/
public class Pattern implements PdfNode
{
	private final AttributeMap dictionary;

	public Pattern(AttributeMap dictionary)
	{
		this.dictionary = dictionary;
	}

	@Override
	public final PdfObject getDictionary()
	{
		return dictionary;
	}
}
