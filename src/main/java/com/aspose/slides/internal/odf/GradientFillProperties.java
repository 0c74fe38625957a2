/*
 * Reads and writes a gradient fill element: the flip and rotWithShape attributes, plus at most one
 * stop list, one shade (either lin or path) and one tile rectangle. The reader constructor parses
 * it: parseAttributes runs first while the reader sits on the start tag, then parseElement walks
 * the children, building each known child from the same reader and skipping unknown ones. The
 * no-argument constructor leaves an empty object instead. Callers fill it through the factories
 * from getGsLstFactory, getShadeFactory and getTileRectFactory, and each of these lets its child
 * be added only once. writeElement writes an attribute only when it differs from the -1 set in
 * reset, then writes the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;

public class GradientFillProperties extends ElementBase3
{
	/**
	 * Flip value as parsed and formatted by FlipTypeConverter; -1 means the attribute is absent
	 * and is not written.
	 */
	private int flip;
	/**
	 * Tri-state: -1 means absent, 1 is written as "1" and any other value is written as "0".
	 */
	private byte rotWithShape;
	private GradientStopList gsLst;
	/**
	 * Holds either a lin or a path shade, tagged by element name; writeElement uses the name to
	 * pick the cast, so it must be "lin" or "path" for anything to be written.
	 */
	private NamedValue shadeProperties;
	private RectOffset tileRect;
	private GradientStopList.Factory gsLstFactory;
	private GradientStopList.Builder gsLstSetter;
	private NamedValue.Factory shadeFactory;
	private RectOffset.Factory tileRectFactory;
	private RectOffset.Builder tileRectSetter;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is kept so the loop below stops only at this element's own end tag, not at the
		// end tag of a nested child.
		String elementName = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would run into
		// the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after skip(), which already leaves the reader on the next node; the loop condition
		// then checks that node instead of calling read(), which would step past it, and isEof
		// covers a skip that reached the end of input.
		boolean readerAdvanced = false;
		// node type 15 is an end element, node type 1 an element start
		while ((readerAdvanced && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			readerAdvanced = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					// childNames serves both elements and attributes; only indexes 0 to 3 are
					// child elements here, so an element named flip or rotWithShape reaches the
					// default and is skipped.
					int index = childNames.indexOf(reader.getName());
					switch (index)
					{
						case 0:
							// <gsLst> element
							this.gsLst = (new GradientStopList(reader));
							break;

						case 1:
							// <lin> element
							this.shadeProperties = new NamedValue("lin", new LinearShade(reader));
							break;

						case 2:
							// <path> element
							this.shadeProperties = new NamedValue("path", new PathShadeProperties(reader));
							break;

						case 3:
							// <tileRect> element
							this.tileRect = (new RectOffset(reader));
							break;

						default:
							// unknown element
							reader.skip();
							readerAdvanced = true;
							break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		boolean nextValue;
		int index;
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			else
			{
				nextValue = true;
			}

			// The local name is matched first; only when that finds nothing is the name from
			// qualifiedName looked up in the same table.
			index = childNames.indexOf(reader.getLocalName());
			switch (index)
			{
				case 4:
					this.flip = FlipTypeConverter.parse(reader.getValue());
					break;

				case 5:
					this.rotWithShape = parseTriState(reader.getValue());
					break;

				default:
					nextValue = false;
					break;
			}

			if (!nextValue)
			{
				index = childNames.indexOf(qualifiedName(reader));
				switch (index)
				{
					case 4:
						this.flip = FlipTypeConverter.parse(reader.getValue());
						break;

					case 5:
						this.rotWithShape = parseTriState(reader.getValue());
						break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, where isEmptyElement
		// and read in parseElement work.
		reader.moveToElement();
	}

	/**
	 * Indexes 0 to 3 name child elements and 4 to 5 name attributes; the case numbers in the
	 * parse, write and add methods depend on this order.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable(
		"gsLst",
		"lin",
		"path",
		"tileRect",
		"flip",
		"rotWithShape");

	public GradientFillProperties(XmlReader reader)
	{
		this.parseFrom(reader);
	}

	public GradientFillProperties()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// -1 marks both attributes as absent, so writeElement leaves them out until they are
		// parsed or set.
		this.flip = -1;
		this.rotWithShape = (byte)-1;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate reports a fixed identifier through getDelegateId; the factories route
		// creation to the private add methods, which allow one child of each kind.
		this.gsLstFactory = new GradientStopList.Factory()
		{
			@Override
			public GradientStopList createGs()
			{
				return addGsLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddGsLstInternal()";
			}
		};
		this.gsLstSetter = new GradientStopList.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetGsLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData)";
			}
		};
		this.shadeFactory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String name)
			{
				return addShadeProperties(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddShadePropertiesInternal(System.String)";
			}
		};
		this.tileRectFactory = new RectOffset.Factory()
		{
			@Override
			public RectOffset create()
			{
				return addTileRect();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddTileRectInternal()";
			}
		};
		this.tileRectSetter = new RectOffset.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetTileRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// Finds the prefix the writer has bound to the DrawingML main namespace; when it is not
		// "a", the namespace URI is passed explicitly, and otherwise null relies on the existing
		// binding.
		String uri = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
		if (!"a".equals(uri))
		{
			String elementPrefix = prefix;
			String elementName = localName;
			String namespaceUri = "http://schemas.openxmlformats.org/drawingml/2006/main";
			writer.writeStartElement(elementPrefix, elementName, namespaceUri);
		}
		else
		{
			String elementPrefix = prefix;
			String elementName = localName;
			String namespaceUri = null;
			writer.writeStartElement(elementPrefix, elementName, namespaceUri);
		}

		// Attributes are written before any child element because they belong to the start tag.
		if (this.flip != -1)
		{
			String attributeName = "flip";
			String attributeValue = FlipTypeConverter.format(this.flip);
			writer.writeUriAttribute(attributeName, attributeValue);
		}

		if (this.rotWithShape != (byte)-1)
		{
			String attributeName = "rotWithShape";
			String attributeValue = this.rotWithShape == 1 ? "1" : "0";
			writer.writeUriAttribute(attributeName, attributeValue);
		}

		// Children always go out in the order stop list, shade, tile rectangle, under prefix "a",
		// whatever order they were parsed or added in.
		if (this.gsLst != null)
		{
			this.gsLst.writeElement("a", writer, "gsLst");
		}
		if (this.shadeProperties != null)
		{
			// The stored name picks the type; a NamedValue with any name other than lin or path
			// writes nothing.
			int index = childNames.indexOf(this.shadeProperties.getName());
			switch (index)
			{
				case 1:
					LinearShade linearShade = (LinearShade)this.shadeProperties.getValue();
					linearShade.writeElement("a", writer, this.shadeProperties.getName());
					break;

				case 2:
					PathShadeProperties pathShade = (PathShadeProperties)this.shadeProperties.getValue();
					pathShade.writeElement("a", writer, this.shadeProperties.getName());
					break;
			}
		}

		if (this.tileRect != null)
		{
			this.tileRect.writeElement("a", writer, "tileRect");
		}

		writer.writeEndElement();
	}

	public final GradientStopList.Factory getGsLstFactory()
	{
		return this.gsLstFactory;
	}

	/**
	 * Backs gsLstFactory; a second call throws instead of replacing the list, so stops already
	 * added to the first list are kept.
	 */
	private GradientStopList addGsLst()
	{
		if (this.gsLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <gsLst> element can be added.");
		}

		this.gsLst = new GradientStopList();
		return this.gsLst;
	}

	public final RectOffset.Factory getTileRectFactory()
	{
		return this.tileRectFactory;
	}

	/**
	 * Same one-time rule as addGsLst, applied to the tile rectangle.
	 */
	private RectOffset addTileRect()
	{
		if (this.tileRect != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tileRect> element can be added.");
		}

		this.tileRect = new RectOffset();
		return this.tileRect;
	}

	public final NamedValue.Factory getShadeFactory()
	{
		return this.shadeFactory;
	}

	/**
	 * Backs shadeFactory. For example, "lin" maps to index 1 and creates a LinearShade tagged
	 * "lin", while "flip" maps to 4, reaches the default and throws Wrong element: flip. Once
	 * either shade exists, any further call throws.
	 */
	private NamedValue addShadeProperties(String name)
	{
		if (this.shadeProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("ShadeProperties already is initialized.");
		}

		int index = childNames.indexOf(name);
		switch (index)
		{
			case 1:
				LinearShade linearShade = new LinearShade();
				this.shadeProperties = new NamedValue("lin", linearShade);
				break;

			case 2:
				PathShadeProperties pathShade = new PathShadeProperties();
				this.shadeProperties = new NamedValue("path", pathShade);
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		return this.shadeProperties;
	}

	public final int getFlip()
	{
		return this.flip;
	}
	/**
	 * Setting -1 drops the flip attribute from the output.
	 */
	public final void setFlip(int value)
	{
		this.flip = value;
	}

	public final byte getRotWithShape()
	{
		return this.rotWithShape;
	}
	/**
	 * Setting (byte)-1 drops rotWithShape from the output; 1 is written as "1" and anything else
	 * as "0".
	 */
	public final void setRotWithShape(byte value)
	{
		this.rotWithShape = value;
	}

	public final GradientStopList getGsLst()
	{
		return this.gsLst;
	}

	public final NamedValue getShadeProperties()
	{
		return this.shadeProperties;
	}

	public final RectOffset getTileRect()
	{
		return this.tileRect;
	}
}
