package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.ValueList;

/**
 Indexed color space: [/Indexed base hival lookup]. A color is one index into the lookup table.
*/
public class IndexedColorSpace extends ArrayColorSpace
{
	public static String getIndexedName()
	{
		return "Indexed";
	}

	public static String getIndexedShortName()
	{
		return "I";
	}

	public IndexedColorSpace(ValueList array)
	{
		super(array);
	}

	@Override
	public String getName()
	{
		return getIndexedName();
	}

	/**
	 Number of color components are required by color space. Always 1, the index.
	*/
	@Override
	public int getNumComponents()
	{
		return 1;
	}
}
