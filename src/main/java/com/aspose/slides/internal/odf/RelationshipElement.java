/*
 * Reads and writes an element with a single val attribute, converted between text and an int code
 * by RelValueConverter. The default code, relKey, is the conversion of "rel". setDefaults stores
 * that default, readAttributes replaces it when val is present, and writeXml writes val only when
 * the stored code differs from it. Child elements are skipped while reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelationshipElement extends XmlElementData
{
	private int relValue;

	@Override
	protected void readContent(XmlReader reader)
	{
		// Saved before the attribute walk so the loop below stops at this element's own end tag.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// fNext is set after skip because skip already advanced the reader; calling read() as well
		// would pass over a node.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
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
			// The name from getName() is tried first. resolveAttributeName is the fallback, and a
			// name matching neither is ignored.
			switch (attrKeys.indexOf(reader.getName()))
			{
				case 0:
				{
					// The text is converted once here, and getRelValue returns the int code, not
					// the original text.
					relValue = RelValueConverter.fromXml(reader.getValue());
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
						relValue = RelValueConverter.fromXml(reader.getValue());
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		// moveToElement() is called once, after every attribute has been visited.
		reader.moveToElement();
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
		// Starting at relKey means an element with no val attribute reads as the code for "rel".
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

	/**
	 * Computed once when the class is loaded, from the fixed text "rel".
	 */
	public static final int relKey = RelValueConverter.fromXml("rel");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		// An explicit val="rel" equals the default, so it is dropped on write. Reading that output
		// still yields relKey, so the stored value is unchanged.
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
