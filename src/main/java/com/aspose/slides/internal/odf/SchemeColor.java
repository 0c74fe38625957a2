package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Scheme color element (a:schemeClr): the "val" scheme color name and an ordered list of color
 * transforms. The value is the index of the name in SCHEME_NAMES, which is the numbering of
 * com.aspose.slides.SchemeColor (bg1 0 ... folHlink 11, phClr 12, dk1 13 ... lt2 16). The
 * transform names and their element classes are those of SrgbColor.
 */
public class SchemeColor extends ElementBase3
{
	private int value;
	private List<NamedValue> transforms;
	private NamedValue.Factory factory;

	private static final String[] SCHEME_NAMES = { "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3",
			"accent4", "accent5", "accent6", "hlink", "folHlink", "phClr", "dk1", "lt1", "dk2", "lt2" };
	private static final AttributeNameTable SCHEME_TABLE = new AttributeNameTable(SCHEME_NAMES);

	public SchemeColor(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SchemeColor()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		while (reader.moveToNextAttribute())
		{
			if ("val".equals(reader.getLocalName()))
			{
				// An unknown name gives -1, the NotDefined value.
				value = SCHEME_TABLE.indexOf(reader.getValue());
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SchemeColorElementData.AddColorTransformInternal(System.String)";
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
	 * Writes val, then the transforms in list order. A value outside the table throws.
	 */
	@Override
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		if (value < 0 || value >= SCHEME_NAMES.length)
		{
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown scheme color: ", String.valueOf(value)));
		}
		writer.writeStartElement(namespaceName, elementName, null);
		writer.writeUriAttribute("val", SCHEME_NAMES[value]);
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
	 * The scheme color as a com.aspose.slides.SchemeColor value.
	 */
	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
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
