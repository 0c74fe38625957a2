/*
 * Holds one string point, an idx attribute and the text of a <v> child, read from XML and written
 * back as an element carrying idx with a nested <v>. parseAttributes reads idx before any child is
 * read, then parseElement collects the text of <v> and skips any other child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StrVal extends ElementBase3
{
	/**
	 * Unsigned 32-bit value kept in a long, range 0 to 4294967295; it stays 0 when the attribute
	 * is absent.
	 */
	private long idx;
	private String value;

	/**
	 * Serves both lookups: the child name "v" at index 0 for parseElement and the attribute name
	 * "idx" at index 1 for parseAttributes.
	 */
	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable
	(
		new String[] 
		{
			"v",
			"idx"
		}
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean ignoreRead = false;
		while (ignoreRead && !reader.isEof() || reader.read())
		{
			ignoreRead = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				return;
			}
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// As in StrRef, the text is gathered piece by piece until an end tag, so
						// "A" then "B" becomes "AB"; a self-closing <v/> goes straight to the next
						// loop pass.
						value = reader.readString();
						if (reader.isEmptyElement())
						{
							continue;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							value = StringHelper.concat(value, reader.readString());
						}
						break;
					}
					default:
					{
						reader.skip();
						ignoreRead = true;
						break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations arrive as attributes too and are skipped, so only ordinary
			// attributes reach the name lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean matched = true;
			switch (ELEMENT_NAMES.indexOf(reader.getName()))
			{
				case 1:
				{
					// The mask keeps only the low 32 bits: "7" stays 7, "-1" becomes 4294967295
					// and "4294967296" becomes 0.
					idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				}
				default:
				{
					matched = false;
					break;
				}
			}
			// not matched: look the attribute up again by its alternate name
			if (!matched)
			{
				switch (ELEMENT_NAMES.indexOf(qualifiedName(reader)))
				{
					case 1:
					{
						idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so parseElement's
		// isEmptyElement and read calls act on the element itself.
		reader.moveToElement();
	}

	public StrVal(XmlReader reader)
	{
		parseFrom(reader);
	}

	public StrVal()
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
	public void writeElement(String value, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(value, name, null);
		// idx is always written, as an unsigned decimal string, before the <v> child.
		writer.writeAttributeString("idx", XmlValueConverter.uintToString(this.idx));
		writeTextElement("c", writer, "v", this.value, false);
		writer.writeEndElement();
	}

	public final long getIdx()
	{
		return idx;
	}
	public final void setIdx(long idx)
	{
		this.idx = idx;
	}
	public final String getValue()
	{
		return value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}

	public abstract static class StrValSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public abstract static class StrValDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract StrVal get();
	}
}
