package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 Color space given by a PDF array: the family name at index 0, then its parameters.
*/
public abstract class ArrayColorSpace extends ColorSpace
{
	/**
	 List of color space parameters.
	*/
	private final ValueList array;

	protected ArrayColorSpace(ValueList array)
	{
		this.array = array;
	}

	/**
	 Makes the list [name] for a color space built without a document.
	*/
	protected static ValueList nameOnly(PdfName name)
	{
		ValueList list = new ValueList();
		list.add(name);
		return list;
	}

	public final ValueList getArray()
	{
		return array;
	}

	@Override
	public PdfObject getDictionary()
	{
		return array;
	}
}
