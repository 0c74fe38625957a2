/*
 * Reads and writes a threshold effect whose single thresh attribute accepts either a percentage
 * string or an integer in thousandths. Either form is stored as a float percentage. writeElement
 * chooses the output form from the writer's strictMode, and child elements are skipped on read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ThresholdEffect2 extends ElementBase3
{
	private float f;

	public ThresholdEffect2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks a threshold that was never read or set.
		f = Float.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void parseElement(XmlReader data)
	{
		String name = data.getLocalName();
		readAttributes(data);
		if (data.isEmptyElement())
		{
			return;
		}
		// needRead is set once a skipped child has already moved the reader on
		boolean needRead = false;
		while ((needRead && !data.isEof() || data.read())
				&& (data.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(data.getLocalName(), name)))
		{
			needRead = false;
			if (data.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(data.getLocalName()))
				{
					default:
						data.skip();
						needRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader data)
	{
		String name;
		while (data.moveToNextAttribute())
		{
			name = data.getPrefix();
			if ("xmlns".equals(name))
			{
				continue;
			}
			boolean skip = true;
			switch (attributeNames.indexOf(data.getName()))
			{
				case 0:
					// A value ending in % is parsed without the sign ("50%" gives 50.0). Otherwise
					// it is parsed as an integer and divided by 1000 ("50000" gives 50.0), so both
					// forms store the same number.
					f = data.getValue().charAt(data.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(data.getValue(), 0, data.getValue().length() - 1)) : XmlValueConverter.parseLong(data.getValue()) / 1000.0F;
					break;
				default:
					skip = false;
					break;
			}
			// Unknown qualified name: try again with the namespace-resolved name
			if (!skip)
			{
				switch (attributeNames.indexOf(qualifiedName(data)))
				{
					case 0:
						// The same conversion as above, applied when the attribute matches only
						// after qualifiedName resolves its namespace.
						f = data.getValue().charAt(data.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringHelper.substring(data.getValue(), 0, data.getValue().length() - 1)) : XmlValueConverter.parseLong(data.getValue()) / 1000.0F;
				}
			}
		}
		data.moveToElement();
	}
	private static final AttributeNameTable attributeNames = new AttributeNameTable("thresh");

	public final float getThreshold()
	{
		return f;
	}

	public final void setThreshold(float value)
	{
		f = value;
	}

	public ThresholdEffect2(XmlReader data)
	{
		parseFrom(data);
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter data, String name)
	{
		data.writeStartElement(prefix, name, null);
		// strictMode writes the percentage form with a % suffix. Otherwise the value is multiplied
		// by 1000 and rounded, so 12.3456 becomes 12346.
		if (data.strictMode)
		{
			data.writeUriAttribute("thresh", StringHelper.concat4(XmlValueConverter.floatToString(f), "%"));
		}
		else
		{
			data.writeUriAttribute("thresh", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(f * 1000), 14)));
		}
		data.writeEndElement();
	}

}
