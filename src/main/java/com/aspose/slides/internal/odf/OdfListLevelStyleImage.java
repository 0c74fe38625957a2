/*
 * Reads an image list-level style element into level, link attributes (href, type, show, actuate),
 * optional inline binary data and a single list-level-properties child, and writes them back.
 * parseElement reads the attributes first, then accumulates the binary-data text and parses the
 * properties child, skipping other children. writeElement always writes the level. It omits href
 * and binary data when they are null, and omits type, show and actuate when they hold the defaults
 * that reset sets. createLevelProperties, reached through getLevelPropertiesFactory, adds the
 * properties child once and throws on a second call.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OdfListLevelStyleImage extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Unsigned 32-bit level in a long; it is set only by readAttributes or setLevel.
	 */
	private long level;
	private String href;
	/**
	 * type, show and actuate hold converter codes; reset puts type at SIMPLE_TYPE and the other
	 * two at 0, and writeElement leaves out any of them at those values.
	 */
	private int type;
	private int show;
	private int actuate;
	/**
	 * Text content of the binary-data child, kept as the string read.
	 */
	private String binaryData;
	private ListLevelStyle levelProperties;
	private ListLevelStyle.ListLevelFactory levelPropertiesFactory;
	private ListLevelStyle.ListLevelDelegate levelPropertiesSetter;

	/**
	 * Code for "simple", computed once when the class loads; writeElement compares type with it to
	 * decide whether to write xlink:type.
	 */
	public final static int SIMPLE_TYPE =
		XlinkTypeConverter.parse("simple");

	/**
	 * Indices 0 and 1 are child local names and 2 to 6 attribute names, matching the case numbers
	 * below.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		"binary-data", "list-level-properties",
		"text:level", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate");

	@Override
	protected void parseElement(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean moveNext = false;

		// moveNext stops the loop from calling read() right after reader.skip(), which has already
		// advanced to the next node.
		while ((moveNext && !reader.isEof()) || reader.read())
		{
			moveNext = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				if (StringHelper.equalsOrdinal(
					reader.getLocalName(), elementName))
					return;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// The text starts with readString and is extended with further readString
						// results until an end-element node is reached.
						binaryData = reader.readString();
						if (reader.isEmptyElement())
							continue;
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							binaryData = StringHelper.concat6(
								binaryData, reader.readString());
						}
						break;
					case 1:
						// A later list-level-properties child replaces an earlier one while
						// parsing.
						levelProperties = new ListLevelStyle(reader);
						break;
					default:
						reader.skip();
						moveNext = true;
						break;
				}
			}
			else
			{
				moveNext = false;
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean attrBound = true;
			// The attribute name is looked up as written, then again with qualifiedName(reader) if
			// that misses.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 2:
					// The mask keeps the low 32 bits, so "3" stays 3 and "-1" becomes 4294967295.
					level = 0xFFFFFFFFL &
						XmlValueConverter.parseLong(reader.getValue());
					break;
				case 3:
					href = reader.getValue();
					break;
				case 4:
					type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 5:
					show = OdfXlinkShowConverter.parse(reader.getValue());
					break;
				case 6:
					actuate = ActuateConverter.parse(reader.getValue());
					break;
				default:
					attrBound = false;
					break;
			}
			if (attrBound)
				continue;

			switch (elementNames.indexOf(qualifiedName(reader)))
			{
				case 2:
					level = 0xFFFFFFFFL &
						XmlValueConverter.parseLong(reader.getValue());
					break;
				case 3:
					href = reader.getValue();
					break;
				case 4:
					type = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 5:
					show = OdfXlinkShowConverter.parse(reader.getValue());
					break;
				case 6:
					actuate = ActuateConverter.parse(reader.getValue());
					break;
				default:
					break;
			}
		}
		// Returns to the element node so that parseElement's empty check and child loop work from
		// the element.
		reader.moveToElement();
	}

	public OdfListLevelStyleImage(final XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfListLevelStyleImage()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		type = SIMPLE_TYPE;
		show = 0;
		actuate = 0;
	}

	@Override
	protected void initDelegates()
	{
		levelPropertiesFactory = new ListLevelStyle.ListLevelFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
					("Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".odftext_CT_ListLevelStyleImageElementData" +
					".AddListLevelPropertiesInternal()");
			}

			@Override
			public ListLevelStyle create()
			{
				return createLevelProperties();
			}
		};

		levelPropertiesSetter = new ListLevelStyle.ListLevelDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return
					("Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".odftext_CT_ListLevelStyleImageElementData" +
					".SetListLevelPropertiesInternal(Aspose" +
					".Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)");
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(
		String prefix,
		UriMappingWriter writer,
		String name)
	{
		writer.writeStartElement(prefix, name, null);

		writer.writeUriAttribute(
			"text:level", XmlValueConverter.uintToString(level));
		if (href != null)
			writer.writeUriAttribute("xlink:href", href);
		// Type is written only when it differs from the simple default, so a parsed "simple" value
		// comes back out as an absent attribute.
		if (type != SIMPLE_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
		if (show != 0)
			writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));

		// Binary data goes out with the office prefix and before list-level-properties, which uses
		// the style prefix.
		if (binaryData != null)
			writeTextElement("office", writer, "binary-data", binaryData, false);
		if (levelProperties != null)
			levelProperties.writeElement(
				"style", writer, "list-level-properties");

		writer.writeEndElement();
	}

	public final ListLevelStyle.ListLevelFactory getLevelPropertiesFactory()
	{
		return levelPropertiesFactory;
	}

	private ListLevelStyle createLevelProperties()
	{
		// A second creation through the factory throws, while parsing just overwrites.
		if (levelProperties != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <list_level_properties> element can be added.");
		levelProperties = new ListLevelStyle();
		return levelProperties;
	}

	public final long getLevel()
	{
		return level;
	}

	public final void setLevel(long value)
	{
		level = value;
	}

	public final String getHref()
	{
		return href;
	}

	public final void setHref(String value)
	{
		href = value;
	}

	public final String getBinaryData()
	{
		return binaryData;
	}

	public final void setBinaryData(String value)
	{
		binaryData = value;
	}

	/**
	 * Takes an XlinkTypeConverter code; setting SIMPLE_TYPE means xlink:type is omitted on write.
	 */
	public final void setType(int value)
	{
		type = value;
	}

	public final void setShow(int value)
	{
		show = value;
	}

	public final void setActuate(int value)
	{
		actuate = value;
	}

	public final ListLevelStyle getLevelProperties()
	{
		return levelProperties;
	}
}
