/*
 * Reads and writes a header/footer element with six optional text children (odd, even and first
 * header and footer) and four boolean flags held as attributes. Attributes are read first; then
 * each known child's text is gathered into its string field, and unknown children are skipped with
 * their subtrees. reset sets differentOddEven and differentFirst to false and scaleWithDoc and
 * alignWithMargins to true. writeElement writes a flag only when it differs from that default,
 * then each non-null text as an ssml child through the inherited writeTextElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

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
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (!reader.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(reader.getName(), elementName));)
			{
				skipped = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Indices 0 to 5 are the text children, and indices 6 to 9 name attributes. A
					// child element with one of those attribute names falls to the default and is
					// skipped.
					switch (attributeNames.indexOf(reader.getName()))
					{
						case 0:
							// The text starts from the value the reader gives on the start tag.
							// For a non-empty child, the loop reads node by node and appends each
							// node's value until the reader stands on an end tag. For example,
							// with <oddHeader>Page</oddHeader> it reads the text node, appending
							// Page, then the end tag, appending its value too, and stops there.
							// The outer loop then reads past that end tag. The same pattern
							// repeats for the other five children.
							oddHeader = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									oddHeader = com.aspose.slides.ms.System.StringHelper.concat6(
											oddHeader, reader.getValue());
								}
							}
							break;
						case 1:
							oddFooter = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									oddFooter = com.aspose.slides.ms.System.StringHelper.concat6(
											oddFooter, reader.getValue());
								}
							}
							break;
						case 2:
							evenHeader = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									evenHeader = com.aspose.slides.ms.System.StringHelper.concat6(
											evenHeader, reader.getValue());
								}
							}
							break;
						case 3:
							evenFooter = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									evenFooter = com.aspose.slides.ms.System.StringHelper.concat6(
											evenFooter, reader.getValue());
								}
							}
							break;
						case 4:
							firstHeader = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									firstHeader = com.aspose.slides.ms.System.StringHelper
											.concat6(firstHeader, reader.getValue());
								}
							}
							break;
						case 5:
							firstFooter = reader.getValue();
							if (!reader.isEmptyElement())
							{
								while (reader.getNodeType() != XmlReader.END_ELEMENT)
								{
									reader.read();
									firstFooter = com.aspose.slides.ms.System.StringHelper
											.concat6(firstFooter, reader.getValue());
								}
							}
							break;
						default:
							reader.skip();
							skipped = true;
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

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 6:
					// Each flag is parsed by XmlValueConverter.parseBoolean. The same four cases
					// repeat in the qualified-name fallback below.
					differentOddEven = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(reader.getValue());
					break;
				case 7:
					differentFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(reader.getValue());
					break;
				case 8:
					scaleWithDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(reader.getValue());
					break;
				case 9:
					alignWithMargins = com.aspose.slides.ms.System.Xml.XmlValueConverter
							.parseBoolean(reader.getValue());
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				// This is the fallback by the name qualifiedName returns, reached only when the
				// local name did not match.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 6:
						differentOddEven = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						break;
					case 7:
						differentFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						break;
					case 8:
						scaleWithDoc = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						break;
					case 9:
						alignWithMargins = com.aspose.slides.ms.System.Xml.XmlValueConverter
								.parseBoolean(reader.getValue());
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public HeaderFooter(XmlReader reader)
	{
		parseFrom(reader);
	}

	public HeaderFooter()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// writeElement compares against these defaults, so flags equal to them are omitted from
		// the output.
		differentOddEven = false;
		differentFirst = false;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Inside each guard the ternary can pick only one value. differentOddEven and
		// differentFirst are written only when true, so they always give "1". scaleWithDoc and
		// alignWithMargins below are written only when false, so they always give "0".
		if (differentOddEven)
		{
			writer.writeUriAttribute("differentOddEven", (differentOddEven ? "1" : "0"));
		}

		if (differentFirst)
		{
			writer.writeUriAttribute("differentFirst", (differentFirst ? "1" : "0"));
		}

		if (!(scaleWithDoc))
		{
			writer.writeUriAttribute("scaleWithDoc", (scaleWithDoc ? "1" : "0"));
		}

		if (!(alignWithMargins))
		{
			writer.writeUriAttribute("alignWithMargins", (alignWithMargins ? "1" : "0"));
		}

		// Text children are written in a fixed order, odd, then even, then first, each only when
		// its field is non-null. An empty string still produces an element.
		if (oddHeader != null)
		{
			writeTextElement("ssml", writer, "oddHeader", oddHeader, true);
		}

		if (oddFooter != null)
		{
			writeTextElement("ssml", writer, "oddFooter", oddFooter, true);
		}

		if (evenHeader != null)
		{
			writeTextElement("ssml", writer, "evenHeader", evenHeader, true);
		}

		if (evenFooter != null)
		{
			writeTextElement("ssml", writer, "evenFooter", evenFooter, true);
		}

		if (firstHeader != null)
		{
			writeTextElement("ssml", writer, "firstHeader", firstHeader, true);
		}

		if (firstFooter != null)
		{
			writeTextElement("ssml", writer, "firstFooter", firstFooter, true);
		}
		writer.writeEndElement();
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
	 * The order matches the switch cases: 0 to 5 are the text children and 6 to 9 the boolean
	 * attributes.
	 */
	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter",
			"differentOddEven", "differentFirst", "scaleWithDoc", "alignWithMargins");
}
