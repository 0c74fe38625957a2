/*
 * Holds one signed byte in a "val" attribute, parsed with parseSByte and written with
 * sbyteToString, and defaulting to 0. Attributes are read first, and any child elements up to the
 * matching end tag are skipped. writeElement leaves out val when the value is 0, so the default
 * round-trips as an element with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValueElement3 extends ElementBase3
{
	public static abstract class ValueSetter extends Delegate
	{
	}
	
	public static abstract class ElementFactory extends Delegate
	{
		public abstract ByteValueElement3 create();
	}

	private byte value;

	private static final AttributeNameTable attributeNames =
			new AttributeNameTable("val");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// c is set once an unknown child has been skipped, so the reader is already on the next node
		boolean c = false;
		do
		{
			// A preceding skip has already advanced the reader, so a read is issued only when
			// nothing was skipped or the reader is at end of file. A failed read ends parsing.
			if (!(c && !reader.isEof() || reader.read()))
				break;

			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), name))
			{
				c = false;
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				// With no case branches, every child element found here is passed to skip, which
				// also consumes that child's own content.
				switch (attributeNames.getIndex(reader.getLocalName()))
				{
					default:
						reader.skip();
						c = true;
						break;
				}
			}
			else
			{
				break;
			}
		}
		while (true);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean c = true;
			// Unlike the unsigned variants, the text is parsed as a signed byte, so negative
			// values are accepted. A miss on getName falls back to a lookup with qualifiedName's
			// result.
			switch (attributeNames.getIndex(reader.getName()))
			{
				case 0:
					setValue(XmlValueConverter.parseSByte(reader.getValue()));
					break;
				default:
					c = false;
					break;
			}
			if (!c)
			{
				switch (attributeNames.getIndex(qualifiedName(reader)))
				{
					case 0:
						setValue(XmlValueConverter.parseSByte(reader.getValue()));
						break;
				}
			}
		}

		// This returns the reader from the attribute it stopped on to the owning element before
		// parseElement checks isEmptyElement.
		reader.moveToElement();
	}

	public ByteValueElement3(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ByteValueElement3()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = 0;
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Zero is omitted, so a reader of this output gets no val and leaves the value untouched.
		// Any nonzero value, negative ones included, is written.
		if (value != 0)
		{
			writer.writeUriAttribute("val", XmlValueConverter.sbyteToString(value));
		}
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		return value;
	}

	public final void setValue(byte value)
	{
		this.value = value;
	}
}
