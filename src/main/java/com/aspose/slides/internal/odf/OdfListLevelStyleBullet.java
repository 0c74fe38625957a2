/*
 * Reads a bullet list-level style element from an XML reader into level, style name, bullet
 * character, number prefix and suffix, relative size, and single list-level-properties and
 * text-properties children, and writes them back. parseElement takes attributes through
 * readAttributes, parses the two known child kinds into their fields and skips any other child.
 * writeElement always emits the level and bullet character, but emits the other attributes and the
 * children only when they are set. The children come out in a fixed order. The factories from the
 * getters create the two children on demand and refuse a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OdfListLevelStyleBullet extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Unsigned 32-bit level stored in a long; it is assigned only by readAttributes and setLevel,
	 * so otherwise it stays 0.
	 */
	private long level;
	private String styleName;
	/**
	 * reset sets this to '\0', and writeElement still writes it as text:bullet-char.
	 */
	private char bulletChar;
	private String numPrefix;
	private String numSuffix;
	private String relativeSize;
	private ListLevelStyle levelProperties;
	private TextProperties textProperties;
	private ListLevelStyle.ListLevelFactory levelPropertiesFactory;
	private ListLevelStyle.ListLevelDelegate levelPropertiesSetter;
	private TextProperties.TextPropertiesFactory textPropertiesFactory;
	private TextProperties.TextPropertiesSetter textPropertiesSetter;

	/**
	 * Indices 0 and 1 are child local names and 2 to 7 are attribute names; the case numbers below
	 * depend on these positions.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		"list-level-properties", "text-properties",
		"text:level", "text:style-name", "text:bullet-char",
		"style:num-prefix", "style:num-suffix",
		"text:bullet-relative-size");

	@Override
	protected void parseElement(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean moveNext = false;

		// After reader.skip() the reader is already on the next node, so moveNext lets the loop
		// examine that node without an extra read() that would drop it.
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
						// A repeated child during parsing replaces the earlier one; only the
						// factory path rejects duplicates.
						levelProperties = new ListLevelStyle(reader);
						break;
					case 1:
						textProperties = new TextProperties(reader);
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
			// The attribute name is looked up as written; if that misses, the same cases are tried
			// again with qualifiedName(reader).
			switch (elementNames.indexOf(reader.getName()))
			{
				case 2:
					// Masking keeps the low 32 bits, so "2" stays 2 and "-1" becomes 4294967295.
					level = 0xFFFFFFFFL &
						XmlValueConverter.parseLong(reader.getValue());
					break;
				case 3:
					styleName = reader.getValue();
					break;
				case 4:
					bulletChar = XmlValueConverter.parseChar(reader.getValue());
					break;
				case 5:
					numPrefix = reader.getValue();
					break;
				case 6:
					numSuffix = reader.getValue();
					break;
				case 7:
					relativeSize = reader.getValue();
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
					styleName = reader.getValue();
					break;
				case 4:
					bulletChar = XmlValueConverter.parseChar(reader.getValue());
					break;
				case 5:
					numPrefix = reader.getValue();
					break;
				case 6:
					numSuffix = reader.getValue();
					break;
				case 7:
					relativeSize = reader.getValue();
					break;
				default:
					break;
			}
		}
		// Moves back from the attributes to the element so that the empty-element check and child
		// loop in parseElement start from the element.
		reader.moveToElement();
	}

	public OdfListLevelStyleBullet(final XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfListLevelStyleBullet()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		bulletChar = '\0';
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
					".odftext_CT_ListLevelStyleBulletElementData" +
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
					".odftext_CT_ListLevelStyleBulletElementData" +
					".SetListLevelPropertiesInternal(Aspose" +
					".Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)");
			}
		};

		textPropertiesFactory = new TextProperties.TextPropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
					("Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".odftext_CT_ListLevelStyleBulletElementData" +
					".AddTextPropertiesInternal()");
			}

			@Override
			public TextProperties create()
			{
				return createTextProperties();
			}
		};

		textPropertiesSetter = new TextProperties.TextPropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return
					("Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					".odftext_CT_ListLevelStyleBulletElementData" +
					".SetTextPropertiesInternal(Aspose" +
					".Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)");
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

		// Written unconditionally, so a level that was never parsed or set comes out as "0".
		writer.writeUriAttribute(
			"text:level",
			XmlValueConverter.uintToString(level));
		if (styleName != null)
			writer.writeUriAttribute("text:style-name", styleName);
		writer.writeUriAttribute(
			"text:bullet-char",
			XmlValueConverter.charToString(bulletChar));
		if (numPrefix != null)
			writer.writeUriAttribute("style:num-prefix", numPrefix);
		if (numSuffix != null)
			writer.writeUriAttribute("style:num-suffix", numSuffix);
		if (relativeSize != null)
			writer.writeUriAttribute("text:bullet-relative-size", relativeSize);

		// Children are written in this fixed order, level properties then text properties,
		// whatever their order in the input.
		if (levelProperties != null)
			levelProperties.writeElement(
				"style", writer, "list-level-properties");

		if (textProperties != null)
			textProperties.writeElement(
				"style", writer, "text-properties");

		writer.writeEndElement();
	}

	public final ListLevelStyle.ListLevelFactory getLevelPropertiesFactory()
	{
		return levelPropertiesFactory;
	}

	private ListLevelStyle createLevelProperties()
	{
		// A second creation through the factory throws instead of replacing the existing child,
		// unlike parsing.
		if (levelProperties != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <list_level_properties> element can be added.");
		levelProperties = new ListLevelStyle();
		return levelProperties;
	}

	public final TextProperties.TextPropertiesFactory getTextPropertiesFactory()
	{
		return textPropertiesFactory;
	}

	private TextProperties createTextProperties()
	{
		// Same single-instance rule as createLevelProperties.
		if (textProperties != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <text_properties> element can be added.");
		textProperties = new TextProperties();
		return textProperties;
	}

	public final long getLevel()
	{
		return level;
	}

	/**
	 * The value is stored without the 32-bit mask that parsing applies.
	 */
	public final void setLevel(long value)
	{
		level = value;
	}

	public final char getBulletChar()
	{
		return bulletChar;
	}

	public final void setBulletChar(char value)
	{
		bulletChar = value;
	}

	public final ListLevelStyle getLevelProperties()
	{
		return levelProperties;
	}

	public final TextProperties getTextProperties()
	{
		return textProperties;
	}
}
