package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * System color element (a:sysClr): the "val" system color name, the optional "lastClr" RGB value
 * last computed for it, and an ordered list of color transforms. The transform names and their
 * element classes are those of SrgbColor.
 */
public class SysColor extends ElementBase3
{
	private int systemColor;
	private long colorValue;
	private boolean hasColorValue;
	private List<NamedValue> transforms;
	private NamedValue.Factory factory;

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("val", "lastClr");

	public SysColor(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SysColor()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		while (reader.moveToNextAttribute())
		{
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				case /*val*/ 0:
					systemColor = SystemColor.parse(reader.getValue());
					break;
				case /*lastClr*/ 1:
					setColorValue(parseHexValue(reader.getValue()));
					break;
				default:
					break;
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
				int index = SrgbColor.NAMES.indexOf(reader.getLocalName());
				if (index >= 0 && index < 28)
				{
					// Appended in document order; repeats are kept.
					transforms.addItem(new NamedValue(reader.getLocalName(), SrgbColor.newTransform(index, reader)));
				}
				else
				{
					reader.skip();
					unprocessedElement = true;
				}
			}
		}
	}

	@Override
	protected void reset()
	{
		systemColor = 0;
		colorValue = 0;
		hasColorValue = false;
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SystemColorElementData.AddColorTransformInternal(System.String)";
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
	 * Writes val, then lastClr as six upper-case hex digits when one was read or set, then the
	 * transforms in list order.
	 */
	@Override
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);
		writer.writeUriAttribute("val", SystemColor.format(systemColor));
		if (hasColorValue)
		{
			writer.writeUriAttribute("lastClr", String.format("%06X", colorValue & 0xFFFFFFL));
		}
		for (NamedValue item : transforms)
		{
			item.getElement().writeElement("a", writer, item.getName());
		}
		writer.writeEndElement();
	}

	/**
	 * Creates a transform with default values for an element name, appends it and returns it.
	 * Any other name throws.
	 */
	private NamedValue createTransform(String name)
	{
		int index = SrgbColor.NAMES.indexOf(name);
		if (index < 0 || index >= 28)
		{
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}
		NamedValue transform = new NamedValue(name, SrgbColor.newTransform(index, null));
		transforms.addItem(transform);
		return transform;
	}

	public final NamedValue.Factory getFactory()
	{
		return factory;
	}

	/**
	 * Index of the system color name in SystemColor's table.
	 */
	public final int getSystemColor()
	{
		return systemColor;
	}

	public final void setSystemColor(int value)
	{
		systemColor = value;
	}

	/**
	 * The lastClr value as 0xRRGGBB; 0 when none was read or set.
	 */
	public final long getColorValue()
	{
		return colorValue;
	}

	public final void setColorValue(long value)
	{
		colorValue = value;
		hasColorValue = true;
	}

	/**
	 * Returns the transforms in list order.
	 */
	public final NamedValue[] getTransforms()
	{
		return transforms.toArray(new NamedValue[0]);
	}
}
