/*
 * Holds the five optional children of a scaling element (logBase, orientation, max, min and an
 * extension list), reads them from an XmlReader and writes them back through a UriMappingWriter.
 * parseElement fills the fields while it walks the child nodes. On an empty instance, the private
 * add methods create each child at most once, reached from outside through the delegate objects
 * that initDelegates builds. writeElement then emits whichever fields are non-null. The five
 * fields are the only state, and parsing, building and writing all share it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScalingElementData extends ElementBase3
{
	/**
	 * Each child field stays null until it is parsed or added, and a null field is left out when
	 * writing.
	 */
	private DoubleValElementData logBase;
	private IntValueElement5 orientation;
	private DoubleValElement max;
	private DoubleValElement min;
	private ExtensionListElement extLst;

	/**
	 * Built in initDelegates. Each add delegate forwards create() to its private add method. The
	 * set delegates here only return an identifier string, except setExtLstDelegate, whose set()
	 * forwards to setExtLst.
	 */
	private DoubleValElementData.Factory addLogBaseDelegate;
	private DoubleValElementData.Base setLogBaseDelegate;
	private IntValueElement5.IntValueFactory addOrientationDelegate;
	private IntValueElement5.IntValueSetter setOrientationDelegate;
	private DoubleValElement.DoubleValElementFactory addMaxDelegate;
	private DoubleValElement.DoubleValElementSetter setMaxDelegate;
	private DoubleValElement.DoubleValElementFactory addMinDelegate;
	private DoubleValElement.DoubleValElementSetter setMinDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * Positions must match the switch cases in parseElement, from index 0 for logBase to 4 for
	 * extLst; reordering the names without the cases would store children in the wrong fields.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("logBase", "orientation", "max", "min",
		"extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The parent's own local name is kept so the loop stops at its matching end tag and not at
		// a child's end tag.
		String elementName = reader.getLocalName();
		readHeader(reader);
		// A self-closing element has no children and no end tag, so reading on would consume the
		// following sibling instead.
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
				// A child repeated in the XML replaces the earlier one without error, unlike the
				// add methods, which throw on a second call.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0: logBase = new DoubleValElementData(reader); break;
					case 1: orientation = new IntValueElement5(reader); break;
					case 2: max = new DoubleValElement(reader); break;
					case 3: min = new DoubleValElement(reader); break;
					case 4: extLst = new ExtensionListElement(reader); break;
					// Any child not in the table is skipped whole. For example, with <foo/><max/>
					// the skip leaves the reader on max, and the flag stops the loop's next read()
					// from stepping over it.
					default: reader.skip(); skipChildParsing = true; break;
				}
			}
		}
	}

	private void readHeader(XmlReader reader)
	{ }

	/**
	 * Builds an instance from the reader's current element through the inherited parseFrom.
	 */
	public ScalingElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Creates an empty instance, whose children are then added through the add delegates.
	 */
	public ScalingElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{ }

	@Override
	protected void initDelegates()
	{
		addLogBaseDelegate = new  DoubleValElementData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddLogBaseInternal()";
			}

			@Override
			public DoubleValElementData create()
			{
				return addLogBase();
			}
		};
		setLogBaseDelegate = new DoubleValElementData.Base()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetLogBaseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LogBaseElementData)";
			}
		};
		addOrientationDelegate = new IntValueElement5.IntValueFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddOrientationInternal()";
			}

			@Override
			public IntValueElement5 create()
			{
				return addOrientation();
			}
		};
		setOrientationDelegate = new IntValueElement5.IntValueSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetOrientationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OrientationElementData)";
			}
		};
		addMaxDelegate = new DoubleValElement.DoubleValElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMaxInternal()";
			}

			@Override
			public DoubleValElement create()
			{
				return addMax();
			}
		};
		setMaxDelegate = new DoubleValElement.DoubleValElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		addMinDelegate = new DoubleValElement.DoubleValElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMinInternal()";
			}

			@Override
			public DoubleValElement create()
			{
				return addMin();
			}
		};
		setMinDelegate = new DoubleValElement.DoubleValElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
	{ }

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		// The outer element uses the caller's prefix and name, but each child is written with the
		// fixed prefix c and its own element name. They are always written in the order logBase,
		// orientation, max, min, extLst, whatever order they were read in.
		writer.writeStartElement(prefix, elementName, null);
		if (logBase != null) logBase.writeElement("c", writer, "logBase"); 
		if (orientation != null) orientation.writeElement("c", writer, "orientation"); 
		if (max != null) max.writeElement("c", writer, "max"); 
		if (min != null) min.writeElement("c", writer, "min"); 
		if (extLst != null) extLst.writeElement("c", writer, "extLst"); 
		writer.writeEndElement();
	}

	public final DoubleValElementData.Factory getAddLogBaseDelegate()
	{
		return addLogBaseDelegate;
	}

	/**
	 * Stores and returns a fresh child for the caller to fill. Because the field is then non-null,
	 * a second call throws, so the child can be added at most once per instance.
	 */
	private DoubleValElementData addLogBase()
	{
		if (logBase != null)
			throw new Exception("Only one <logBase> element can be added.");
		return logBase = new DoubleValElementData();
	}

	public final IntValueElement5.IntValueFactory getAddOrientationDelegate()
	{
		return addOrientationDelegate;
	}

	private IntValueElement5 addOrientation()
	{
		if (orientation != null)
			throw new Exception("Only one <orientation> element can be added.");
		return orientation = new IntValueElement5();
	}

	public final DoubleValElement.DoubleValElementFactory getAddMaxDelegate()
	{
		return addMaxDelegate;
	}

	private DoubleValElement addMax()
	{
		if (max != null)
			throw new Exception("Only one <max> element can be added.");
		return max = new DoubleValElement();
	}

	public final DoubleValElement.DoubleValElementFactory getAddMinDelegate()
	{
		return addMinDelegate;
	}

	private DoubleValElement addMin()
	{
		if (min != null)
			throw new Exception("Only one <min> element can be added.");
		return min = new DoubleValElement();
	}

	/**
	 * Hands out the delegate whose set() replaces the extension list through setExtLst.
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
	 * Unlike addExtLst, this overwrites without a check. Null clears the list, and any value that
	 * is not an ExtensionListElement fails the cast with a ClassCastException.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListElement)value;
	}

	public final DoubleValElementData getLogBase()
	{
		return logBase;
	}

	public final IntValueElement5 getOrientation()
	{
		return orientation;
	}

	public final DoubleValElement getMax()
	{
		return max;
	}

	public final DoubleValElement getMin()
	{
		return min;
	}

	/**
	 * Typed as ElementBase2, but parsing, addExtLst and the cast in setExtLst leave the field
	 * holding only an ExtensionListElement or null.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
