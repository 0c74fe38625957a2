package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 Pattern color space: /Pattern, or [/Pattern base] for uncolored patterns whose color is given in
 the base space.
*/
public class PatternColorSpace extends ArrayColorSpace
{
	public static String getPatternName()
	{
		return "Pattern";
	}

	/**
	 Constructs the Pattern color space without a base space.
	*/
	public PatternColorSpace()
	{
		super(nameOnly(PdfName.pattern()));
	}

	public PatternColorSpace(ValueList array)
	{
		super(array);
	}

	@Override
	public String getName()
	{
		return getPatternName();
	}

	/**
	 Number of color components of the base space; 0 without one, as the pattern name alone
	 selects the color.
	*/
	@Override
	public int getNumComponents()
	{
		PdfObject base = getArray().size() > 1 ? getArray().get(1) : null;
		return base == null ? 0 : ColorSpaceFactory.create(base).getNumComponents();
	}
}
