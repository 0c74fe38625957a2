/*
 * Represents one gradient stop: a position attribute parsed as a double and a single color child
 * parsed by ColorElement2. The gradient fill builds one of these for each stop element and writes
 * them back through writeElement. writeElement always emits position, then the ssml:color child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GradientStop2 extends ElementBase3
{
	public static abstract class AddStopDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class AppendStopDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (!reader.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(reader.getName(), elementName));)
			{
				skipped = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
							// A later color element replaces the earlier one, so only the last is
							// kept.
							color = new ColorElement2(reader);
							break;
						default:
							reader.skip();
							skipped = true;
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

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 1:
					// Position uses the inherited parseDouble. When the attribute is absent, the
					// field keeps the NaN set by reset.
					position = parseDouble(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 1:
						position = parseDouble(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public GradientStop2(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GradientStop2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN marks a position that was never read. writeElement has no omission test for
		// position, so it still writes the value through doubleToString.
		position = Double.NaN;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// This supplies a default color object. writeElement dereferences color without a null
		// check, so color must be set here or by parsing before any write.
		color = new ColorElement2();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		writer.writeUriAttribute("position", com.aspose.slides.ms.System.Xml.XmlValueConverter
				.doubleToString(position));

		color.writeElement("ssml", writer, "color");
		writer.writeEndElement();
	}

	private double position;

	private ColorElement2 color;

	/**
	 * Index 0 is the color child and index 1 the position attribute, matching the switch cases.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"color", "position");
}
