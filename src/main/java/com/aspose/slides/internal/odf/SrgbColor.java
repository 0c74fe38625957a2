package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * RGB color element (a:srgbClr): the "val" attribute as a six-digit hex RGB value and an ordered
 * list of color transforms, each kept under its element name.
 */
public class SrgbColor extends ElementBase3
{
	private long value;
	private List<NamedValue> transforms;
	private NamedValue.Factory factory;

	/**
	 * Indexes 0 to 27 are transform element names and 28 is the "val" attribute; newTransform
	 * maps each index to its element class.
	 */
	static final AttributeNameTable NAMES = new AttributeNameTable("tint", "shade", "comp", "inv", "gray",
			"alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
			"lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
			"invGamma", "val");

	public SrgbColor(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SrgbColor()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		while (reader.moveToNextAttribute())
		{
			if (NAMES.indexOf(reader.getLocalName()) == 28)
			{
				value = parseHexValue(reader.getValue());
			}
		}
		reader.moveToElement();

		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader already sits on the next node, so the loop test must not
		// read again.
		boolean unprocessedElement = false;
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				int index = NAMES.indexOf(reader.getLocalName());
				if (index >= 0 && index < 28)
				{
					// Appended in document order; repeats are kept.
					transforms.addItem(new NamedValue(reader.getLocalName(), newTransform(index, reader)));
				}
				else
				{
					reader.skip();
					unprocessedElement = true;
				}
			}
		}
	}

	/**
	 * Builds the transform element for a name index, read from reader, or empty when reader is
	 * null.
	 */
	static ElementBase3 newTransform(int index, XmlReader reader)
	{
		switch (index)
		{
			case 2:
				return reader != null ? new BareElement(reader) : new BareElement();
			case 3:
				return reader != null ? new BareElementB(reader) : new BareElementB();
			case 4:
				return reader != null ? new SkippedContentElementData(reader) : new SkippedContentElementData();
			case 8:
			case 9:
				return reader != null ? new ColorHueModifier(reader) : new ColorHueModifier();
			case 26:
				return reader != null ? new EmptyElementParser(reader) : new EmptyElementParser();
			case 27:
				return reader != null ? new BareElementA(reader) : new BareElementA();
			default:
				return reader != null ? new PercentValue(reader) : new PercentValue();
		}
	}

	@Override
	protected void reset()
	{
		// Zero is black and also stands for no "val".
		value = 0;
		transforms = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		factory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SRgbColorElementData.AddColorTransformInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createTransform(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes val as six upper-case hex digits, then the transforms in list order.
	 */
	@Override
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);
		writer.writeUriAttribute("val", String.format("%06X", value & 0xFFFFFFL));
		for (NamedValue item : transforms)
		{
			item.getElement().writeElement("a", writer, item.getName());
		}
		writer.writeEndElement();
	}

	/**
	 * Creates a transform with default values for an element name, appends it and returns it.
	 * Any other name, including "val", throws.
	 */
	private NamedValue createTransform(String name)
	{
		int index = NAMES.indexOf(name);
		if (index < 0 || index >= 28)
		{
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}
		NamedValue transform = new NamedValue(name, newTransform(index, null));
		transforms.addItem(transform);
		return transform;
	}

	/**
	 * Appends a transform built by the caller; it is written after the existing ones.
	 */
	public final void addChild(NamedValue transform)
	{
		transforms.addItem(transform);
	}

	public final NamedValue.Factory getFactory()
	{
		return factory;
	}

	/**
	 * The RGB value as 0xRRGGBB.
	 */
	public final long getValue()
	{
		return value;
	}

	public final void setValue(long value)
	{
		this.value = value;
	}

	/**
	 * Returns the transforms in list order.
	 */
	public final NamedValue[] getTransforms()
	{
		return transforms.toArray(new NamedValue[0]);
	}
}
