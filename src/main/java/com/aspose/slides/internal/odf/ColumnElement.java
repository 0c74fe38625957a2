/*
 * Reads and writes a col element describing one column range through ten attributes: min, max,
 * width, style, hidden, bestFit, customWidth, phonetic, outlineLevel and collapsed. readAttributes
 * fills the matching field for each recognized attribute, first by local name and then by
 * qualified name, and the child loop skips every child element. reset sets width to NaN and the
 * other fields, except min and max, to zero or false. writeElement always writes min and max, but
 * writes every other attribute only when it differs from its reset value. Other code reads min,
 * max and hidden through getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColumnElement extends ElementBase3
{
	/**
	 * Unsigned 32-bit value held in a long, written on every output.
	 */
	private long minWidth;
	private long maxWidth;
	/**
	 * NaN means no width was given, and writeElement then leaves the attribute out.
	 */
	private double width;
	private long style;
	private boolean hidden;
	private boolean bestFit;
	private boolean customWidth;
	private boolean phonetic;
	/**
	 * Stored in a signed byte but tested as unsigned through & 0xFF.
	 */
	private byte outlineLevel;
	private boolean collapsed;
	public abstract static class AppendColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class AddColumnDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys;
	static
	{
		attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("min","max","width","style","hidden","bestFit","customWidth","phonetic","outlineLevel"
			,"collapsed");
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
				// The switch has only a default branch, so every child element is skipped.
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

				// Local-name lookup. Table positions 0 to 9 follow the order of the names in
				// attributeKeys.
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// The mask keeps the low 32 bits. For example, a parsed 4294967297 is
						// stored as 1.
						this.minWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 1:
						this.maxWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 2:
						this.width = parseDouble(reader.getValue());
						break;

					case 3:
						this.style = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 4:
						this.hidden = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					case 5:
						this.bestFit = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					case 6:
						this.customWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					case 7:
						this.phonetic = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					case 8:
						this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseByte(reader.getValue());
						break;

					case 9:
						this.collapsed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
						break;

					default:
						success = false;
						break;
				}

				// Retries with the qualified name when the local name matched nothing. Names
				// unknown to both lookups are ignored.
				if (!success)
					switch (attributeKeys.indexOf(qualifiedName(reader)))
					{
						case 0:
							this.minWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 1:
							this.maxWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 2:
							this.width = parseDouble(reader.getValue());
							break;

						case 3:
							this.style = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 4:
							this.hidden = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;

						case 5:
							this.bestFit = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;

						case 6:
							this.customWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;

						case 7:
							this.phonetic = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;

						case 8:
							this.outlineLevel = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseByte(reader.getValue());
							break;

						case 9:
							this.collapsed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(reader.getValue());
							break;
					}
			}
		}

		// Puts the reader back on the element so parseElement can test isEmptyElement.
		reader.moveToElement();
	}

	public ColumnElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColumnElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// minWidth and maxWidth are not set here, so they keep their current values (0 on a new
		// object).
		this.width = Double.NaN;
		this.style = 0L;
		this.hidden = false;
		this.bestFit = false;
		this.customWidth = false;
		this.phonetic = false;
		this.outlineLevel = (byte)0;
		this.collapsed = false;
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

		// min and max are written unconditionally, even when neither attribute was parsed.
		writer.writeUriAttribute("min", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.minWidth));
		writer.writeUriAttribute("max", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.maxWidth));

		// Tested with isNaN because NaN never compares equal to itself.
		if (!com.aspose.slides.ms.System.DoubleHelper.isNaN(this.width))
			writer.writeUriAttribute("width", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.width));

		if ((this.style & 0xFFFFFFFFL) != 0L)
			writer.writeUriAttribute("style", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.style));

		// These flags are written only when true, so the value written is always "1".
		if (this.hidden == true)
			writer.writeUriAttribute("hidden", this.hidden ? "1" : "0");

		if (this.bestFit == true)
			writer.writeUriAttribute("bestFit", this.bestFit ? "1" : "0");

		if (this.customWidth == true)
			writer.writeUriAttribute("customWidth", this.customWidth ? "1" : "0");

		if (this.phonetic == true)
			writer.writeUriAttribute("phonetic", this.phonetic ? "1" : "0");

		// Reads the byte as unsigned, so a stored (byte)-56 counts as 200 and is written.
		if ((this.outlineLevel & 0xFF) != 0)
			writer.writeUriAttribute("outlineLevel", com.aspose.slides.ms.System.Xml.XmlValueConverter.byteToString(this.outlineLevel));

		if (this.collapsed == true)
			writer.writeUriAttribute("collapsed", this.collapsed ? "1" : "0");
		writer.writeEndElement();
	}

	/**
	 * Returns the unsigned 32-bit min value.
	 */
	public final long getMinWidth()
	{
		return this.minWidth;
	}

	public final long getMaxWidth()
	{
		return this.maxWidth;
	}

	public final boolean isHidden()
	{
		return this.hidden;
	}
}
