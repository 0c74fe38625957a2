/*
 * Reads and writes an element with two attributes, type and pri. type is kept as a string and pri
 * as an unsigned 32-bit value held in a long. The reader constructor calls load, which reaches
 * readContent. readContent saves the element name, reads the attributes, then skips every child up
 * to the matching end tag. writeXml emits both attributes on an element with the given prefix and
 * name, and getType exposes the stored type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CategoryElement extends XmlElementData
{
	private String type;
	
	private long priority;

	@Override
	protected void readContent(XmlReader reader)
	{
		// The name is taken before readAttributes moves onto the attributes, so the end-tag test
		// below compares against the element's own name rather than an attribute name.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// skip leaves the reader on the node after the skipped child. fNext makes the next pass
		// test that node instead of calling read() and stepping past it.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// attrKeys holds attribute names and this switch has no case, so every child
				// element is skipped, even one named type or pri.
				switch (attrKeys.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						fNext = true;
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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean matched = true;
			switch (attrKeys.indexOf(reader.getName()))
			{
				case 0:
				{
					type = reader.getValue();
					break;
				}
				case 1:
				{
					// The mask keeps only the low 32 bits, so the stored value lies in
					// 0..4294967295; a sign-extended -1 would be stored as 4294967295.
					priority = (long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffl;
					break;
				}
				default:
				{
					matched = false;
					break;
				}
			}
			if (!matched)
			{
				// The qualifiedName form is tried only when the plain name gave no match. A name
				// matching neither leaves both fields unchanged.
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						type = reader.getValue();
						break;
					}
					case 1:
					{
						priority = (long)XmlConvert.toUInt32(reader.getValue()) & 0xffffffffl;
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		// This returns the reader from the last attribute to the element node, so the
		// isEmptyElement check in readContent tests the element itself.
		reader.moveToElement();
	}

	public CategoryElement(XmlReader reader)
	{
		load(reader);
	}

	public CategoryElement()
	{
		init();
	}

	public static abstract class CategoryItemAddDelegate extends DelegateBase
	{
	}

	public static abstract class CategoryItemAppendDelegate extends DelegateBase
	{
	}

	@Override
	protected void setDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void postInit()
	{		
	}

	private static final AttributeNameTable attrKeys = new AttributeNameTable("type", "pri");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		writer.writeUriAttribute("type", type);
		// pri is always written. With no pri attribute read, priority keeps its field default of 0
		// and is written as "0".
		writer.writeUriAttribute("pri", XmlConvert.uintToString(priority));

		writer.writeEndElement();
	}

	public final String getType()
	{
		return type;
	}
}
