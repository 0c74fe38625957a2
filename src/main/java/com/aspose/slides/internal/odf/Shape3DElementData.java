/*
 * Reads and writes the DrawingML 3D shape properties element. It handles four scalar attributes
 * (depth, extrusion height, contour width and preset material) and up to five child elements (top
 * and bottom bevels, extrusion and contour colors, and an extension list). parseElement first
 * pulls the attributes through readAttributes. It then walks the child nodes until the matching
 * end tag, building each known child from the same reader and skipping the rest. Length attributes
 * are divided by 12700 on read and multiplied back and rounded on write. The add methods, reached
 * through the delegates built in initDelegates, create a child on demand and refuse a second one,
 * while writeElement emits only non-default attributes and non-null children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/// The class implements the 3D Shape Properties Element.
/// It holds the bevels, the extrusion and contour sizes and colors, and the preset material of a shape.
public class Shape3DElementData  extends ElementBase3
{
	public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract Shape3DElementData get();
	}

	public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void apply(Shape3DElementData value);
	}

	private double depth;
	private double extrusionHeight;
	private double contourWidth;
	private int presetMaterial;
	private PresetGeometry bevelTop;
	private PresetGeometry bevelBottom;
	private ColorData extrusionColor;
	private ColorData contourColor;
	private ExtensionList2 extLst;
	/**
	 * Index of the surface type named warmMatte, computed once when the class loads. reset uses it
	 * as the starting material, and writeElement omits prstMaterial while the field still equals
	 * it.
	 */
	public static final int defaultPresetMaterial = SurfaceTypeMapper.indexOfSurfaceType("warmMatte");
	/**
	 * One table serves both child element names (indices 0 to 4) and attribute names (indices 5 to
	 * 8). Each switch handles only its own range, so an element named z or an attribute named
	 * bevelT lands in the default branch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("bevelT", "bevelB", "extrusionClr", "contourClr", "extLst", "z", "extrusionH", "contourW", "prstMaterial");

	@Override
	protected void parseElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Saved before readAttributes moves the reader, so the loop can recognise the end tag that
		// closes this element.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so reading further would walk into
		// the parent's content.
		if (reader.isEmptyElement())
			return;

		boolean isElementSkipped = false;
		// After a skipped element the reader already stands on the next node, so it is not advanced again.
		while ((isElementSkipped && !reader.isEof()) || reader.read())
		{
			// Only an end tag whose name matches this element's name exactly, by ordinal
			// comparison, stops the loop. Text, whitespace and other non-element nodes fail both
			// tests and are passed over.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))
				break;

			// Clearing the flag makes the next loop test call read again, unless this node turns
			// out to be skipped as well.
			isElementSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 0:
					{
						// A parsed child replaces any earlier value, so a repeated bevelT keeps
						// the last one; unlike addBevelTop, nothing throws here.
						bevelTop = new PresetGeometry(reader);
						break;
					}

					case 1:
					{
						bevelBottom = new PresetGeometry(reader);
						break;
					}

					case 2:
					{
						extrusionColor = new ColorData(reader);
						break;
					}

					case 3:
					{
						contourColor = new ColorData(reader);
						break;
					}

					case 4:
					{
						extLst = new ExtensionList2(reader);
						break;
					}
					default:
					{
						// Unknown children, and names from indices 5 to 8 that appear as elements,
						// are skipped whole. skip leaves the reader on the following node, which
						// is why the flag is set.
						reader.skip();
						isElementSkipped = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are attributes to the reader but carry no property, so they
			// are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean propertySetted = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 5:
				{
					// The raw value is divided by 12700, so z="25400" gives depth 2.0 and z="6350"
					// gives 0.5.
					depth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
					break;
				}

				case 6:
				{
					extrusionHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
					break;
				}

				case 7:
				{
					contourWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
					break;
				}

				case 8:
				{
					// The material name is turned into an index through SurfaceTypeMapper, and
					// writeElement maps it back with surfaceTypeName.
					presetMaterial = SurfaceTypeMapper.indexOfSurfaceType(reader.getValue());
					break;
				}
				default:
				{
					propertySetted = false;
					break;
				}

			}
			// When the plain name matches nothing, the lookup is retried with the name from
			// qualifiedName and applies the same four assignments; an attribute unmatched both
			// ways is ignored.
			if (!propertySetted)
			{
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 5:
					{
						depth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
						break;
					}

					case 6:
					{
						extrusionHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
						break;
					}

					case 7:
					{
						contourWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
						break;
					}

					case 8:
					{
						presetMaterial = SurfaceTypeMapper.indexOfSurfaceType(reader.getValue());
						break;
					}
					default:
					{
						break;
					}

				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// for its isEmptyElement check and its child loop.
		reader.moveToElement();
	}

	public Shape3DElementData(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();

		parseFrom(reader);
	}

	public Shape3DElementData()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Zero lengths are exactly the values writeElement leaves out, and the material returns to
		// defaultPresetMaterial rather than 0, so a reset element writes no attributes. Child
		// elements are not touched here.
		depth = 0;
		extrusionHeight = 0;
		contourWidth = 0;
		presetMaterial = defaultPresetMaterial;
	}

	@Override
	protected void initDelegates()
	{
		// Each add delegate forwards to the matching private add method, which is how outside code
		// creates a child element; getDelegateId only returns a fixed identifying string.
		addBevelTopDelegate = new PresetGeometry.ShapeFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelTInternal()";
			}

			@Override
			public PresetGeometry create()
			{
				return addBevelTop();
			}

		};
		setBevelTopDelegate = new PresetGeometry.ShapeSource()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
			}

		};
		addBevelBottomDelegate = new PresetGeometry.ShapeFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddBevelBInternal()";
			}

			@Override
			public PresetGeometry create()
			{
				return addBevelBottom();
			}

		};
		setBevelBottomDelegate = new PresetGeometry.ShapeSource()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetBevelBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BevelElementData)";
			}

		};
		addExtrusionColorDelegate = new ColorData.ColorFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtrusionClrInternal()";
			}

			@Override
			public ColorData create()
			{
				return addExtrusionColor();
			}

		};
		setExtrusionColorDelegate = new ColorData.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtrusionClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}

		};
		addContourColorDelegate = new ColorData.ColorFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddContourClrInternal()";
			}

			@Override
			public ColorData create()
			{
				return addContourColor();
			}

		};
		setContourColorDelegate = new ColorData.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetContourClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
			}

		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}

		};
		setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}

		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, final com.aspose.slides.internal.markup.UriMappingWriter writer, String tagname)
	{
		// When the DrawingML namespace is not already bound to prefix a, the URI is passed so the
		// writer can declare it; otherwise null relies on the binding already in scope.
		if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
			writer.writeStartElement(prefix, tagname, "http://schemas.openxmlformats.org/drawingml/2006/main");
		else
			writer.writeStartElement(prefix, tagname, null);

		// A zero value is omitted. Otherwise the value is multiplied by 12700 and rounded before
		// conversion, so depth 2.0 writes z="25400" and 0.5 writes "6350".
		if (depth != 0)
			writer.writeUriAttribute("z", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(depth * 12700), 14)));

		if (extrusionHeight != 0)
			writer.writeUriAttribute("extrusionH", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(extrusionHeight * 12700), 14)));

		if (contourWidth != 0)
			writer.writeUriAttribute("contourW", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(contourWidth * 12700), 14)));

		// The default material is left implicit, so an element read without prstMaterial is
		// written back without it.
		if (presetMaterial != defaultPresetMaterial)
			writer.writeUriAttribute("prstMaterial", SurfaceTypeMapper.surfaceTypeName(presetMaterial));

		// All attributes must be written before the first child, because the start tag closes once
		// content follows. Children use prefix a and come in the fixed order bevelT, bevelB,
		// extrusionClr, contourClr, extLst.
		if (bevelTop != null)
			bevelTop.writeElement("a", writer, "bevelT");

		if (bevelBottom != null)
			bevelBottom.writeElement("a", writer, "bevelB");

		if (extrusionColor != null)
			extrusionColor.writeElement("a", writer, "extrusionClr");

		if (contourColor != null)
			contourColor.writeElement("a", writer, "contourClr");

		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");

		writer.writeEndElement();
	}

	private PresetGeometry.ShapeFactory addBevelTopDelegate;
	public final PresetGeometry.ShapeFactory getAddBevelTopDelegate()
	{
		return addBevelTopDelegate;
	}

	private PresetGeometry addBevelTop()
	{
		// Throws if a top bevel already exists, whether it was parsed or added earlier; otherwise
		// it creates an empty bevel and returns it for the caller to fill.
		if (bevelTop != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bevelT> element can be added.");

		bevelTop = new PresetGeometry();
		return bevelTop;
	}

	private PresetGeometry.ShapeSource setBevelTopDelegate;

	private PresetGeometry.ShapeFactory addBevelBottomDelegate;
	public final PresetGeometry.ShapeFactory getAddBevelBottomDelegate()
	{
		return addBevelBottomDelegate;
	}

	private PresetGeometry addBevelBottom()
	{
		if (bevelBottom != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <bevelB> element can be added.");

		bevelBottom = new PresetGeometry();
		return bevelBottom;
	}

	private PresetGeometry.ShapeSource setBevelBottomDelegate;

	private ColorData.ColorFactory addExtrusionColorDelegate;
	public final ColorData.ColorFactory getAddExtrusionColorDelegate()
	{
		return addExtrusionColorDelegate;
	}

	private ColorData addExtrusionColor()
	{
		if (extrusionColor != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extrusionClr> element can be added.");

		extrusionColor = new ColorData();
		return extrusionColor;
	}

	private ColorData.ColorSetter setExtrusionColorDelegate;

	private ColorData.ColorFactory addContourColorDelegate;
	public final ColorData.ColorFactory getAddContourColorDelegate()
	{
		return addContourColorDelegate;
	}

	private ColorData addContourColor()
	{
		if (contourColor != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <contourClr> element can be added.");

		contourColor = new ColorData();
		return contourColor;
	}

	private ColorData.ColorSetter setContourColorDelegate;

	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2 addExtLst()
	{
		// Same one-only rule as the other add methods: a parsed or previously added list makes
		// this throw.
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

		extLst = new ExtensionList2();
		return extLst;
	}

	private ElementBase2.ElementSetter setExtLstDelegate;
	private void setExtLst(ElementBase2 extLst)
	{
		// The cast throws ClassCastException for any ElementBase2 that is not an ExtensionList2. A
		// null argument is accepted and removes the list from output.
		this.extLst = (ExtensionList2) extLst;
	}

	public final double getDepth()
	{
		return depth;
	}
	/**
	 * Stores the already divided value: setDepth(1.5) later writes z="19050", and 0 removes the
	 * attribute.
	 */
	public final void setDepth(double value)
	{
		this.depth = value;
	}

	public final double getExtrusionHeight()
	{
		return extrusionHeight;
	}
	public final void setExtrusionHeight(double value)
	{
		this.extrusionHeight = value;
	}

	public final double getContourWidth()
	{
		return contourWidth;
	}
	public final void setContourWidth(double value)
	{
		this.contourWidth = value;
	}

	public final int getPresetMaterial()
	{
		return presetMaterial;
	}
	/**
	 * Takes a SurfaceTypeMapper index, not a name. Setting defaultPresetMaterial makes
	 * writeElement drop the attribute.
	 */
	public final void setPresetMaterial(int value)
	{
		this.presetMaterial = value;
	}

	public final PresetGeometry getBevelTop()
	{
		return bevelTop;
	}
	public final PresetGeometry getBevelBottom()
	{
		return bevelBottom;
	}

	public final ColorData getExtrusionColor()
	{
		return extrusionColor;
	}
	public final ColorData getContourColor()
	{
		return contourColor;
	}

}
