/*
 * Reads and writes an XML element with three attributes: type as a BorderStyle code, width as a
 * plain integer and shadow as a ShadowType code. Parsing reads the attributes, then skips every
 * child element until this element's end tag. Writing emits each attribute only when its value is
 * non-zero, so an explicit width of 0 that was read in is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class BorderElement extends com.aspose.slides.internal.odf.ElementBase3
{
	// === Members ===
	private int type;
	private int width;
	private int shadow;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Remembered so the child loop stops only at the end tag whose local name matches this
		// element.
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// The skip flag stands in for read() right after reader.skip(), which has already advanced
		// past the skipped subtree; calling read() too would lose the following node.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					default:
						{
							reader.skip();
							skip = true;
							break;
						}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean done = false;

		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the xmlns prefix and are not data attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			done = true;
			switch (elementNames.indexOf(reader.getName()))
			{
				case ID_TYPE:
					{
						this.type = com.aspose.slides.internal.odf.BorderStyle.parse(reader.getValue());

						break;
					}
				case ID_WIDTH:
					{
						// Width is kept as a raw integer rather than an enum code, so "12" is
						// stored as 12 and written back as "12".
						this.width = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());

						break;
					}
				case ID_SHADOW:
					{
						this.shadow = com.aspose.slides.internal.odf.ShadowType.parse(reader.getValue());

						break;
					}
				default:
					{
						done = false;
						break;
					}
			}

			if (!done)
			{
				// Fallback lookup through qualifiedName(reader) for attributes whose name as read
				// is not in the table.
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case ID_TYPE:
						{
							this.type = com.aspose.slides.internal.odf.BorderStyle.parse(reader.getValue());
							break;
						}
					case ID_WIDTH:
						{
							this.width = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
							break;
						}
					case ID_SHADOW:
						{
							this.shadow = com.aspose.slides.internal.odf.ShadowType.parse(reader.getValue());
							break;
						}
				}
			}
		}

		// Returns the reader to the element node so parseElement tests isEmptyElement on the
		// element rather than on an attribute.
		reader.moveToElement();
	}

	// === Constructor ===
	public BorderElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public BorderElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		this.type = 0;
		this.width = 0;
		this.shadow = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

		if (this.type != 0)
		{
			writer.writeUriAttribute("type", com.aspose.slides.internal.odf.BorderStyle.format(this.type));
		}
		if (this.width != 0)
		{
			writer.writeUriAttribute("width", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(this.width));
		}
		if (this.shadow != 0)
		{
			writer.writeUriAttribute("shadow", com.aspose.slides.internal.odf.ShadowType.format(this.shadow));
		}

		writer.writeEndElement();
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"type", "width", "shadow");
	private static final int ID_TYPE = 0;
	private static final int ID_WIDTH = 1;
	private static final int ID_SHADOW = 2;
}
