/*
 * Reads and writes an element with an optional lang attribute and a val attribute, both kept as
 * strings. readContent records the element name and calls readAttributes to fill lang and value,
 * then skips any child content up to the matching end tag. setDefaults sets lang to an empty
 * string, and writeXml treats that empty string as meaning the attribute is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LangValueAltElement extends XmlElementData
{
	private String lang;
	private String value;

	@Override
	protected void readContent(XmlReader reader)
	{
		// The name is captured before the reader moves onto the attributes, so the end-tag check
		// matches this element.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// A skipped child leaves the reader already on the next node, so read() is called only
		// when fNext is false.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Child elements are never kept. Each one goes through skip, and fNext is
				// set.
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
			// Index 0 stores lang and index 1 stores value. If an attribute repeats, the later
			// occurrence overwrites the earlier one.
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
				// This lookup uses the name from qualifiedName and runs only when the plain name
				// is unknown. A name still not found is ignored.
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

		// moveToElement() runs once, after the attribute loop ends.
		reader.moveToElement();
	}

	public LangValueAltElement(XmlReader reader)
	{
		load(reader);
	}

	public LangValueAltElement()
	{
		init();
	}

	public static abstract class LangValueAltAddDelegate extends DelegateBase
	{
	}

	public static abstract class LangValueAltAppendDelegate extends DelegateBase
	{
	}

	@Override
	protected void setDefaults()
	{
		// value gets no default and stays null until a val attribute is read.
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

		// Because an empty lang is omitted, lang="" in the input is not written back. val is
		// written unconditionally.
		if (!"".equals(lang))
		{
			writer.writeUriAttribute("lang", lang);
		}

		writer.writeUriAttribute("val", value);

		writer.writeEndElement();
	}


}
