package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.ValueList;

/**
 ICCBased color space: [/ICCBased stream], the stream holding the profile and its N entry.
*/
public class IccBasedColorSpace extends ArrayColorSpace
{
	public static String getIccBasedName()
	{
		return "ICCBased";
	}

	public IccBasedColorSpace(ValueList array)
	{
		super(array);
	}

	@Override
	public String getName()
	{
		return getIccBasedName();
	}

	/**
	 Number of color components, the N entry of the profile stream.
	*/
	@Override
	public int getNumComponents()
	{
		return ((AttributeMap) getArray().get(1)).getInt(PdfName.numComponents());
	}
}
