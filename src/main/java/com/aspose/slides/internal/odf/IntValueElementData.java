/*
 * Holds one integer read from a w_Val attribute and writes it back as a w:val attribute on an
 * otherwise empty element. parseAttributes walks the attributes and skips namespace declarations.
 * parseElement then skips any child elements up to the end tag. The nested AddDelegate and
 * SetDelegate types have no members of their own; FFDDListElementData uses them as field types.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntValueElementData extends ElementBase3
{
	public static abstract class AddDelegate extends DelegateBase
	{
	}

	public static abstract class SetDelegate extends DelegateBase
	{
	}

	/**
	 * Stays 0 when no w_Val attribute is found, and that 0 is still written out.
	 */
	private int value;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elemName = reader.getName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isRead = false;
		// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
		while ((isRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
		{
			isRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeKeys.lookup(reader.getName()))
				{
					default:
						reader.skip();
						isRead = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations appear among the attributes but carry no value for this
			// element.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isRead = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0: //w_Val
					{
						value = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
				default:
					{
						isRead = false;
						break;
					}
			}
			if (!isRead)
			{
					// If the plain name does not match, the lookup is retried with
					// qualifiedName(reader), so the value is found under either form of the name.
					switch (attributeKeys.lookup(qualifiedName(reader)))
					{
						case 0: //w_Val
							value = XmlValueConverter.parseInt(reader.getValue());
							break;
					}
			}
		}
		// Moves the reader from the last attribute back to the element, so the isEmptyElement test
		// that follows in parseElement is asked of the element.
		reader.moveToElement();
	}
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(
			new String[] {
					"w_Val"
			});


	public IntValueElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public IntValueElementData()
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("w:val", XmlValueConverter.intToString(value));
		writer.writeEndElement();
	}
}
