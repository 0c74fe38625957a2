/*
 * Reads and writes a threshold element whose only data is the thresh attribute, held as a float
 * percentage. readAttributes accepts either a percent string or an integer in thousandths of a
 * percent, and converts both to the same scale. writeElement chooses between those two forms from
 * the writer's strictMode. Child elements are not kept, because parseElement skips every one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThresholdEffect extends ElementBase3
{
	/**
	 * Kept in percent, so "50%" and "50000" both read as 50.0. It is NaN after reset until a value
	 * is read or set.
	 */
	private float threshold;
	private static final AttributeNameTable attributeNames = new AttributeNameTable("thresh");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipNextRead = false;
		// Node type 1 is an element, 15 an end element.
		while ((skipNextRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)))
		{
			skipNextRead = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				// The table holds only the attribute name and there is no case besides default, so
				// every child element is skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						skipNextRead = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean valueFound = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					// If the value ends in '%', the text before it is parsed as a decimal: "37.5%"
					// gives 37.5. Otherwise it is a whole number in thousandths of a percent:
					// "37500" / 1000 gives 37.5.
					this.threshold = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, (reader.getValue().length() - 1))) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
					break;
				}
				default:
				{
					valueFound = false;
					break;
				}
			}
			if (!valueFound)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						// Applies the same conversion when the attribute is found under its
						// qualified name.
						this.threshold = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, (reader.getValue().length() - 1))) : XmlValueConverter.parseLong(reader.getValue()) / 1000.0F;
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public ThresholdEffect(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ThresholdEffect()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.threshold = Float.NaN;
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
	public void writeElement(String prefix, UriMappingWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);

		// Strict mode writes the float text followed by "%". Otherwise the value is multiplied by
		// 1000 and rounded, so 37.5 becomes 37500, which mirrors the parse.
		if (writer.strictMode)
		{
			writer.writeUriAttribute("thresh", StringHelper.concat4(XmlValueConverter.floatToString(this.threshold), "%"));
		}
		else
		{
			writer.writeUriAttribute("thresh", XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(this.threshold * 1000), 14)));
		}

		writer.writeEndElement();
	}

	public final float getThreshold()
	{
		return this.threshold;
	}

	public final void setThreshold(float value)
	{
		this.threshold = value;
	}
}
