package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Header and footer text for odd, even and first pages as text children, plus four flags as
 * attributes.
 */
public class HeaderFooter extends ElementBase3
{
	public static abstract class HeaderFooterDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class HeaderFooterCallback extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void invoke(HeaderFooter node);
	}

	@Override
	protected void parseElement(XmlReader __r)
	{
		// The name is kept so the loop ends on this element's own end tag, not on the end tag of a
		// text child.
		String __name = __r.getName();
		readAttributes(__r);

		if (!__r.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean __skip = false; (__skip && !__r.isEof() || __r.read()) && (__r.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(__r.getName(), __name));)
			{
				__skip = false;
				if (__r.getNodeType() == XmlReader.ELEMENT)
				{
					// Cases 0 to 5 are the six text children; table entries 6 to 9 are only used
					// as attributes.
					switch (attributeNames.indexOf(__r.getName()))
					{
						case 0:
							// Text may arrive in pieces; each readText result is appended until
							// the reader reaches an end element, so the pieces join into one
							// string.
							oddHeader = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									oddHeader = com.aspose.slides.ms.System.StringHelper.concat6(
											oddHeader, __r.getValue());
								}
							}
							break;
						case 1:
							oddFooter = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									oddFooter = com.aspose.slides.ms.System.StringHelper.concat6(
											oddFooter, __r.getValue());
								}
							}
							break;
						case 2:
							evenHeader = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									evenHeader = com.aspose.slides.ms.System.StringHelper.concat6(
											evenHeader, __r.getValue());
								}
							}
							break;
						case 3:
							evenFooter = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									evenFooter = com.aspose.slides.ms.System.StringHelper.concat6(
											evenFooter, __r.getValue());
								}
							}
							break;
						case 4:
							firstHeader = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									firstHeader = com.aspose.slides.ms.System.StringHelper
											.concat6(firstHeader, __r.getValue());
								}
							}
							break;
						case 5:
							firstFooter = __r.getValue();
							if (!__r.isEmptyElement())
							{
								while (__r.getNodeType() != XmlReader.END_ELEMENT)
								{
									__r.read();
									firstFooter = com.aspose.slides.ms.System.StringHelper
											.concat6(firstFooter, __r.getValue());
								}
							}
							break;
						default:
							// Any other child is skipped whole, and the loop then continues
							// without a further moveNext.
							__r.skip();
							__skip = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader __r)
	{
		while (__r.moveToNextAttribute())
		{
			if ("xmlns".equals(__r.getPrefix()))
			{
				continue;
			}

			boolean __attrLoaded = true;
			switch (attributeNames.indexOf(__r.getLocalName()))
			{
				// Cases start at 6 because the first six table entries are child element names.
				case 6:
					differentOddEven = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(__r.getValue());
					break;
				case 7:
					differentFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(__r.getValue());
					break;
				case 8:
					scaleWithDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(__r.getValue());
					break;
				case 9:
					alignWithMargins = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(__r.getValue());
					break;
				default:
					__attrLoaded = false;
					break;
			}

			if (!__attrLoaded)
			{
				switch (attributeNames.indexOf(qualifiedName(__r)))
				{
					case 6:
						differentOddEven = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(__r.getValue());
						break;
					case 7:
						differentFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(__r.getValue());
						break;
					case 8:
						scaleWithDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(__r.getValue());
						break;
					case 9:
						alignWithMargins = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(__r.getValue());
						break;
				}
			}
		}
		// This puts the reader back on the element, so the isEmptyElement check refers to the
		// element and not to its last attribute.
		__r.moveToElement();
	}

	public HeaderFooter(XmlReader __r)
	{
		parseFrom(__r);
	}

	public HeaderFooter()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		differentOddEven = false;
		differentFirst = false;
		// scaleWithDoc and alignWithMargins default to true and the other two flags to false;
		// writeElement writes each flag only when it differs from its default.
		scaleWithDoc = true;
		alignWithMargins = true;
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
	public void writeElement(String __name, UriMappingWriter __writer, String __prefix)
	{
		__writer.writeStartElement(__name, __prefix, null);

		if (differentOddEven)
		{
			// This is reached only when the flag is true, so it always writes "1"; the two flags
			// further down always write "0".
			__writer.writeUriAttribute("differentOddEven", (differentOddEven ? "1" : "0"));
		}

		if (differentFirst)
		{
			__writer.writeUriAttribute("differentFirst", (differentFirst ? "1" : "0"));
		}

		if (!(scaleWithDoc))
		{
			__writer.writeUriAttribute("scaleWithDoc", (scaleWithDoc ? "1" : "0"));
		}

		if (!(alignWithMargins))
		{
			__writer.writeUriAttribute("alignWithMargins", (alignWithMargins ? "1" : "0"));
		}

		// Only null skips a text child; an empty string is still written as an element.
		if (oddHeader != null)
		{
			writeTextElement("ssml", __writer, "oddHeader", oddHeader, true);
		}

		if (oddFooter != null)
		{
			writeTextElement("ssml", __writer, "oddFooter", oddFooter, true);
		}

		if (evenHeader != null)
		{
			writeTextElement("ssml", __writer, "evenHeader", evenHeader, true);
		}

		if (evenFooter != null)
		{
			writeTextElement("ssml", __writer, "evenFooter", evenFooter, true);
		}

		if (firstHeader != null)
		{
			writeTextElement("ssml", __writer, "firstHeader", firstHeader, true);
		}

		if (firstFooter != null)
		{
			writeTextElement("ssml", __writer, "firstFooter", firstFooter, true);
		}
		__writer.writeEndElement();
	}

	private String oddHeader;
	private String oddFooter;
	private String evenHeader;
	private String evenFooter;
	private String firstHeader;
	private String firstFooter;

	private boolean differentOddEven;

	private boolean differentFirst;

	private boolean scaleWithDoc;

	private boolean alignWithMargins;

	/**
	 * The order matters because these indices are the case labels in readElement and
	 * readAttributes.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter",
			"differentOddEven", "differentFirst", "scaleWithDoc", "alignWithMargins");
}
