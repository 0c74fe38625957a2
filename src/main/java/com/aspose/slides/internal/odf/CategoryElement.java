package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Carries a category's type and pri attributes. setDefaults leaves type null and priority zero.
 */
public class CategoryElement extends XmlElementData
{
	private String type;
	
	private long priority;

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
				// attrKeys also names the children, but only the default branch exists, so every
				// child element is skipped.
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
					type = reader.catch__2();
					break;
				}
				case 1:
				{
					// The mask keeps the low 32 bits as an unsigned value, so a parsed -1 is
					// stored as 4294967295.
					priority = (long)XmlConvert.break__2(reader.catch__2()) & 0xffffffffl;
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
				// This is the fallback lookup by resolveAttributeName. An unknown name (-1) is
				// ignored, and a repeated attribute overwrites the earlier value.
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						type = reader.catch__2();
						break;
					}
					case 1:
					{
						priority = (long)XmlConvert.break__2(reader.catch__2()) & 0xffffffffl;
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

		// Both attributes are always written, whether or not they were present on input.
		writer.writeUriAttribute("type", type);
		writer.writeUriAttribute("pri", XmlConvert.if__7(priority));

		writer.writeEndElement();
	}

	public final String getType()
	{
		return type;
	}
}
