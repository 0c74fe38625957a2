package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.ValueList;

/**
 Lab color space.
*/
public class LabColorSpace extends ColorSpace
{
	public static String getLabName()
	{
		return "Lab";
	}
	
	/**
	 List of color space parameters.
	*/
	private ValueList array;
	
	/**
	 Dictionary of color space parameters, stored at index 1 of the list.
	*/
	private com.aspose.slides.internal.pdf.AttributeMap baseSpace;
	
	/**
	 Constructs default Lab color space.
	*/
	public LabColorSpace()
	{
		this.array = new ValueList();
		this.baseSpace = new com.aspose.slides.internal.pdf.AttributeMap();
		// The order [Lab name, dictionary] is required: the list constructor reads the dictionary
		// back from index 1.
		this.array.add(PdfName.lab());
		this.array.add(baseSpace);
	}
	
	/**
	 Constructs Lab color space from specified list of color space parameters.
	 
	 @param array list of color space parameters.
	*/
	public LabColorSpace(ValueList array)
	{
		this.array = array;
		// The entry at index 1 must be a dictionary. Any other non-null object there makes this
		// cast throw ClassCastException.
		this.baseSpace = (AttributeMap) this.array.get(1);
	}
	
	/**
	 Gets name of color space - "Lab".
	*/
	@Override
	public String getName()
	{
		return LabColorSpace.getLabName();
	}
	
	/**
	 Number of color components are required by color space. Always 3.
	*/
	@Override
	public int getNumComponents()
	{
		return 3;
	}
}
