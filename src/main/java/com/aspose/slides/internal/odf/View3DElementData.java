/*
 * Holds the optional children of a 3-D view element (rotX, hPercent, rotY, depthPercent, rAngAx,
 * perspective and an extension list), parses them from an XmlReader and serializes them with a
 * UriMappingWriter. Parsing walks the child nodes up to the parent's end tag, assigns each known
 * child to its field and skips unknown ones. For building in code, initDelegates wraps the private
 * add methods in delegate objects, and each add method refuses a second child of the same kind.
 * writeElement writes the non-null fields in a fixed schema order. Two nested abstract delegate
 * types let other code declare factories and setters for this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class View3DElementData extends ElementBase3
{
	/**
	 * All seven child fields start null, and a null field means the child is absent on output.
	 */
	private ByteValElementData rotX;
	private UShortDefault100Element hPercent;
	private RotYElementData rotY;
	private ChartIntValueElement depthPercent;
	private BooleanElementData rAngAx;
	private ByteValueDefault30Element perspective;
	private ExtensionListElement extLst;

	/**
	 * Paired add/set delegates per child. The add ones forward create() to the matching private
	 * add method. Among the set ones, only setRAngAxDelegate and setExtLstDelegate forward a value
	 * to a setter; the others only override getDelegateId.
	 */
	private ByteValElementData.Factory addRotXDelegate;
	private ByteValElementData.Base setRotXDelegate;
	private UShortDefault100Element.Creator addHPercentDelegate;
	private UShortDefault100Element.Callback setHPercentDelegate;
	private RotYElementData.ValueFactory addRotYDelegate;
	private RotYElementData.ValueHandle setRotYDelegate;
	private ChartIntValueElement.Factory addDepthPercentDelegate;
	private ChartIntValueElement.ValueBase setDepthPercentDelegate;
	private BooleanElementData.VaryColorsFactory addRAngAxDelegate;
	private BooleanElementData.BooleanSetter setRAngAxDelegate;
	private ByteValueDefault30Element.ElementFactory addPerspectiveDelegate;
	private ByteValueDefault30Element.ValueSetter setPerspectiveDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * Index order drives the switch in parseElement: 0 is rotX, 1 hPercent, 2 rotY, 3
	 * depthPercent, 4 rAngAx, 5 perspective, 6 extLst. Inserting a name shifts every later case.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("rotX", "hPercent", "rotY",
		"depthPercent", "rAngAx", "perspective",  "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before reading children so the loop can match the closing tag of this element
		// by name, ignoring end tags of nested children with other names.
		String elementName = reader.getLocalName();
		readHeader(reader);
		// With a self-closing view element there is no end tag to stop at, so the loop must not
		// start.
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node; node type 1 is a start element, 15 an end element.
		for (boolean skipChildParsing = false; 
			 (skipChildParsing && !reader.isEof() || reader.read())
			 && (reader.getNodeType() != XmlReader.END_ELEMENT
			 || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName));)
		{
			skipChildParsing = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The child reader constructors consume the child's subtree. A second occurrence
				// of the same child overwrites the field with no error.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0: rotX = new ByteValElementData(reader); break;
					case 1: hPercent = new UShortDefault100Element(reader); break;
					case 2: rotY = new RotYElementData(reader); break;
					case 3: depthPercent = new ChartIntValueElement(reader); break;
					case 4: rAngAx = new BooleanElementData(reader); break;
					case 5: perspective = new ByteValueDefault30Element(reader); break;
					case 6: extLst = new ExtensionListElement(reader); break;
					// skip() already advances the reader to the node after the unknown child.
					// Setting the flag makes the loop test that node instead of calling read()
					// again, which would lose it. The isEof check in the loop condition stops at
					// the end of input.
					default: reader.skip(); skipChildParsing = true; break;
				}
			}

		}
	}

	private void readHeader(XmlReader reader)
	{ }

	/**
	 * Parses the reader's current element through the inherited parseFrom.
	 */
	public View3DElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Starts an empty element for building through the add delegates.
	 */
	public View3DElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{ }

	/**
	 * Each delegate is an anonymous class. getDelegateId returns a fixed identifier string per
	 * delegate, and create, apply or set call back into this instance's private methods.
	 */
	@Override
	protected void initDelegates()
	{
		addRotXDelegate = new ByteValElementData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotXInternal()";
			}

			@Override
			public ByteValElementData create()
			{
				return addRotX();
			}
		};
		setRotXDelegate = new ByteValElementData.Base()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotXElementData)";
			}
		};
		addHPercentDelegate = new UShortDefault100Element.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddHPercentInternal()";
			}

			@Override
			public UShortDefault100Element create()
			{
				return addHPercent();
			}
		};
		setHPercentDelegate = new UShortDefault100Element.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetHPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_HPercentElementData)";
			}
		};
		addRotYDelegate = new RotYElementData.ValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRotYInternal()";
			}

			@Override
			public RotYElementData create()
			{
				return addRotY();
			}
		};
		setRotYDelegate = new RotYElementData.ValueHandle()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRotYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RotYElementData)";
			}
		};
		addDepthPercentDelegate = new ChartIntValueElement.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddDepthPercentInternal()";
			}

			@Override
			public ChartIntValueElement create()
			{
				return addDepthPercent();
			}
		};
		setDepthPercentDelegate = new ChartIntValueElement.ValueBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetDepthPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DepthPercentElementData)";
			}
		};
		addRAngAxDelegate = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddRAngAxInternal()";
			}

			@Override
			public BooleanElementData create()
			{
				return addRAngAx();
			}
		};
		setRAngAxDelegate = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetRAngAxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			// Replaces rAngAx through setRAngAx with no duplicate check, unlike addRAngAx.
			@Override
			public void apply(BooleanElementData value)
			{
				setRAngAx(value);
			}
		};
		addPerspectiveDelegate = new ByteValueDefault30Element.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddPerspectiveInternal()";
			}

			@Override
			public ByteValueDefault30Element create()
			{
				return addPerspective();
			}
		};
		setPerspectiveDelegate = new ByteValueDefault30Element.ValueSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetPerspectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PerspectiveElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				// Passes the value to setExtLst, whose cast throws ClassCastException for any
				// non-ExtensionListElement value.
				setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{ }

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		// Children are written with the fixed prefix c and their element names. Only the outer
		// element takes the caller's prefix and name.
		writer.writeStartElement(prefix, elementName, null);
		// The order is fixed at rotX, hPercent, rotY, depthPercent, rAngAx, perspective, extLst,
		// regardless of the order in which children were parsed or added.
		if (rotX != null) rotX.writeElement("c", writer, "rotX"); 
		if (hPercent != null) hPercent.writeElement("c", writer, "hPercent"); 
		if (rotY != null) rotY.writeElement("c", writer, "rotY"); 
		if (depthPercent != null) depthPercent.writeElement("c", writer, "depthPercent"); 
		if (rAngAx != null) rAngAx.writeElement("c", writer, "rAngAx"); 
		if (perspective != null) perspective.writeElement("c", writer, "perspective"); 
		if (extLst != null) extLst.writeElement("c", writer, "extLst"); 
		writer.writeEndElement();
	}

	public final ByteValElementData.Factory getAddRotXDelegate()
	{
		return addRotXDelegate;
	}

	/**
	 * Creates, stores and returns a new rotX for the caller to fill. A second call throws because
	 * the field is no longer null.
	 */
	private ByteValElementData addRotX()
	{
		if (rotX != null)
			throw new Exception("Only one <rotX> element can be added.");
		return rotX = new ByteValElementData();
	}

	public final UShortDefault100Element.Creator getAddHPercentDelegate()
	{
		return addHPercentDelegate;
	}

	private UShortDefault100Element addHPercent()
	{
		if (hPercent != null)
			throw new Exception("Only one <hPercent> element can be added.");
		return hPercent = new UShortDefault100Element();
	}

	public final RotYElementData.ValueFactory getAddRotYDelegate()
	{
		return addRotYDelegate;
	}


	private RotYElementData addRotY()
	{
		if (rotY != null)
			throw new Exception("Only one <rotY> element can be added.");
		return rotY = new RotYElementData();
	}

	public final ChartIntValueElement.Factory getAddDepthPercentDelegate()
	{
		return addDepthPercentDelegate;
	}

	/**
	 * Same once-only rule as the other add methods. Once depthPercent is set by parsing or a
	 * previous add, this call throws.
	 */
	private ChartIntValueElement addDepthPercent()
	{
		if (depthPercent != null)
			throw new Exception("Only one <depthPercent> element can be added.");
		return depthPercent = new ChartIntValueElement();
	}

	public final BooleanElementData.VaryColorsFactory getAddRAngAxDelegate()
	{
		return addRAngAxDelegate;
	}

	private BooleanElementData addRAngAx()
	{
		if (rAngAx != null)
			throw new Exception("Only one <rAngAx> element can be added.");
		return rAngAx = new BooleanElementData();
	}

	/**
	 * Overwrites without a check, and a null value removes rAngAx from the output.
	 */
	private void setRAngAx(BooleanElementData value)
	{
		rAngAx = value;
	}

	public final ByteValueDefault30Element.ElementFactory getAddPerspectiveDelegate()
	{
		return addPerspectiveDelegate;
	}

	private ByteValueDefault30Element addPerspective()
	{
		if (perspective != null)
			throw new Exception("Only one <perspective> element can be added.");
		return perspective = new ByteValueDefault30Element();
	}

	/**
	 * Gives out the delegate that replaces the extension list through setExtLst.
	 */
	public final ElementBase2.ElementSetter getSetExtLstDelegate()
	{
		return setExtLstDelegate;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		return extLst = new ExtensionListElement();
	}

	/**
	 * A null value clears the list, and any other ElementBase2 subtype makes the cast throw.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListElement)value;
	}

	public final ByteValElementData getRotX()
	{
		return rotX;
	}

	public final UShortDefault100Element getHPercent()
	{
		return hPercent;
	}

	public final RotYElementData getRotY()
	{
		return rotY;
	}

	public final ChartIntValueElement getDepthPercent()
	{
		return depthPercent;
	}

	public final BooleanElementData getRAngAx()
	{
		return rAngAx;
	}

	public final ByteValueDefault30Element getPerspective()
	{
		return perspective;
	}

	/**
	 * Declared as ElementBase2, yet every assignment in this class stores an ExtensionListElement
	 * or null.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
	/**
	 * Abstract delegate type with no members of its own beyond what DelegateBase supplies.
	 */
	public static abstract class View3DSetter extends DelegateBase

	{
	}

	public static abstract class View3DCreator extends DelegateBase

	{
		/**
		 * Implementations return the View3DElementData that a factory delegate of this kind
		 * produces.
		 */
		public abstract View3DElementData create();
	}

}
