/*
 * Holds one unsigned byte carried in a "val" attribute whose default is 30, the value that reset
 * assigns. Parsing reads the attributes, then advances to the element's matching end tag and skips
 * all child content. On output the attribute is written only when the value differs from 30, so
 * the default is implied by its absence.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValueDefault30Element extends ElementBase3
{
	public static abstract class ValueSetter extends Delegate
	{
	}
	
	public static abstract class ElementFactory extends Delegate
	{
		public abstract ByteValueDefault30Element create();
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
			// If the last step skipped a child, the reader is already past it, so the loop reads
			// again only when the previous step did not skip or end of file was reached. When read
			// returns false the loop stops.
			if (!(c && !reader.isEof() || reader.read()))
				break;

			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), name))
			{
				c = false;
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				// There is no case for index 0, so any child element is skipped whatever its name.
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
			// The plain name is tried first; only when it fails does the qualifiedName lookup get
			// a second chance to match val.
			switch (attributeNames.getIndex(reader.getName()))
			{
				case 0:
					setValue(XmlValueConverter.parseByte(reader.getValue()));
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
						setValue(XmlValueConverter.parseByte(reader.getValue()));
						break;
				}
			}
		}

		// This puts the reader back on the element so that the following isEmptyElement and
		// end-tag checks refer to the element and not to an attribute.
		reader.moveToElement();
	}

	public ByteValueDefault30Element(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ByteValueDefault30Element()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = 30;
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
		// A value of 30 produces an element with no attributes, and reading that output back never
		// calls setValue. For example, 12 writes val while 30 writes nothing.
		if ((int)value != 30)
		{
			writer.writeUriAttribute("val", XmlValueConverter.byteToString(value));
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
