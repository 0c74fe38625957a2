/*
 * Pairs a color scheme with an optional color mapping under one element. parseElement fills
 * colorScheme from a clrScheme child and colorMapping from a clrMap child, and skips anything
 * else. For an element built in code, createChildren supplies an empty ColorScheme, and the
 * factory from getColorMappingFactory adds the mapping once. writeElement always writes clrScheme,
 * and writes clrMap only when a mapping exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class ColorSchemeAndMapping extends ElementBase3
{
	public static abstract class ColorMappingSetterBase extends DelegateBase
	{

	}

	public static abstract class ColorMappingFactory extends DelegateBase
	{
		public abstract ColorSchemeAndMapping create();
	}

	private ColorScheme colorScheme;
	private ColorMapping colorMapping;
	private ColorMapping.ExtLstFactory colorMappingFactory;
	private ColorMapping.Setter colorMappingSetter;
	/**
	 * parseElement switches on these positions: 0 for clrScheme, 1 for clrMap.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("clrScheme", "clrMap");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String nodeName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// The flag keeps the node reached by reader.skip() from being read past on the next loop
		// test.
		boolean skipNextRead = false;
		// Node type 1 is an element, 15 an end element.
		while ((skipNextRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName)))
		{
			skipNextRead = false;
			int nodeType = reader.getNodeType();
			if (nodeType == 1)
			{
				switch (names.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// A second clrScheme or clrMap child replaces the first.
						this.colorScheme = new ColorScheme(reader);
						break;
					}
					case 1:
					{
						this.colorMapping = new ColorMapping(reader);
						break;
					}
					default:
					{
						reader.skip();
						skipNextRead = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{

	}

	public ColorSchemeAndMapping(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorSchemeAndMapping()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Routes outside requests to add a mapping to createColorMapping, so the one-mapping rule
		// applies to them as well.
		this.colorMappingFactory = new ColorMapping.ExtLstFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.AddClrMapInternal()";
			}

			@Override
			public ColorMapping create()
			{
				return createColorMapping();
			}
		};

		this.colorMappingSetter = new ColorMapping.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.SetClrMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Only the scheme is created up front, because writeElement writes it without a check. The
		// mapping stays null until it is added.
		this.colorScheme = new ColorScheme();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String nodeName)
	{
		writer.writeStartElement(prefix, nodeName, null);

		// Needs colorScheme to be set, either by createChildren or by a parsed clrScheme child.
		this.colorScheme.writeElement("a", writer, "clrScheme");

		if (this.colorMapping != null)
		{
			this.colorMapping.writeElement("a", writer, "clrMap");
		}

		writer.writeEndElement();
	}

	public final ColorMapping.ExtLstFactory getColorMappingFactory()
	{
		return this.colorMappingFactory;
	}

	private ColorMapping createColorMapping()
	{
		// One mapping per instance: the second call throws even if the first mapping was never
		// filled.
		if (this.colorMapping != null)
		{
			throw new Exception("Only one <clrMap> element can be added.");
		}

		this.colorMapping = new ColorMapping();
		return this.colorMapping;
	}

	public final ColorScheme getColorScheme()
	{
		return this.colorScheme;
	}

	public final ColorMapping getColorMapping()
	{
		return this.colorMapping;
	}

	public static abstract class ColorSchemeAndMappingAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
