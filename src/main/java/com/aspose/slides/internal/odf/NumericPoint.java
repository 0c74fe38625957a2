/*
 * Models one numeric data point, with an index and an optional format code taken from attributes
 * and a value taken from the text of a "v" child. Parsing reads the attributes first, then the
 * child elements, and skips any child that is not v. writeElement writes idx, then formatCode when
 * present, then v. The value is kept as a string and is never converted to a number here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumericPoint extends ElementBase3
{
	public static abstract class NumericPointFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumericPoint create();

	}

	public static abstract class NumericPointBase extends com.aspose.slides.ms.System.Delegate
	{
	}
	private long index;

	private String formatCode;

	private String value;

	/**
	 * One table serves both lookups: index 0 (v) is matched only for child elements, and indexes 1
	 * and 2 only for attributes.
	 */
	private static final AttributeNameTable valueKeys = new AttributeNameTable("v", "idx", "formatCode");


	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already advances the reader, so the next pass tests the
		// current node without reading past it.
		boolean unprocessedElement = false;

		// read child nodes until the end tag of this element
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (valueKeys.indexOf(reader.getLocalName()))
				{
					case /*v*/ 0:
					{

						// Text of v, joined across text nodes until an end tag is reached; the
						// trailing continue lets the loop condition's read() step past the end tag
						// of v.
						this.value = reader.readString();

						if (reader.isEmptyElement())
						{
							continue;
						}

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							this.value = com.aspose.slides.ms.System.StringHelper.concat(this.value, reader.readString());
						}

						continue;
					}
					default:
					{
						reader.skip();
						unprocessedElement = true;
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
			if(!("xmlns".equals(reader.getPrefix())))
			{

				boolean processed = true;


				switch (valueKeys.indexOf(reader.getName()))
				{
					case /*idx*/ 1:
						// The mask keeps the low 32 bits, so idx is held as an unsigned 32-bit
						// value. For example, an input parsed as -1 becomes 4294967295, and
						// 4294967296 becomes 0.
						this.index = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case /*formatCode*/ 2:
						this.formatCode = reader.getValue();
						break;
					default:
					{
						processed = false;

						break;
					}
				}


				if (processed)
				{
					continue;
				}

				// Fallback lookup by qualifiedName for attributes whose plain name matched
				// nothing; a name unmatched here is ignored.
				switch (valueKeys.indexOf(qualifiedName(reader)))
				{
					case /*idx*/ 1:
						this.index = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case /*formatCode*/ 2:
						this.formatCode = reader.getValue();
						break;
					default:
					{
						break;
					}
				}
			}
		}

		// Returns the reader to the element node so parseElement can check isEmptyElement and read
		// the children.
		reader.moveToElement();
	}


	public NumericPoint(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NumericPoint()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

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
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);

		// idx is written on every call, formatted as unsigned. It is 0 when never set, because the
		// long field defaults to 0.
		writer.writeUriAttribute("idx", XmlValueConverter.uintToString(this.index));

		if (this.formatCode != null)
		{
			writer.writeUriAttribute("formatCode", this.formatCode);
		}


		writeTextElement("c", writer, "v", this.value, false);

		writer.writeEndElement();
	}


	public final long getIndex()
	{
		return this.index;

	}
	/**
	 * No mask is applied here, unlike when parsing, so a caller-supplied value is stored as given.
	 */
	public final void setIndex(long value)
	{
		this.index = value;

	}

	public final String getFormatCode()
	{
		return this.formatCode;

	}
	public final void setFormatCode(String value)
	{
		this.formatCode = value;

	}

	public final String getValue()
	{
		return this.value;

	}
	public final void setValue(String value)
	{
		this.value = value;

	}
}
