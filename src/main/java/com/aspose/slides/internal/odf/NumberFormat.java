/*
 * Represents a number format element carried entirely by two attributes, formatCode and
 * sourceLinked; child elements are skipped when parsing. readAttributes looks up each attribute
 * first by its name and then by qualifiedName. writeElement writes formatCode on every call but
 * writes sourceLinked only when it is set. The byte 0xFF marks sourceLinked as unset, and reset
 * assigns that value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumberFormat extends ElementBase3
{
	public static abstract class NumberFormatFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumberFormat create();

	}


	private String formatCode;
	private byte sourceLinked;


	/**
	 * Shared by attribute reading and the child switch; in parseElement only the default branch
	 * exists, so every child element is skipped.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable("formatCode", "sourceLinked");

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unprocessedElement = false;

		// read child nodes until the end tag of this element
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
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
	public static abstract class FormatApplier extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(NumberFormat format);

	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations with the xmlns prefix are ignored.
			if(!("xmlns".equals(reader.getPrefix())))
			{
				boolean processed = true;


				switch (attributeKeys.indexOf(reader.getName()))
				{
					case /*formatCode*/ 0:
					{
						this.formatCode = reader.getValue();
						break;
					}
					case /*sourceLinked*/ 1:
					{
						this.sourceLinked = parseTriState(reader.getValue());
						break;
					}

					default:
					{
						processed = false;
						break;
					}
				}

				// A name matched on the first lookup is finished. Otherwise the qualified form is
				// tried, and a name matched by neither lookup is dropped.
				if (processed)
				{
					continue;
				}

				switch (attributeKeys.indexOf(qualifiedName(reader)))
				{
					case /*formatCode*/ 0:
					{
						this.formatCode = reader.getValue();
						break;
					}
					case /*sourceLinked*/ 1:
					{
						this.sourceLinked = parseTriState(reader.getValue());
						break;
					}

					default:
					{

						break;
					}
				}
			}

		}

		// Returns the reader from the last attribute to the element node, so parseElement can test
		// isEmptyElement and read children.
		reader.moveToElement();
	}

	public NumberFormat(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NumberFormat()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// 0xFF is the "None" state that writeElement tests for before writing sourceLinked.
		this.sourceLinked = (byte)0xFF; /*None*/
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

		writer.writeUriAttribute("formatCode", this.formatCode);

		// Any stored byte other than 1 is written as "0", so 0 and every other value except 0xFF
		// serialize as false.
		if (this.sourceLinked != (byte)0xFF) /*None*/
		{
			writer.writeUriAttribute("sourceLinked", this.sourceLinked == 1 /*True*/ ? "1" : "0");
		}


		writer.writeEndElement();
	}
	public final String getFormatCode()
	{
		return formatCode;
	}
	public final void setFormatCode(String value)
	{
		formatCode = value;
	}
	public final byte getSourceLinked()
	{
		return sourceLinked;
	}
	public final void setSourceLinked(byte value)
	{
		sourceLinked = value;
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void apply(NumberFormat value);
	}
}
