/*
 * Reads and writes a color-style element made of a meth attribute, an optional 32-bit id, an
 * ordered mix of color children, any number of variation children and an optional extension list.
 * Parsing stores each color with its tag name in a NamedValue, so mixed color kinds keep their
 * document order, while variations go to a separate list. writeElement dispatches on the stored
 * name to choose the cast and the tag. It writes all colors first, then all variations, then the
 * extension list. addColor, reached through the color handler, creates an empty color of a named
 * kind and appends it to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ColorStyleElementData extends ElementBase3 {
	/**
	 * Parsed and formatted through UIntConverter. reset sets it to 0, and it is written on every
	 * call.
	 */
	private int methodValue;
	private long idValue;
	/**
	 * Each entry pairs a tag name with a color object. writeElement picks the cast from that name,
	 * so the name must match the class stored with it.
	 */
	private List<NamedValue> colors;
	private List<ColorVariationElementData> variations;
	private ExtensionList2 extLst;
	private NamedValue.Factory addColorHandler;
	private ColorVariationElementData.ElementFactory addVariationHandler;
	private ColorVariationElementData.ElementSetter appendVariationHandler;
	private ElementBase2.ElementSupplier addExtLstHandler;
	private ElementBase2.ElementSetter setExtLstHandler;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean nextFound = false;
		// after a skip the reader already stands on the next node
		while (nextFound && !reader.isEof() || reader.read())
		{
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			nextFound = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Repeated color and variation children are all kept in read order, but a repeated
				// extLst replaces the earlier one.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						RgbColorData value = new RgbColorData(reader);
						// The name stored here is the key writeElement uses to cast back. Each
						// case must store the name that matches the class it builds.
						colors.addItem(new NamedValue("scrgbClr", value));
						break;
					}
					case 1:
					{
						SrgbColor value = new SrgbColor(reader);
						colors.addItem(new NamedValue("srgbClr", value));
						break;
					}
					case 2:
					{
						HslColorElement value = new HslColorElement(reader);
						colors.addItem(new NamedValue("hslClr", value));
						break;
					}
					case 3:
					{
						SysColor value = new SysColor(reader);
						colors.addItem(new NamedValue("sysClr", value));
						break;
					}
					case 4:
					{
						SchemeColor value = new SchemeColor(reader);
						colors.addItem(new NamedValue("schemeClr", value));
						break;
					}
					case 5:
					{
						ColorTransformList value = new ColorTransformList(reader);
						// prstClr is stored as a ColorTransformList, and writeElement's case 5
						// casts back to that same type.
						colors.addItem(new NamedValue("prstClr", value));
						break;
					}
					case 6:
					{
						ColorVariationElementData value = new ColorVariationElementData(reader);
						variations.addItem(value);
						break;
					}
					case 7:
						this.extLst = new ExtensionList2(reader);
						break;
					default:
						reader.skip();
						nextFound = true;
						break;
				}
			}
		}
	}
	
	/**
	 * Uses the same two-step lookup as in the chart style, first by local name and then by
	 * qualified name. Only indices 8 (meth) and 9 (id) are stored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean accepted = true;
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 8:
					methodValue = UIntConverter.parse(reader.getValue());
					break;
				case 9:
					// Masking keeps the low 32 bits. For example, -1 becomes 4294967295, which is
					// the unset marker, so that id is not written back.
					idValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					accepted = false;
					break;
			}
			if (!accepted)
			{
				switch (ELEMENT_NAMES.indexOf(qualifiedName(reader)))
				{
					case 8:
						methodValue = UIntConverter.parse(reader.getValue());
						break;
					case 9:
						idValue = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public ColorStyleElementData(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public ColorStyleElementData()
	{
		initDefaults();
	}

	/**
	 * Fresh lists are needed because parseElement and addColor append to them without null checks.
	 * Calling reset also drops any colors and variations held before.
	 */
	@Override
	protected void reset()
	{
		methodValue = 0;
		// 0xFFFFFFFF marks an unset id
		idValue = 0xFFFFFFFFL;
		colors = new List<>();
		variations = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addColorHandler = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				// Forwards to addColor, so any name outside the six color names throws.
				return ColorStyleElementData.this.addColor(name);
			}
		};
		addVariationHandler = new ColorVariationElementData.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddVariationInternal()";
			}
		};
		appendVariationHandler = new ColorVariationElementData.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AppendVariationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData)";
			}
		};
		addExtLstHandler = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return ColorStyleElementData.this.addExtLst();
			}
		};
		setExtLstHandler = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				ColorStyleElementData.this.setExtLst(value);
			}
		};
	}

	/**
	 * There is nothing to create here: reset supplies the lists and extLst is optional.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String tag)
	{
		// The a namespace is declared only when it is not already in scope, because color children
		// are written under the a prefix while variations use cs.
		writer.writeStartElement("cs", tag, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		// meth is written even when it is 0, unlike id, which is omitted when unset.
		writer.writeAttributeString("meth", UIntConverter.format(methodValue));
		if ((idValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttributeString("id", XmlValueConverter.uintToString(idValue));
		// Colors are written in stored order. For example, a schemeClr read before an srgbClr is
		// written first.
		final Iterator<NamedValue> colorIterator = colors.iterator();
		try
		{
			while (colorIterator.hasNext())
			{
				NamedValue value = colorIterator.next();
				// Only the six color names have a case, and both parseElement and addColor store
				// only those names.
				switch (ELEMENT_NAMES.indexOf(value.getName()))
				{
					case 0:
						((RgbColorData)value.getValue()).writeElement("a", writer, value.getName());
						break;
					case 1:
						((SrgbColor)value.getValue()).writeElement("a", writer, value.getName());
						break;
					case 2:
						((HslColorElement)value.getValue()).writeElement("a", writer, value.getName());
						break;
					case 3:
						((SysColor)value.getValue()).writeElement("a", writer, value.getName());
						break;
					case 4:
						((SchemeColor)value.getValue()).writeElement("a", writer, value.getName());
						break;
					case 5:
						((ColorTransformList)value.getValue()).writeElement("a", writer, value.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator in finally, only when it implements IDisposable, so this runs
			// even if a child write throws.
			if (TypeCasts.isInstance(colorIterator, IDisposable.class))
				((IDisposable)colorIterator).dispose();
		}
		final Iterator<ColorVariationElementData> variationIterator = variations.iterator();
		try
		{
			while (variationIterator.hasNext())
			{
				ColorVariationElementData value = variationIterator.next();
				// Each variation is written under the fixed tag variation, in list order.
				value.writeElement("cs", writer, "variation");
			}
		}
		finally
		{
			if (TypeCasts.isInstance(variationIterator, IDisposable.class))
				((IDisposable)variationIterator).dispose();
		}
		if (extLst != null)
			extLst.writeElement("cs", writer, "extLst");
		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}

	/**
	 * Builds an empty color of the kind the name selects and appends it. For example,
	 * addColor("schemeClr") gives index 4, so a new SchemeColor is stored under schemeClr. Names
	 * such as variation or meth also sit in the table but reach default and throw.
	 */
	private NamedValue addColor(String name)
	{
		NamedValue value = null;
		switch (ELEMENT_NAMES.indexOf(name))
		{
			case 0:
				value = new NamedValue("scrgbClr", new RgbColorData());
				break;
			case 1:
				value = new NamedValue("srgbClr", new SrgbColor());
				break;
			case 2:
				value = new NamedValue("hslClr", new HslColorElement());
				break;
			case 3:
				value = new NamedValue("sysClr", new SysColor());
				break;
			case 4:
				value = new NamedValue("schemeClr", new SchemeColor());
				break;
			case 5:
				value = new NamedValue("prstClr", new ColorTransformList());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		// The new color goes at the end, so it is written after every color already present.
		colors.addItem(value);
		return value;
	}

	/**
	 * Indices 0 to 5 are color tags, 6 and 7 are the variation and extLst children, and 8 and 9
	 * are the meth and id attributes. The switches in this class rely on these positions.
	 */
	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "variation", "extLst", "meth", "id");
	public final int getMethodValue()
	{
		return methodValue;
	}
	public final NamedValue[] getColors()
	{
		// Returns the colors as an array in stored order.
		return colors.toArray(new NamedValue[0]);
	}
	public final ColorVariationElementData[] getVariations()
	{
		return variations.toArray(new ColorVariationElementData[0]);
	}
}
