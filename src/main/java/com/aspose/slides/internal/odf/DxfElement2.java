/*
 * Reads and writes an element with two attributes, dxfId and cellColor, and keeps no children.
 * reset marks dxfId unset with 4294967295 and sets cellColor to true, and parsed attributes
 * override either value. writeElement writes each attribute only when it differs from that
 * default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DxfElement2 extends ElementBase3
{
	/**
	 * 4294967295 (all 32 bits set) means no id. Parsed values are masked to 32 bits, so a parsed
	 * 4294967296 becomes 0.
	 */
	private long dxfId;
	/**
	 * Defaults to true rather than false, so only a false value is written.
	 */
	private boolean cellColor;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys;
	static
	{
		attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dxfId","cellColor");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipRead = false;
		while ( (skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			if (! (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
				break;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// No case matches a child name, so every child element is skipped.
				switch (attributeKeys.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while ((reader.moveToNextAttribute()))
		{
			if (!"xmlns".equals(reader.getPrefix()))
			{
				boolean success = true;

				// Local-name lookup. On a miss, the second switch retries with
				// qualifiedName(reader).
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						this.dxfId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 1:
						this.cellColor = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					default:
						success = false;
						break;
				}

				if (!success)
					switch (attributeKeys.indexOf(qualifiedName(reader)))
					{
						case 0:
							this.dxfId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 1:
							this.cellColor = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
					}
			}
		}

		// Returns the reader to the element node after the attribute walk.
		reader.moveToElement();
	}

	public DxfElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public DxfElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		this.dxfId = 4294967295L;
		this.cellColor = true;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Masked comparison with the unset marker: an id equal to 4294967295 is left out.
		if ((this.dxfId & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("dxfId", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.dxfId));

		// Reached only when cellColor is false, so the written value is always "0".
		if (!this.cellColor)
			writer.writeUriAttribute("cellColor", this.cellColor ? "1" : "0");
		writer.writeEndElement();
	}
}
