/*
 * Builds ColorSpace objects from PDF color space values. A name goes to createFromName, which
 * resolves device names and their short forms, then an optional dictionary of named spaces, then
 * Lab and Pattern with default settings. An array is dispatched on the name in its first element
 * and handed to the matching class. DeviceRGB and DeviceCMYK return shared INSTANCE objects, while
 * DeviceGray and the array-based spaces are built fresh on each call. Anything unrecognised raises
 * IOException.
 */
package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ColorSpaceFactory
{
	
	
	public static ColorSpace create(PdfObject pdfObject)
	{
		// With no dictionary only built-in names resolve; any other name throws.
		return createFromObject(pdfObject, null);
	}
	
	public static ColorSpace createFromObject(PdfObject pdfObject, Dictionary<String, ColorSpace> colorSpaces)
	{
		ColorSpace colorSpace = null;
		if (TypeCasts.isInstance2(pdfObject, PdfName.class))
		{
			colorSpace = createFromName(((PdfName)pdfObject).getValue(), colorSpaces);
		}
		else if (TypeCasts.isInstance2(pdfObject, ValueList.class))
		{
			ValueList array = (ValueList)pdfObject;
			// The first element is cast to PdfName without a check, so an array starting with
			// another type fails with a cast error rather than IOException.
			String name = ((PdfName)array.get(0)).getValue();
			if (StringHelper.equalsOrdinal(name, IccBasedColorSpace.getIccBasedName()))
			{
				colorSpace = new IccBasedColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, DeviceRgbColorSpace.getDeviceRgbName()))
			{
				// Device arrays ignore any further elements and reuse the shared instance.
				colorSpace = DeviceRgbColorSpace.INSTANCE;
			}
			else if (StringHelper.equalsOrdinal(name, DeviceGrayColorSpace.getDeviceGrayName()))
			{
				colorSpace = new DeviceGrayColorSpace();
			}
			else if (StringHelper.equalsOrdinal(name, DeviceCmykColorSpace.getDeviceCmykName()))
			{
				colorSpace = DeviceCmykColorSpace.INSTANCE;
			}
			else if (StringHelper.equalsOrdinal(name, CalRgbColorSpace.getCalRgbName()))
			{
				colorSpace = new CalRgbColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, DeviceNColorSpace.getDeviceNName()))
			{
				colorSpace = new DeviceNColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, IndexedColorSpace.getIndexedName()) || StringHelper.equalsOrdinal(name,  IndexedColorSpace.getIndexedShortName()))
			{
				// Indexed matches either its full or its short name.
				colorSpace = new IndexedColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, LabColorSpace.getLabName()))
			{
				colorSpace = new LabColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, SeparationColorSpace.getSeparationName()))
			{
				colorSpace = new SeparationColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, CalGrayColorSpace.getCalGrayName()))
			{
				colorSpace = new CalGrayColorSpace(array);
			}
			else if (StringHelper.equalsOrdinal(name, PatternColorSpace.getPatternName()))
			{
				colorSpace = new PatternColorSpace(array);
			}
			else
			{
				String message = StringHelper.format("Unknown colorspace array type '{0}'", name);
				throw new IOException(message);
			}
		}
		else
		{
			// Any PdfObject that is neither a name nor an array is rejected here.
			String message = StringHelper.format("Unknown colorspace type '{0}'", pdfObject);
			throw new IOException(message);
		}
		return colorSpace;
	}
	
	
	public static ColorSpace createFromName(String name, Dictionary<String, ColorSpace> colorSpaces)
	{
		ColorSpace colorSpace = null;
		if (StringHelper.equalsOrdinal(name, DeviceCmykColorSpace.getDeviceCmykName()) || StringHelper.equalsOrdinal(name, DeviceCmykColorSpace.getDeviceCmykShortName()))
		{
			colorSpace = DeviceCmykColorSpace.INSTANCE;
		}
		else if (StringHelper.equalsOrdinal(name, DeviceRgbColorSpace.getDeviceRgbName()) || StringHelper.equalsOrdinal(name, DeviceRgbColorSpace.getDeviceRgbShortName()))
		{
			colorSpace = DeviceRgbColorSpace.INSTANCE;
		}
		else if (StringHelper.equalsOrdinal(name, DeviceGrayColorSpace.getDeviceGrayName()) || StringHelper.equalsOrdinal(name, DeviceGrayColorSpace.getDeviceGrayShortName()))
		{
			colorSpace = new DeviceGrayColorSpace();
		}
		else if (colorSpaces != null && colorSpaces.containsKey(name))
		{
			// Named resources are looked up only after the device names, so a resource called
			// DeviceRGB cannot replace the built-in space, but one called Lab or Pattern takes
			// precedence over the defaults.
			colorSpace = colorSpaces.get_Item(name);
		}
		else if (StringHelper.equalsOrdinal(name, LabColorSpace.getLabName()))
		{
			colorSpace = new LabColorSpace();
		}
		else if (StringHelper.equalsOrdinal(name, PatternColorSpace.getPatternName()))
		{
			colorSpace = new PatternColorSpace();
		}
		else
		{
			String message = StringHelper.format("Unknown colorspace '{0}'", name);
			throw new IOException(message);
		}
		return colorSpace;
	}
}
