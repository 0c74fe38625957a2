/*
 * Holds a language tag and a value read from the lang and val attributes of one element, and
 * writes them back. readContent saves the element name, fills both fields through readAttributes,
 * and then skips any children until the matching end tag. writeXml writes lang only when it is not
 * the empty default that setDefaults sets, and it always writes val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LangValueElement extends XmlElementData
{
	private String lang;
	private String value;

	@Override
	protected void readContent(XmlReader reader)
	{
		// This must be read before readAttributes, which leaves the reader on attribute nodes
		// until its final moveToElement.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// After skip, the reader already sits on the following node. fNext lets the loop examine
		// that node without a further read().
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// No case is listed, so every child element is skipped whatever its name, and only
				// the attributes are kept.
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
			// lang maps to index 0 and val to index 1. Any other name sets matched to false and
			// falls through to the second lookup.
			switch (attrKeys.indexOf(reader.getName()))
			{
				case 0:
				{
					lang = reader.getValue();
					break;
				}
				case 1:
				{
					value = reader.getValue();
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
				// Reached only when getName() gives no match. Names unknown to attrKeys are
				// ignored, and a repeated attribute keeps the last value.
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						lang = reader.getValue();
						break;
					}
					case 1:
					{
						value = reader.getValue();
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		// Moving back to the element lets readContent's isEmptyElement test the element itself
		// rather than its last attribute.
		reader.moveToElement();
	}

	public LangValueElement(XmlReader reader)
	{
		load(reader);
	}

	public LangValueElement()
	{
		init();
	}

	public static abstract class LangValueAddDelegate extends DelegateBase
	{
	}

	public static abstract class LangValueAppendDelegate extends DelegateBase
	{
	}

	@Override
	protected void setDefaults()
	{
		// Only lang is defaulted. value stays null until a val attribute is read.
		lang = "";
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable attrKeys = new AttributeNameTable("lang", "val");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		// An empty lang is left out of the output, so input that carried lang="" comes back with
		// no lang attribute.
		if (!"".equals(lang))
		{
			writer.writeUriAttribute("lang", lang);
		}

		writer.writeUriAttribute("val", value);

		writer.writeEndElement();
	}


}
