/*
 * Reads and writes a color element whose content is five optional attributes: auto, indexed, rgb,
 * theme and tint. readAttributes stores each recognized attribute in its field, and the child loop
 * skips every child element, since its switch has only a default branch. reset puts each field in
 * an unset state (-1, 4294967295 or 0.0). writeElement emits an attribute only when its field
 * differs from that state, so unset values never reach the output. One name table, whose positions
 * 0 to 4 drive both attribute switches, resolves the names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorElement2 extends ElementBase3
{
	/**
	 * Tri-state flag where -1 means unset. On output, 1 becomes "1" and any other set value
	 * becomes "0".
	 */
	private byte auto;
	public abstract static class ColorDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * For indexed, rgb and theme, 4294967295 (all 32 bits set) means unset.
	 */
	private long indexed;
	private long rgb;
	private long theme;
	public abstract static class AppendColorDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class AddColorDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * A tint of 0.0 counts as unset and is not written.
	 */
	private double tint;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeKeys;
	static
	{
		attributeKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("auto","indexed","rgb","theme","tint");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		// Attributes are read first, while the reader still sits on the start tag. readAttributes
		// moves the reader back to the element before it returns.
		readAttributes(reader);
		// A self-closing tag has no end tag, so entering the loop would read past this element.
		if (reader.isEmptyElement())
			return;

		boolean skipRead = false;
		// After skip() the reader already rests on the next node. skipRead lets the next pass
		// examine that node without calling read(), which would step over it. If skip() reached
		// end of file, the condition falls through to read().
		while ( (skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			// Breaks only at an end tag whose name ordinally equals the start tag's name.
			if (! (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
				break;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.indexOf(reader.getName()))
				{
					default:
						// Every child element is skipped together with its content.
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

				// Looks up the local name first. If that finds nothing, the second switch retries
				// with qualifiedName(reader).
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						this.auto = parseTriState(reader.getValue());
						break;

					case 1:
						// The mask keeps the low 32 bits as an unsigned value. For example, a
						// parsed 4294967296 becomes 0.
						this.indexed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 2:
						this.rgb = com.aspose.slides.ms.System.UInt32.parse(reader.getValue(),515);
						break;

					case 3:
						this.theme = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;

					case 4:
						this.tint = parseDouble(reader.getValue());
						break;

					default:
						success = false;
						break;
				}

				// Fallback for attributes whose local name is not in the table. Names found by
				// neither lookup are ignored.
				if (!success)
					switch (attributeKeys.indexOf(qualifiedName(reader)))
					{
						case 0:
							this.auto = parseTriState(reader.getValue());
							break;

						case 1:
							this.indexed = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 2:
							this.rgb = com.aspose.slides.ms.System.UInt32.parse(reader.getValue(),515);
							break;

						case 3:
							this.theme = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;

						case 4:
							this.tint = parseDouble(reader.getValue());
							break;
					}
			}
		}

		// Returns the reader from its last attribute to the element node, so isEmptyElement and
		// the read loop work on the element itself.
		reader.moveToElement();
	}

	public ColorElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These are the unset markers that writeElement tests against.
		this.auto = -1;
		this.indexed = 4294967295L;
		this.rgb = 4294967295L;
		this.theme = 4294967295L;
		this.tint = 0.0;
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

		if (this.auto != -1)
			writer.writeUriAttribute("auto", this.auto == 1 ? "1" : "0");

		if ((this.indexed & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("indexed", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.indexed));

		// The rgb value is written with the "X8" format, for example 255 as "000000FF".
		if ((this.rgb & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("rgb", com.aspose.slides.ms.System.UInt32.format(this.rgb & 0xFFFFFFFFL & 0xFFFFFFFFL,"X8"));

		if ((this.theme & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("theme", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.theme));

		if (this.tint != 0.0)
			writer.writeUriAttribute("tint", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(this.tint));
		writer.writeEndElement();
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
