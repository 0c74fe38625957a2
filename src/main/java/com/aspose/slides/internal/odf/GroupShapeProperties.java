/*
 * Reads, holds and writes back the group shape property element: an optional bwMode attribute plus
 * optional children for a transform, one fill choice, one effect choice, scene3d and an extension
 * list. The reader constructor passes the reader to parseFrom, and parseElement reads attributes
 * first, then walks child start tags until the end tag with this element's name. Fill and effect
 * choices are stored as a NamedValue whose name selects both the concrete type and the tag written
 * back. Objects can also be built piece by piece through the delegate objects made in
 * initDelegates, and their add methods refuse a second instance of the same child. writeElement
 * emits everything in a fixed order: bwMode, xfrm, fill, effect, scene3d, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GroupShapeProperties extends ElementBase3
{
	// -1 means that no bwMode attribute is set
	private byte bwMode;
	private GroupTransform2D xfrm;
	/**
	 * Only one fill is kept: while parsing, each fill child replaces the previous one, so the last
	 * of noFill, solidFill, gradFill, blipFill, pattFill or grpFill wins; the name is the tag it
	 * came from.
	 */
	private NamedValue fillProperties;
	/**
	 * Same rule as the fill: effectLst and effectDag share this one slot, and a later one
	 * overwrites an earlier one.
	 */
	private NamedValue effectProperties;
	private Scene3dElementData scene3d;
	private ExtensionList2 extList;

	private GroupTransform2D.Transform2DFactory xfrmFactory;
	private GroupTransform2D.Transform2DSetter xfrmSetter;
	private NamedValue.Factory fillFactory;
	private NamedValue.Factory effectFactory;
	private Scene3dElementData.Scene3dFactory scene3dFactory;
	private Scene3dElementData.Scene3dSetter scene3dSetter;
	private ElementBase2.ElementSupplier extListFactory;
	private ElementBase2.ElementSetter extListSetter;

	/**
	 * Index order is relied on everywhere: 0 is xfrm, 1 to 6 the fill choices, 7 and 8 the effect
	 * choices, 9 scene3d, 10 extLst, 11 the bwMode attribute. parseElement, parseAttributes,
	 * writeElement and both add methods switch on these positions, so inserting a name shifts
	 * every case.
	 */
	private static final AttributeNameTable childElementNames = new AttributeNameTable(
		"xfrm",
		"noFill",
		"solidFill",
		"gradFill",
		"blipFill",
		"pattFill",
		"grpFill",
		"effectLst",
		"effectDag",
		"scene3d",
		"extLst",
		"bwMode"
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Saved before the reader moves onto attributes, so the loop can stop at the end tag
		// carrying this name.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		// An empty element has no children and no end tag, so after its attributes there is
		// nothing more to read.
		if (reader.isEmptyElement())
			return;

		// Starts false so the first pass calls read() to move off the start tag.
		boolean _fimported = false;
		// after skip() the reader already stands on the next node, so it is not read again
		while ((_fimported && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)))
		{
			_fimported = false;
			// Only start tags are dispatched; text, whitespace and other nodes fall through to the
			// next read.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Matching is by local name, so the prefix of a child tag is ignored; a name that
				// maps to no case here, bwMode included, takes the default branch.
				switch (childElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						xfrm = new GroupTransform2D(reader);
						break;
					case 1:
						fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
						break;
					case 2:
						fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
						break;
					case 3:
						fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
						break;
					case 4:
						fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
						break;
					case 5:
						fillProperties = new NamedValue("pattFill", new PatternFill(reader));
						break;
					case 6:
						fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
						break;
					case 7:
						effectProperties = new NamedValue("effectLst", new EffectListParser(reader));
						break;
					case 8:
						effectProperties = new NamedValue("effectDag", new EffectContainer(reader));
						break;
					case 9:
						scene3d = new Scene3dElementData(reader);
						break;
					case 10:
						extList = new ExtensionList2(reader);
						break;
					default:
						// skip() consumes the whole unknown subtree, so a foreign child with
						// nested content does not leak its inner elements into this loop.
						reader.skip();
						_fimported = true;
						break;
				}
			}
		}
	}

	/**
	 * Each attribute is matched first by its name as read and then by qualifiedName, so bwMode is
	 * found in either form; namespace declarations are passed over.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean _fhandled = true;
			switch (childElementNames.indexOf(reader.getName()))
			{
				case 11:
					bwMode = ValueConverter3.parse(reader.getValue());
					break;
				default:
					_fhandled = false;
					break;
			}

			if (!_fhandled)
			{
				switch (childElementNames.indexOf(qualifiedName(reader)))
				{
					case 11:
						bwMode = ValueConverter3.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns the reader from the attributes to the element node before parseElement goes on
		// to isEmptyElement and the children.
		reader.moveToElement();
	}

	public GroupShapeProperties(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Builds an object with no children, to be filled through the factory delegates.
	 */
	public GroupShapeProperties()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// writeElement compares bwMode against this value to decide whether to emit the attribute.
		bwMode = -1;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate wraps a private add or set method so callers can reach it through the
		// public get...Factory methods; the id string names the operation the delegate stands for.
		xfrmFactory = new GroupTransform2D.Transform2DFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddXfrmInternal()";
			}

			@Override
			public GroupTransform2D create()
			{
				return addXfrm();
			}
		};
		// This setter only supplies its id and calls no method of this class.
		xfrmSetter = new GroupTransform2D.Transform2DSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData)";
			}
		};

		fillFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addFillProperties(name);
			}
		};
		effectFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addEffectProperties(name);
			}
		};
		scene3dFactory = new Scene3dElementData.Scene3dFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddScene3dInternal()";
			}

			@Override
			public Scene3dElementData create()
			{
				return addScene3d();
			}
		};
		scene3dSetter = new Scene3dElementData.Scene3dSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}

			@Override
			public void apply(Scene3dElementData value)
			{
				setScene3d(value);
			}
		};
		extListFactory = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		extListSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		// The passed prefix applies to this element only; every child below is written with prefix
		// a.
		writer.writeStartElement(prefix, elementName, null);
		if (bwMode != -1)
			writer.writeUriAttribute("bwMode", ValueConverter3.format(bwMode));
		if (xfrm != null)
			xfrm.writeElement("a", writer, "xfrm");

		if (fillProperties != null)
		{
			// The stored name picks the cast, so name and value type must match the pairs set in
			// parseElement or addFillProperties; a name outside indexes 1 to 6 writes no fill at
			// all.
			switch (childElementNames.indexOf(fillProperties.getName()))
			{
				case 1:
					((DrawingMlNamespaceParser)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 2:
					((ColorChoice)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 3:
					((GradientFillProperties)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 4:
					((BlipFillPropertiesElementData)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 5:
					((PatternFill)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
				case 6:
					((PlainElement3)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
					break;
			}
		}

		if (effectProperties != null)
		{

			// As with fills, only names at indexes 7 and 8 are written; any other name leaves the
			// effect out.
			switch (childElementNames.indexOf(effectProperties.getName()))
			{
				case 7:
					((EffectListParser)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
				case 8:
					((EffectContainer)effectProperties.getValue()).writeElement("a", writer, effectProperties.getName());
					break;
			}
		}

		if (scene3d != null)
			scene3d.writeElement("a", writer, "scene3d");
		if (extList != null)
			extList.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}

	public final GroupTransform2D.Transform2DFactory getXfrmFactory()
	{
		return xfrmFactory;
	}

	/**
	 * Creates and stores a new empty transform; a second call throws instead of replacing the one
	 * already present, whether it was parsed or added.
	 */
	private GroupTransform2D addXfrm()
	{
		if (xfrm != null)
			throw new Exception("Only one <xfrm> element can be added.");
		xfrm = new GroupTransform2D();

		return xfrm;
	}

	public final Scene3dElementData.Scene3dFactory getScene3dFactory()
	{
		return scene3dFactory;
	}

	private Scene3dElementData addScene3d()
	{
		if (scene3d != null)
			throw new Exception("Only one <scene3d> element can be added.");
		scene3d = new Scene3dElementData();

		return scene3d;
	}

	/**
	 * Replaces scene3d directly, without the duplicate check that addScene3d applies.
	 */
	private void setScene3d(Scene3dElementData scene3d)
	{
		this.scene3d = scene3d;
	}

	private ElementBase2 addExtLst()
	{
		if (extList != null)
			throw new Exception("Only one <extLst> element can be added.");
		extList = new ExtensionList2();
		return extList;
	}

	/**
	 * The cast means a value that is not an ExtensionList2 throws ClassCastException here.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extList = (ExtensionList2)value;
	}

	public final NamedValue.Factory getEffectPropertiesFactory()
	{
		return effectFactory;
	}

	/**
	 * Accepts only effectLst or effectDag; for example "gradFill" maps to index 3, hits the
	 * default case and throws "Wrong element: gradFill".
	 */
	private NamedValue addEffectProperties(String name)
	{
		if (effectProperties != null)
			throw new Exception("EffectProperties already is initialized.");

		switch (childElementNames.indexOf(name))
		{
			case 7:
				effectProperties = new NamedValue("effectLst", new EffectListParser());
				break;
			case 8:
				effectProperties = new NamedValue("effectDag", new EffectContainer());
				break;
			default:
				throw new Exception(StringHelper.concat4("Wrong element: ", name));
		}
		return effectProperties;
	}

	public final NamedValue.Factory getFillPropertiesFactory()
	{
		return fillFactory;
	}

	/**
	 * Accepts only names at indexes 1 to 6; for example "effectLst" maps to 7 and throws, and a
	 * second call throws even with a valid name.
	 */
	private NamedValue addFillProperties(String name)
	{
		if (fillProperties != null)
			throw new Exception("FillProperties already is initialized.");

		switch (childElementNames.indexOf(name))
		{
			case 1:
				fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
				break;
			case 2:
				fillProperties = new NamedValue("solidFill", new ColorChoice());
				break;
			case 3:
				fillProperties = new NamedValue("gradFill", new GradientFillProperties());
				break;
			case 4:
				fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
				break;
			case 5:
				fillProperties = new NamedValue("pattFill", new PatternFill());
				break;
			case 6:
				fillProperties = new NamedValue("grpFill", new PlainElement3());
				break;
			default:
				throw new Exception(StringHelper.concat4("Wrong element: ", name));
		}
		return fillProperties;
	}

	public final GroupTransform2D getXfrm()
	{
		return xfrm;
	}

	public final NamedValue getFillProperties()
	{
		return fillProperties;
	}

	public final NamedValue getEffectProperties()
	{
		return effectProperties;
	}

	public final Scene3dElementData getScene3d()
	{
		return scene3d;
	}

}
