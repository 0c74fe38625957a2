/*
 * Holds five attribute values, an integer id and four converter-coded settings, and copies them
 * between the w_-named attributes it reads and the w:-prefixed attributes it writes.
 * parseAttributes decodes each value through XmlValueConverter, OnOffConverter2 or
 * CombineBracketsConverter, and parseElement skips any child elements. writeElement emits an
 * attribute only when its field is not 0, so 0 doubles as not set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextCombineSettingsData extends ElementBase3
{
	public static abstract class AddDelegate extends DelegateBase
	{
	}

	public static abstract class SetDelegate extends DelegateBase
	{
	}

	public static abstract class ValueDelegate extends DelegateBase
	{
	}

	/**
	 * All five fields use 0 to mean absent: reset sets each to 0, and writeElement leaves out any
	 * field that is still 0.
	 */
	private int id;
	private int combine;
	private int combineBrackets;
	private int vert;
	private int vertCompress;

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
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isRead = true;
			// Indexes follow attributeKeys: 0 id, 1 combine, 2 combineBrackets, 3 vert, 4
			// vertCompress.
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0: //w_Id
					{
						id = XmlValueConverter.parseInt(reader.getValue());
						break;
					}
				case 1: //w_Combine
					{
						// combine, vert and vertCompress share OnOffConverter2 for both parse and
						// format, so all three accept and produce the same value forms.
						combine = OnOffConverter2.parse(reader.getValue());
						break;
					}
				case 2: //w_CombineBrackets
					{
						combineBrackets = CombineBracketsConverter.parse(reader.getValue());
						break;
					}
				case 3: //w_Vert
					{
						vert = OnOffConverter2.parse(reader.getValue());
						break;
					}
				case 4: //w_VertCompress
					{
						vertCompress = OnOffConverter2.parse(reader.getValue());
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
					// The lookup is retried with qualifiedName(reader) for names the plain lookup
					// missed; a name that matches neither form is ignored.
					switch (attributeKeys.lookup(qualifiedName(reader)))
					{
						case 0: //w_Id
							id = XmlValueConverter.parseInt(reader.getValue());
							break;
						case 1: //w_Combine
							combine = OnOffConverter2.parse(reader.getValue());
							break;
						case 2: //w_CombineBrackets
							combineBrackets = CombineBracketsConverter.parse(reader.getValue());
							break;
						case 3: //w_Vert
							vert = OnOffConverter2.parse(reader.getValue());
							break;
						case 4: //w_VertCompress
							vertCompress = OnOffConverter2.parse(reader.getValue());
							break;
					}
			}
		}
		reader.moveToElement();
	}
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(
			new String[] {
					"w_Id",
					"w_Combine",
					"w_CombineBrackets",
					"w_Vert",
					"w_VertCompress"
			});


	public TextCombineSettingsData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TextCombineSettingsData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		id = 0;
		combine = 0;
		combineBrackets = 0;
		vert = 0;
		vertCompress = 0;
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
		// A value that parses to 0 produces no attribute; e.g. an input id of 0 disappears on
		// output, while an id of 5 is written back as w:id.
		if (id != 0)
		{
			writer.writeUriAttribute("w:id", XmlValueConverter.intToString(id));
		}
		if (combine != 0)
		{
			writer.writeUriAttribute("w:combine", OnOffConverter2.format(combine));
		}
		if (combineBrackets != 0)
		{
			// combineBrackets is the only field that goes through CombineBracketsConverter, both
			// when read and when written.
			writer.writeUriAttribute("w:combineBrackets", CombineBracketsConverter.format(combineBrackets));
		}
		if (vert != 0)
		{
			writer.writeUriAttribute("w:vert", OnOffConverter2.format(vert));
		}
		if (vertCompress != 0)
		{
			writer.writeUriAttribute("w:vertCompress", OnOffConverter2.format(vertCompress));
		}
		writer.writeEndElement();
	}
}
