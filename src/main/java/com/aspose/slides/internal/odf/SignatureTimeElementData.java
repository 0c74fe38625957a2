/*
 * Keeps the signing time of a signature property as two optional strings, Format and Value.
 * parseElement fills them from XML and the setters fill them from code. writeElement writes each
 * one only when it is not null, so a round trip keeps only what was read or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The signing time of a digital signature property: its Format and Value children.
 */
public class SignatureTimeElementData extends ElementDataBase
{
	/**
	 * addNew only forwards to create, so the subclass decides how each new instance is built.
	 */
	public static abstract class AddSignatureTimeDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SignatureTimeElementData create();

		public final SignatureTimeElementData addNew()
		{
			return create();
		}
	}

	public static abstract class SetSignatureTimeDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public SignatureTimeElementData(XmlReader reader)
	{
		super(reader);
	}

	public SignatureTimeElementData()
	{
		super();
	}

	private String format;
	private String value;

	/**
	 * Reads the Format and Value children by local name; other children are passed over.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept before reading moves on, because the loop stops only at the end element carrying
		// this name.
		String rootName = reader.getLocalName();
		// A self-closing element has no children, so both fields keep their current values.
		if (reader.isEmptyElement())
		{
			return;
		}
		while (reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				if (StringHelper.equalsOrdinal(reader.getLocalName(), "Format"))
				{
					// A repeated Format or Value overwrites the earlier one, so the last one read
					// wins.
					format = reader.readString();
				}
				else if (StringHelper.equalsOrdinal(reader.getLocalName(), "Value"))
				{
					value = reader.readString();
				}
			}
		}
	}

	/**
	 * Writes Format then Value under the element's prefix; a null child is left out.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (format != null)
		{
			writeTextElement(prefix, writer, "Format", format, false);
		}
		if (value != null)
		{
			writeTextElement(prefix, writer, "Value", value, false);
		}
		writer.writeEndElement();
	}

	public final String getFormat()
	{
		return format;
	}

	public final void setFormat(String value)
	{
		format = value;
	}

	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		// The parameter shadows the field, so this is required.
		this.value = value;
	}
}
