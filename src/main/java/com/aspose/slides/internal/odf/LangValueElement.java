package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds a lang and val attribute pair. lang defaults to the empty string, and value has no
 * default.
 */
public class LangValueElement extends XmlElementData
{
	private String lang;
	private String value;

	@Override
	protected void readContent(XmlReader reader)
	{
		String endName = reader.long__2();
		readAttributes(reader);

		if (reader.float__2())
		{
			return;
		}

		boolean fNext = false;
		while ((fNext && !reader.while__2()) || reader.aI_())
		{
			fNext = false;
			if (reader.else__2() == 15 && s.new__5(reader.long__2(), endName))
			{
				break;
			}

			if (reader.else__2() == 1)
			{
				// No case matches here, so every child element is skipped, even one named lang or
				// val.
				switch (attrKeys.indexOf(reader.long__2()))
				{
					default:
					{
						reader.import__2();
						fNext = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.aG_())
		{
			if ("xmlns".equals(reader.void__2()))
			{
				continue;
			}

			boolean matched = true;
			switch (attrKeys.indexOf(reader.goto__2()))
			{
				case 0:
				{
					lang = reader.catch__2();
					break;
				}
				case 1:
				{
					value = reader.catch__2();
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
				// Reached only when goto__2() gives no match. Names unknown to attrKeys are
				// ignored, and a repeated attribute keeps the last value.
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						lang = reader.catch__2();
						break;
					}
					case 1:
					{
						value = reader.catch__2();
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		reader.aH_();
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
		// The empty string marks an absent lang, and writeXml tests against it.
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

		// An empty lang is not written, whether it was defaulted or read as lang="".
		if (!"".equals(lang))
		{
			writer.writeUriAttribute("lang", lang);
		}

		// val is always written, even if no val attribute was read.
		writer.writeUriAttribute("val", value);

		writer.writeEndElement();
	}


}
