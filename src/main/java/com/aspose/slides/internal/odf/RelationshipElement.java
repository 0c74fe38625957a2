package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipElement extends XmlElementData
{
	private int relValue;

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
				// The switch has only a default branch, so every child element is skipped, even
				// one named val.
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
			// The name from goto__2() is tried first. resolveAttributeName is the fallback, and a
			// name matching neither is ignored.
			switch (attrKeys.indexOf(reader.goto__2()))
			{
				case 0:
				{
					// A repeated val attribute overwrites the earlier value.
					relValue = RelValueConverter.fromXml(reader.catch__2());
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
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						relValue = RelValueConverter.fromXml(reader.catch__2());
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		// aH_() is called once, after every attribute has been visited.
		reader.aH_();
	}

	public RelationshipElement(XmlReader reader)
	{
		load(reader);
	}

	public RelationshipElement()
	{
		init();
	}

	public static abstract class ValueAddDelegate extends DelegateBase
	{
	}

	public static abstract class ValueAppendDelegate extends DelegateBase
	{
	}

	@Override
	protected void setDefaults()
	{
		// relKey is a static final set when the class loads, so it is ready before any instance
		// runs setDefaults.
		relValue = relKey;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable attrKeys = new AttributeNameTable("val");

	public static final int relKey = RelValueConverter.fromXml("rel");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		// The default stays implicit. A value equal to relKey, including an explicit val="rel" on
		// input, is written with no val attribute.
		if (relValue != relKey)
		{
			writer.writeUriAttribute("val", RelValueConverter.toXml(relValue));
		}

		writer.writeEndElement();
	}

	public final int getRelValue()
	{
		return relValue;
	}


}
