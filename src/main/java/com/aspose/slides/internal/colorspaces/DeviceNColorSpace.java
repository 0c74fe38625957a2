package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfutils.PdfArrayUtils;
import com.aspose.slides.internal.widths.PdfFunction;

/**
 Device N color space.
*/
public class DeviceNColorSpace extends ColorSpace
{
	public static String getDeviceNName()
	{
		return "DeviceN";
	}
	
	/**
	 List of color space parameters.
	*/
	private ValueList array;
	/**
	 * Both fields are built on first request and then kept for later calls.
	 */
	private ColorSpace alternateSpace;
	private PdfFunction tintTransform;
	
	/**
	 Constructs default DeviceN color space.
	*/
	public DeviceNColorSpace()
	{
		this.array = new ValueList();
		array.add(PdfName.deviceN());
		// Placeholders keep the list at four entries, so indexes 1 to 3 (colorants, alternate
		// space, tint function) exist.
		array.add(PdfObject.nullObject());
		array.add(PdfObject.nullObject());
		array.add(PdfObject.nullObject());
	}
	
	/**
	 Constructs DeviceN color space from specified array of color space parameters.
	 
	 @param array color space parameters.
	*/
	public DeviceNColorSpace(ValueList array)
	{
		this.array = array;
	}
	

	
	/**
	 Name of space.
	*/
	@Override
	public String getName()
	{
		return DeviceNColorSpace.getDeviceNName();
	}
	
	/**
	 Number of components.
	*/
	@Override
	public int getNumComponents()
	{
		// There is one component per colorant name.
		return getColorantNames().size();
	}
	
	/**
	 The list of colorants name.
	*/
	public final List<String> getColorantNames()
	{
		List<String> names = null;
		// The result is null, not an empty list, when index 1 is null.
		ValueList colorants = (ValueList) array.get(1);
		if (colorants != null)
		{
			names = PdfArrayUtils.toStringList(colorants);
		}
		return names;
	}
	
	/**
	 The T-function.
	*/
	public final PdfFunction getTintTransform()
	{
		// The function is created once and reused. A null entry leaves the field null, and it is
		// looked up again on the next call.
		if (tintTransform == null)
		{
			PdfObject tintFunction = array.get(3);
			if (tintFunction != null)
			{
				tintTransform = PdfFunction.create(tintFunction);
			}
		}
		return tintTransform;
	}
	
	/**
	 Gets underlying (alternate) abstract color space.
	*/
	public final ColorSpace getAlternateSpace()
	{
		if (alternateSpace == null)
		{
			PdfObject obj = array.get(2);
			if (obj != null)
			{
				alternateSpace = ColorSpaceFactory.create(obj);
			}
		}
		return alternateSpace;
	}	
	
	/**
	 Converts array of colorant values into the device-indepentend color space.
	 
	 @param input array of colorants values
	 @return the color in device-independent color space
	*/
	public final ValueList convertColorants(List<PdfObject> input)
	{
		// Colorant values become the function inputs in the order given.
		PdfFunction tintTransform = getTintTransform();
		ValueList inputs = new ValueList();
		for (PdfObject colorant : input)
		{
			inputs.add(colorant);
		}
		return tintTransform.apply(inputs);
	}
}
