/*
 * Wraps a header style whose only kept content is one header-footer-properties child, parsed into
 * a BackgroundImageStyle and written back under the style prefix. Attributes on the element are
 * ignored on input, other child elements are skipped, and the add and set delegates only report
 * fixed id strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class HeaderStyleElement extends ElementBase3
{
	private BackgroundImageStyle headerFooterProperties;
	private BackgroundImageStyle.AddBackgroundImageDelegate addHeaderFooterPropertiesDelegate;
	private BackgroundImageStyle.SetBackgroundImageDelegate setHeaderFooterPropertiesDelegate;
	private static final AttributeNameTable tagNames;
	public static abstract class Adder extends Delegate
	{
	}

	public static abstract class Setter extends Delegate
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured up front so the loop stops at this element's own end tag by ordinal
		// match.
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skip = false;
		// After reader.skip() the reader already sits on the next node, so skip set to true lets
		// the next pass test it without another read(); otherwise a sibling that follows an
		// unknown element would be lost.
		while ((skip && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
			{
				break;
			}

			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (tagNames.indexOf(reader.getName()))
				{
					case 0:
					{
						// A repeated header-footer-properties replaces the earlier one, so only
						// the last one is kept.
						headerFooterProperties = new BackgroundImageStyle(reader);
						break;
					}
					default:
					{
						reader.skip();
						skip = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * This body is empty, so attributes on this element are ignored; because the reader never
	 * leaves the element node, no moveToElement call is needed here.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public HeaderStyleElement(XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public HeaderStyleElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.addHeaderFooterPropertiesDelegate = new BackgroundImageStyle.AddBackgroundImageDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.AddHeaderFooterPropertiesInternal()";
			}
		};
		this.setHeaderFooterPropertiesDelegate = new BackgroundImageStyle.SetBackgroundImageDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderStyleElementData.SetHeaderFooterPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);

		// Without parsed or assigned properties, the element is written with no content.
		if (headerFooterProperties != null)
		{
			headerFooterProperties.writeElement("style", writer, "header-footer-properties");
		}

		writer.writeEndElement();
	}

	static
	{
		tagNames = new AttributeNameTable("header-footer-properties");
	}
}
