package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/*
 * Conversions between the text of an integer "val" attribute and int, in XML number form.
 */
public class IntValueConverter
{
	public static int parse(String str)
	{
		return XmlValueConverter.parseInt(str);
	}

	public static String format(int i)
	{
		return XmlValueConverter.intToString(i);
	}
}
