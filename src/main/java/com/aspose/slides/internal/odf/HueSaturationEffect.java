/*
 * Holds a hue and amount pair read from an element's hue and amt attributes and written back to a
 * UriMappingWriter. parseElement reads the attributes through readAttributes, then skips every
 * child element. Zero, which reset gives both fields, counts as absent, and such attributes are
 * not written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class HueSaturationEffect extends ElementBase3
{
	/** 
	 Hue in degrees. Default 0.
	*/
	public final float getHue()
	{
		return hue;
	}

	public final void setHue(float value)
	{
		hue = value;
	}

	private float hue;

	public final float getAmount()
	{
		return amount;
	}

	public final void setAmount(float value)
	{
		amount = value;
	}

	private float amount;

	private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("hue", "amt");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String rootName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		boolean consumedRead = false;
		// node type 1 is an element, 15 an end element
		while ((consumedRead && !xmlReader.isEof()
			|| xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !StringHelper.equalsOrdinal(xmlReader.getLocalName(), rootName)))
		{
			consumedRead = false;
			if (xmlReader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			// The switch has only a default branch, so every child is skipped whatever its name,
			// and consumedRead keeps the loop from reading past the node that skip() leaves
			// current.
			switch (ATTR_NAMES.indexOf(xmlReader.getLocalName()))
			{
				default:
				{
					xmlReader.skip();
					consumedRead = true;
					break;
				}
			}
		}
	}
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean knownAttr = true;
			switch (ATTR_NAMES.indexOf(xmlReader.getName()))
			{
				case 0:
					// Divided by 60000 to give degrees, so hue="5400000" reads as 90.0.
					hue = XmlValueConverter.parseInt(xmlReader.getValue()) / 60000.0F;
					break;
				case 1:
					// amt takes two forms. A trailing % is stripped and the rest parsed as a
					// double, so "50%" gives 50.0; otherwise a whole number is divided by 1000, so
					// "50000" also gives 50.0. The last-character test expects a non-empty value.
					if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
					{
						amount = (float)XmlValueConverter.parseDouble(
							StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
					}
					else
					{
						amount = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
					}

					break;
				default:
				{
					knownAttr = false;
					break;
				}

			}

			if (!knownAttr)
			{
				// Fallback lookup by qualifiedName when getName matched nothing; the branches
				// repeat the conversions above.
				switch (ATTR_NAMES.indexOf(qualifiedName(xmlReader)))
				{
					case 0:
						hue = XmlValueConverter.parseInt(xmlReader.getValue()) / 60000.0F;
						break;
					case 1:
						if (xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%')
						{
							amount = (float)XmlValueConverter.parseDouble(
								StringHelper.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1));
						}
						else
						{
							amount = XmlValueConverter.parseLong(xmlReader.getValue()) / 1000.0F;
						}

						break;
				}
			}

		}

		// Returns the reader to the element node for parseElement.
		xmlReader.moveToElement();
	}

	public HueSaturationEffect(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public HueSaturationEffect()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Zero marks both fields unset, and writeElement then leaves out their attributes.
		hue = 0 * 0;
		amount = 0 * 0;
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
	public void writeElement(String targetName, UriMappingWriter writer, String source)
	{
		writer.writeStartElement(targetName, source, null);
		if (hue != 0 * 0)
		{
			// Scaled back to the stored unit, so 90.0 is written as "5400000".
			writer.writeUriAttribute("hue", XmlValueConverter.intToString(
				TypeCasts.toInt32(SystemMath.round(hue * 60000), 14)));
		}

		if (amount != 0 * 0)
		{
			// strictMode chooses the output form: strict writes the float text followed by %, and
			// otherwise round(amount*1000) is written, so 50.0 becomes "50000".
			if (writer.strictMode)
			{
				writer.writeUriAttribute("amt", StringHelper.concat(
					XmlValueConverter.floatToString(amount), "%"));
			}
			else
			{
				writer.writeUriAttribute("amt", XmlValueConverter.intToString(
					TypeCasts.toInt32(SystemMath.round(amount * 1000), 14)));
			}

		}

		writer.writeEndElement();
	}
}
