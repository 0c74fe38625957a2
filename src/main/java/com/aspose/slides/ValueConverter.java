/*
 * Converts between a variant XML element and a plain Java value. Reading looks up the name of the
 * element's chosen child in valueNames and casts that child to the matching element type. Writing
 * picks the child by the value's runtime type, creates it through the element's value factory and
 * fills it. A child name or value type outside the five supported kinds throws
 * com.aspose.slides.exceptions.Exception.
 */
package com.aspose.slides;

/** 
 Reads and writes variant-based values.
*/
class ValueConverter
{
	
	/**
	 * The order of the names fixes the indexOf results that the cases 0 to 4 in readValue rely on.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valueNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("strVal", "intVal", "fltVal", "boolVal", "clrVal");

	/** 
	 Read variant-based value.
	 
	 @param element The element.
	 @return value.
	*/
	public static Object readValue(com.aspose.slides.internal.odf.VariantElement element)
	{
		switch (valueNames.indexOf(element.getValue().getName()))
		{
			case 0: return ((com.aspose.slides.internal.odf.StringValueElement) element.getValue().getElement()).getStringValue();
			// The int value is returned boxed as an Object.
			case 1: return ((com.aspose.slides.internal.odf.IntValueElement2) element.getValue().getElement()).getIntValue();
			case 2: return ((com.aspose.slides.internal.odf.FloatValueElement) element.getValue().getElement()).getFloatValue();
			case 3: return ((com.aspose.slides.internal.odf.BoolValueElement) element.getValue().getElement()).getBoolValue();
			// A color comes back as a new ColorFormatImpl created with a null argument and filled from
			// the element, not as the element itself.
			case 4:
				com.aspose.slides.internal.odf.ColorData color = (com.aspose.slides.internal.odf.ColorData) element.getValue().getElement();
				ColorFormatImpl colorFormat = new ColorFormatImpl(null);
				ColorApplier.applyColor(colorFormat, color);
				return colorFormat;
		}
		// Reached when the child's name is not one of the five names in valueNames.
		throw new com.aspose.slides.exceptions.Exception();
	}

	/** 
	 Write variant-based value.
	 
	 @param value Value.
	 @param element The element.
	 @exception com.aspose.slides.exceptions.Exception Unknown type
	*/
	public static void writeValue(Object value, com.aspose.slides.internal.odf.VariantElement element)
	{
		// The instanceof checks run in order and match only boxed String, Integer, Float, Boolean
		// or an IColorFormat. A Long or Double therefore falls through to the exception.
		if (value instanceof String)
		{
			((com.aspose.slides.internal.odf.StringValueElement) element.getValueFactory().create("strVal").getElement()).setStringValue((String) value);
		}
		else if (value instanceof Integer)
		{
			((com.aspose.slides.internal.odf.IntValueElement2) element.getValueFactory().create("intVal").getElement()).setIntValue((Integer) value);
		}
		else if (value instanceof Float)
		{
			((com.aspose.slides.internal.odf.FloatValueElement) element.getValueFactory().create("fltVal").getElement()).setFloatValue((Float) value);
		}
		else if (value instanceof Boolean)
		{
			((com.aspose.slides.internal.odf.BoolValueElement) element.getValueFactory().create("boolVal").getElement()).setBoolValue((Boolean) value);
		}
		else if (value instanceof IColorFormat)
		{
			// create("clrVal") makes the colour child, and applyColorValue copies the format's
			// colour into it.
			com.aspose.slides.internal.odf.ColorData color = (com.aspose.slides.internal.odf.ColorData) element.getValueFactory().create("clrVal").getElement();
			ColorApplier.applyColorValue((IColorFormat)value, color);
		}
		else
		{
			throw new com.aspose.slides.exceptions.Exception();
		}
	}
}
