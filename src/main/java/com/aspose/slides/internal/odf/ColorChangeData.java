/*
 * Reads and writes a color-change element that has a useA attribute and clrFrom and clrTo child
 * colors, each parsed into a ColorData. parseElement reads the attribute through readChildren,
 * then walks the children up to the matching end tag and skips unknown ones. An object built
 * without XML gets two empty ColorData children from createChildren, and writeElement writes both
 * children in from-then-to order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ColorChangeData extends ElementBase3
{
	/**
	 * Set to true by reset; writeElement outputs the attribute only when it is false.
	 */
	private boolean useAlpha;
	private ColorData colorFrom;
	private ColorData colorTo;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		readChildren(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean sameLevel = false;
		while (((sameLevel && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
			elementLocalName)))
		{
			sameLevel = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Indexes 0 and 1 are the child colors; index 2 (useA) is an attribute, so an
				// element with that name is skipped.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						colorFrom = new ColorData(reader);
						break;
					}
					case 1:
					{
						colorTo = new ColorData(reader);
						break;
					}
					default:
					{
						reader.skip();
						sameLevel = true;
						break;
					}
				}
			}
		}
	}

	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"clrFrom", "clrTo", "useA");

	/**
	 * Reads attributes only. useA is matched by local name and then by qualifiedName, and the
	 * reader is returned to the element afterwards.
	 */
	private void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 2:
				{
					useAlpha = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (!handled)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 2:
					{
						useAlpha = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public ColorChangeData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorChangeData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		useAlpha = true;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		colorFrom = new ColorData();
		colorTo = new ColorData();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementUri)
	{
		writer.writeStartElement(prefix, elementUri, null);
		// Only the false case is written, always as "0", since true is the value reset gives.
		if (!useAlpha)
		{
			writer.writeUriAttribute("useA", useAlpha ? "1" : "0");
		}
		// The order of the children is fixed: clrFrom, then clrTo.
		colorFrom.writeElement("a", writer, "clrFrom");
		colorTo.writeElement("a", writer, "clrTo");
		writer.writeEndElement();
	}

	public final boolean isUseAlpha()
	{
		return useAlpha;
	}

	public final void setUseAlpha(boolean value)
	{
		useAlpha = value;
	}

	public final ColorData getColorFrom()
	{
		return colorFrom;
	}

	public final ColorData getColorTo()
	{
		return colorTo;
	}
}
