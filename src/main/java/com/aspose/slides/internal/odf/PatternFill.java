/*
 * Reads and writes a pattern fill made of a preset pattern attribute, stored as a byte code, and
 * optional foreground and background color children. parseElement hands the attributes to
 * parseAttributes and then fills fgColor and bgColor from fgClr and bgClr children. Two factory
 * delegates let callers create each color once instead. writeElement emits the preset only when it
 * is non-zero, then fgClr before bgClr, each only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PatternFill extends ElementBase3
{
	/**
	 * Indices 0 and 1 are child element names and index 2 is the prst attribute. The attribute
	 * switch handles only index 2, so attributes named fgClr or bgClr are ignored.
	 */
	private static final AttributeNameTable colorElementNames = new AttributeNameTable(
		"fgClr",
		"bgClr",
		"prst");

	@Override
	protected void parseElement(XmlReader source)
	{
		String endName = source.getLocalName();

		parseAttributes(source);
		if (source.isEmptyElement())
			return;

		boolean isClosing = false;
		// after skip() the reader already stands on the next node
		while (isClosing && !source.isEof() || source.read())
		{
			// 15 = end tag of this element
			if (source.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(source.getLocalName(), endName))
				break;

			isClosing = false;
			if (source.getNodeType() == XmlReader.ELEMENT)
			{
				// A repeated fgClr or bgClr child overwrites the earlier value. Each color is
				// parsed by ColorData from the current reader position.
				switch (colorElementNames.indexOf(source.getLocalName()))
				{
				case 0:
					fgColor = new ColorData(source);
					break;
				case 1:
					bgColor = new ColorData(source);
					break;
				default:
					// Unknown child elements are passed over whole. isClosing then stops the next
					// read() from consuming the node that skip() landed on.
					source.skip();
					isClosing = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader source)
	{
		boolean gotAttribute;

		while (source.moveToNextAttribute())
		{
			if ("xmlns".equals(source.getPrefix()))
				continue;

			gotAttribute = true;
			switch (colorElementNames.indexOf(source.getName()))
			{
			case 2:
				// PatternTypes.parsePattern converts the text; writeElement uses
				// PatternTypes.formatPattern for the reverse, so the two must agree for a round
				// trip.
				prstType = PatternTypes.parsePattern(source.getValue());
				break;
			default:
				gotAttribute = false;
				break;
			}

			if (gotAttribute == false)
			{
				// This fallback match on the qualified attribute name runs only when the plain
				// name found nothing.
				switch (colorElementNames.indexOf(qualifiedName(source)))
				{
				case 2:
					prstType = PatternTypes.parsePattern(source.getValue());
					break;
				}
			}
		}

		// Moves back to the element, so that parseElement's isEmptyElement check and its child
		// reading start from the element rather than from its last attribute.
		source.moveToElement();
	}

	public PatternFill(XmlReader source)
	{
		parseFrom(source);
	}

	public PatternFill()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Zero stands for no preset, and a fill with it is written without prst.
		prstType = 0;
	}

	private ColorData.ColorFactory fgColorFactory;

	private ColorData.ColorSetter fgColorSetter;

	private ColorData.ColorFactory bgColorFactory;

	private ColorData.ColorSetter bgColorSetter;

	@Override
	protected void initDelegates()
	{
		// Each factory forwards to its create method, so the one-element rule there also binds
		// callers of getFgColorFactory and getBgColorFactory.
		fgColorFactory = new ColorData.ColorFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddFgClrInternal()";
			}

			@Override
			public ColorData create()
			{
				return createFgColor();
			}
		};

		fgColorSetter = new ColorData.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetFgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}
		};

		bgColorFactory = new ColorData.ColorFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.AddBgClrInternal()";
			}

			@Override
			public ColorData create()
			{
				return createBgColor();
			}
		};

		bgColorSetter = new ColorData.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PatternFillPropertiesElementData.SetBgClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// The DrawingML namespace URI is passed only when the writer does not already map it to
		// "a". Both color children are written with "a" either way.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, name, null);

		if (prstType != 0)
			writer.writeUriAttribute("prst", PatternTypes.formatPattern(prstType));

		if (fgColor != null)
			fgColor.writeElement("a", writer, "fgClr");

		if (bgColor != null)
			bgColor.writeElement("a", writer, "bgClr");

		writer.writeEndElement();
	}

	private ColorData fgColor;

	public final ColorData.ColorFactory getFgColorFactory()
	{
		return fgColorFactory;
	}

	private ColorData createFgColor()
	{
		// Throws if a foreground color already exists, whether it came from parsing or from an
		// earlier factory call.
		if (fgColor != null)
			throw new Exception("Only one <fgClr> element can be added.");

		fgColor = new ColorData();
		return fgColor;
	}

	private ColorData bgColor;

	public final ColorData.ColorFactory getBgColorFactory()
	{
		return bgColorFactory;
	}

	private ColorData createBgColor()
	{
		// Same rule for the background: a second bgClr, whether parsed or created, is refused
		// here.
		if (bgColor != null)
			throw new Exception("Only one <bgClr> element can be added.");

		bgColor = new ColorData();
		return bgColor;
	}

	private byte prstType;

	public final byte getPrstType()
	{
		return prstType;
	}

	public final void setPrstType(byte value)
	{
		prstType = value;
	}

	public final ColorData getFgColor()
	{
		return fgColor;
	}

	public final ColorData getBgColor()
	{
		return bgColor;
	}
}
