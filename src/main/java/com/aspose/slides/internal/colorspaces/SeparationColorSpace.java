package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.widths.PdfFunction;

/**
 Separation color space.
*/
public class SeparationColorSpace extends ColorSpace
{
	public static String getSeparationName()
	{
		return "Separation";
	}
	
	/**
	 List of color space parameters.
	*/
	private ValueList array;
	
	/**
	 Constructs default Separation color space
	*/
	public SeparationColorSpace()
	{
		this.array = new ValueList();
		array.add(PdfName.separation());
		// The default list holds only the family name and an empty colorant name.
		// getAlternateSpace and getTintTransform read indexes 2 and 3, so they need a list taken
		// from a document.
		array.add(PdfName.intern(""));
	}
	
	/**
	 Constructs Separation color space from specified list of color space parameters.
	 
	 @param array list of color space parameters.
	*/
	public SeparationColorSpace(ValueList array)
	{
		this.array = array;
	}
	
	/**
	 Gets name of color space - "Separation".
	*/
	@Override
	public String getName()
	{
		return SeparationColorSpace.getSeparationName();
	}
	
	/**
	 Number of color components, taken from the alternate color space.
	*/
	@Override
	public int getNumComponents()
	{
		// This builds the alternate space through the factory on every call. Nothing is cached.
		return getAlternateSpace().getNumComponents();
	}

	
	/**
	 Gets alternate color space.
	*/
	public final ColorSpace getAlternateSpace()
	{
		return ColorSpaceFactory.create(array.get(2));
	}

	
	/**
	 Gets transform function.
	*/
	public final PdfFunction getTintTransform()
	{
		return PdfFunction.create(array.get(3));
	}
	
	/**
	 * Wraps the single tint value in a one-element list and evaluates the tint function. A new
	 * function object is created on each call.
	 */
	public final ValueList convert(PdfObject obj)
	{
		PdfFunction tintTransform = getTintTransform();
		ValueList input = new ValueList();
		input.add(obj);
		return tintTransform.apply(input);
	}

}
