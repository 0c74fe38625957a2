/*
 * Holds one unsigned byte that is read from and written to a "val" attribute, with 2 as the value
 * that reset assigns. Parsing reads the attributes first and then walks forward to the element's
 * own end tag, skipping every child it meets. writeElement emits an empty element that always
 * carries val, so a written value reads back unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteValueDefault2Element extends ElementBase3
{
	public static abstract class ValueSetter extends Delegate
	{
	}
	
	public static abstract class ElementFactory extends Delegate
	{
		public abstract ByteValueDefault2Element create();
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
			// After a skip the reader already sits on the next node, so no further read is made
			// unless it has reached end of file. Otherwise read advances the reader, and a false
			// result ends the loop.
			if (!(c && !reader.isEof() || reader.read()))
				break;

			if (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), name))
			{
				c = false;
				if (reader.getNodeType() != XmlReader.ELEMENT)
					continue;
				// The table knows only "val" and this switch has no case for it, so every child
				// element is skipped, including one named val.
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
		// Each attribute is looked up first by getName; on a miss, a second lookup uses
		// qualifiedName's result. Attributes with the xmlns prefix are passed over, so namespace
		// declarations never reach the table.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean c = true;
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

		// This moves the reader from its last attribute back to the element, so the isEmptyElement
		// check in parseElement is asked of the element itself.
		reader.moveToElement();
	}

	public ByteValueDefault2Element(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ByteValueDefault2Element()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = 2;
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
		// val is written even when it still holds the default 2.
		writer.writeUriAttribute("val", XmlValueConverter.byteToString(value));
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
