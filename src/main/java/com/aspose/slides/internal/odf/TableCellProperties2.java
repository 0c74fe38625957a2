/*
 * Reads and writes the properties of one table cell: four margins, text direction, anchoring,
 * overflow, six border lines, a 3D element, one fill choice and an extension list. parseElement
 * reads attributes through readAttributes and then walks the child elements, so each known child
 * fills its field. writeElement emits attributes only when they differ from the values set in
 * reset, then writes the children in a fixed order. Builders outside the class add children
 * through the delegate objects made in initDelegates. Each create method refuses a second child of
 * the same kind, while the set methods replace the child without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Margin fields hold points, not EMUs, so the public getters and setters work in points and only
 * the XML form uses EMUs.
 */
public class TableCellProperties2 extends ElementBase3
{
	/**
	 * Default 7.2 points, set in reset; marginRight shares it and the top and bottom margins
	 * default to 3.6.
	 */
	private double marginLeft;
	private double marginRight;
	private double marginTop;
	private double marginBottom;
			/**
			 * Holds a code produced by TextVerticalTypeConverter; anchor and horzOverflow hold
			 * codes from their own converters in the same way.
			 */
			private byte vert;
				private byte anchor;
			private boolean anchorCtr;
			private byte horzOverflow;
		/**
		 * Each border line stays null until it is parsed, created or set, and a null line is not
		 * written.
		 */
		private LineProperties lnL;
				private LineProperties lnR;
				private LineProperties lnT;
				private LineProperties lnB;
				private LineProperties lnTlToBr;
				private LineProperties lnBlToTr;

			private Cell3DElement cell3D;
								/**
								 * Pairs the fill element's name with its parsed value, so at most
								 * one fill kind is held at a time; writeElement uses the name to
								 * pick the cast.
								 */
								private NamedValue fillProperties;
					private ExtensionList2 extLst;
	/**
	 * Delegate objects built by initDelegates; each factory calls the matching create method and
	 * each setter calls the matching set method.
	 */
	private LineProperties.LinePropertiesFactory lnLFactory;
	
	private LineProperties.LinePropertiesConsumer lnLSetter;
	private LineProperties.LinePropertiesFactory lnRFactory;
	private LineProperties.LinePropertiesConsumer lnRSetter;
	private LineProperties.LinePropertiesFactory lnTFactory;
	private LineProperties.LinePropertiesConsumer lnTSetter;
	private LineProperties.LinePropertiesFactory lnBFactory;
	private LineProperties.LinePropertiesConsumer lnBSetter;
	private LineProperties.LinePropertiesFactory lnTlToBrFactory;
	private LineProperties.LinePropertiesConsumer lnTlToBrSetter;
	private LineProperties.LinePropertiesFactory lnBlToTrFactory;
	private LineProperties.LinePropertiesConsumer lnBlToTrSetter;
	private ElementDataBase.ElementAdder cell3DAdder;
	private ElementDataBase.ElementSetter cell3DSetter;
	private NamedValue.Factory fillPropertiesFactory;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;
	
	/**
	 * Default codes compared against in writeElement, so a value equal to one of them produces no
	 * attribute.
	 */
	public static final byte horz = TextVerticalTypeConverter.parse("horz");

		public static final byte anchorDefault = TextAnchoringTypeConverter.parse("t");

		public static final byte horzOverflowDefault = TextHorzOverflowConverter.parse("clip");

		/**
		 * Switch indexes depend on this order: 0 to 5 are the border lines, 6 is cell3D, 7 to 12
		 * are the six fill kinds, 13 is extLst and 14 to 21 are the attributes. Inserting or
		 * reordering a name shifts every case label below it.
		 */
		private static final AttributeNameTable NAMES = new AttributeNameTable("lnL", "lnR", "lnT", "lnB", "lnTlToBr", "lnBlToTr", "cell3D", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "extLst", "marL", "marR", "marT", "marB", "vert", "anchor", "anchorCtr", "horzOverflow");

		@Override
protected void parseElement(XmlReader reader)
{
	// The name is captured before reading attributes, so the loop can later stop at the end tag
	// with this same local name.
	String elementName = reader.getLocalName();
	readAttributes(reader);
	// An element written as a self-closing tag has no children, so only its attributes are read.
	if (reader.isEmptyElement())
	{
		return;
	}
	// After reader.skip() the reader already sits on the next node, so the flag makes the loop
	// test that node instead of calling read() and losing it; the isEof check stops the loop if
	// the skip reached the end of input.
	boolean skipped = false;
	// a skipped child already advanced the reader; node type 15 is an end element
	while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
	{
		skipped = false;
		// node type 1 is an element
		if (reader.getNodeType() == XmlReader.ELEMENT)
		{
			// For example, a child named "gradFill" gives index 9, and its contents become a
			// GradientFillProperties stored under that name; a later fill element replaces the
			// earlier one.
			switch(NAMES.indexOf(reader.getLocalName()))
				{
			case 0:
				lnL = new LineProperties(reader);
				break;
			case 1:
				lnR = new LineProperties(reader);
				break;
			case 2:
				lnT = new LineProperties(reader);
				break;
			case 3:
				lnB = new LineProperties(reader);
				break;
			case 4:
				lnTlToBr = new LineProperties(reader);
				break;
			case 5:
				lnBlToTr = new LineProperties(reader);
				break;
			case 6:
				// The flag is set here as well, so the next pass tests the current node without
				// reading first.
				cell3D = new Cell3DElement(reader);
				skipped = true;
				break;
			case 7:
				fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser(reader));
				break;
			case 8:
				fillProperties = new NamedValue("solidFill", new ColorChoice(reader));
				break;
			case 9:
				fillProperties = new NamedValue("gradFill", new GradientFillProperties(reader));
				break;
			case 10:
				fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData(reader));
				break;
			case 11:
				fillProperties = new NamedValue("pattFill", new PatternFill(reader));
				break;
			case 12:
				fillProperties = new NamedValue("grpFill", new PlainElement3(reader));
				break;
			case 13:
				extLst = new ExtensionList2(reader);
				break;
			// Unknown children, including the attribute names at indexes 14 to 21 if they appear
			// as elements, are skipped as whole subtrees.
			default:
				reader.skip();
				skipped = true;
				break;
				}
		}
	}
}

/**
 * Visits every attribute of the current element and converts the known ones into fields; unknown
 * attributes are ignored.
 */
private void readAttributes(XmlReader reader)
{
	while (reader.moveToNextAttribute())
	{
		// Namespace declarations carry no cell property.
		if ("xmlns".equals(reader.getPrefix()))
		{
			continue;
		}
		// The plain attribute name is tried first; if it matches no property, the same table is
		// searched again with the name from qualifiedName.
		boolean handled = true;
		// margins are stored in EMUs, 12700 per point
		switch(NAMES.indexOf(reader.getName()))
			{
		case 14:
			// For example, marL="91440" gives 91440 / 12700 = 7.2 points, the default, so
			// writeElement will not emit it again.
			marginLeft = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 15:
			marginRight = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 16:
			marginTop = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 17:
			marginBottom = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 18:
			vert = TextVerticalTypeConverter.parse(reader.getValue());
			break;
		case 19:
			anchor = TextAnchoringTypeConverter.parse(reader.getValue());
			break;
		case 20:
			anchorCtr = XmlValueConverter.parseBoolean(reader.getValue());
			break;
		case 21:
			horzOverflow = TextHorzOverflowConverter.parse(reader.getValue());
			break;
		default:
			handled = false;
			break;
			}
		if (handled)
		{
			continue;
		}
		switch(NAMES.indexOf(qualifiedName(reader)))
			{
		case 14:
			marginLeft = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 15:
			marginRight = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 16:
			marginTop = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 17:
			marginBottom = XmlValueConverter.parseDouble(reader.getValue()) / 12700.0;
			break;
		case 18:
			vert = TextVerticalTypeConverter.parse(reader.getValue());
			break;
		case 19:
			anchor = TextAnchoringTypeConverter.parse(reader.getValue());
			break;
		case 20:
			anchorCtr = XmlValueConverter.parseBoolean(reader.getValue());
			break;
		case 21:
			horzOverflow = TextHorzOverflowConverter.parse(reader.getValue());
			break;
		default:
			break;
			}
	}
	// Moves the reader back from the last attribute to the element, which parseElement needs
	// before it checks isEmptyElement and reads children.
	reader.moveToElement();
}

/**
 * Builds the object from the element at the reader's current position.
 */
public TableCellProperties2(XmlReader reader)
{
	parseFrom(reader);
}

/**
 * Builds an unparsed instance that starts with the default values.
 */
public TableCellProperties2()
{
	initDefaults();
}

@Override
protected void reset()
{
	// These defaults must match the comparisons in writeElement; with all of them in place and no
	// children, only the start and end tags are written.
	marginLeft = 7.2d;
	marginRight = 7.2d;
	marginTop = 3.6d;
	marginBottom = 3.6d;
	vert = horz;
	anchor = anchorDefault;
	anchorCtr = false;
	horzOverflow = horzOverflowDefault;
}

@Override
protected void initDelegates()
{
	// Each delegate returns an id string through getDelegateId and forwards to a private method of
	// this instance.
	lnLFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			// The id is a fixed string returned as is; nothing in this class reads it.
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnLInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnL();
		}
	};
	lnLSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnL(element);
		}
	};
	lnRFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnRInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnR();
		}
	};
	lnRSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnR(element);
		}
	};
	lnTFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnT();
		}
	};
	lnTSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnT(element);
		}
	};
	lnBFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnB();
		}
	};
	lnBSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnB(element);
		}
	};
	lnTlToBrFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTlToBrInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnTlToBr();
		}
	};
	lnTlToBrSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTlToBrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnTlToBr(element);
		}
	};
	lnBlToTrFactory = new LineProperties.LinePropertiesFactory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBlToTrInternal()";
		}
		
		@Override
		public LineProperties create()
		{
			return createLnBlToTr();
		}
	};
	lnBlToTrSetter = new LineProperties.LinePropertiesConsumer()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBlToTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
		}
		
		@Override
		public void accept(LineProperties element)
		{
			TableCellProperties2.this.setLnBlToTr(element);
		}
	};
	// This adder only supplies an id; cell3D is attached through cell3DSetter.
	cell3DAdder = new ElementDataBase.ElementAdder()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddCell3DInternal()";
		}
	};
	cell3DSetter = new ElementDataBase.ElementSetter()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
		}
		
		@Override
		public void setElement(ElementDataBase element)
		{
			TableCellProperties2.this.setCell3D(element);
		}
	};
	// Unlike the other factories, this one takes the fill element's name, which
	// createFillProperties uses to choose the value type.
	fillPropertiesFactory = new NamedValue.Factory()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddFillPropertiesInternal(System.String)";
		}
		
		@Override
		public NamedValue create(String kind)
		{
			return createFillProperties(kind);
		}
	};
	extLstFactory = new ElementBase2.ElementSupplier()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddExtLstInternal()";
		}
		
		@Override
		public ElementBase2 get()
		{
			return createExtLst();
		}
	};
	extLstSetter = new ElementBase2.ElementSetter()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		}
		
		@Override
		public void set(ElementBase2 element)
		{
			TableCellProperties2.this.setExtLst(element);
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
	// Attributes must come before any child element, so all eight attribute checks run before the
	// first child is written.
	writer.writeStartElement(prefix, elementName, null);
	if (marginLeft != 7.2d)
	{
		// Points go back to EMUs with rounding; for example 5.0 points gives 5.0 * 12700 = 63500.
		writer.writeUriAttribute("marL", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(marginLeft * 12700.0), 14)));
	}
	if (marginRight != 7.2d)
	{
		writer.writeUriAttribute("marR", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(marginRight * 12700.0), 14)));
	}
	if (marginTop != 3.6d)
	{
		writer.writeUriAttribute("marT", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(marginTop * 12700.0), 14)));
	}
	if (marginBottom != 3.6d)
	{
		writer.writeUriAttribute("marB", XmlValueConverter.longToString(TypeCasts.toInt64(SystemMath.round(marginBottom * 12700.0), 14)));
	}
	if (vert != horz)
	{
		writer.writeUriAttribute("vert", TextVerticalTypeConverter.format(vert));
	}
	if (anchor != anchorDefault)
	{
		writer.writeUriAttribute("anchor", TextAnchoringTypeConverter.format(anchor));
	}
	// Only a true value is written, as "1", because false is the default.
	if (anchorCtr)
	{
		writer.writeUriAttribute("anchorCtr", anchorCtr ? "1" : "0");
	}
	if (horzOverflow != horzOverflowDefault)
	{
		writer.writeUriAttribute("horzOverflow", TextHorzOverflowConverter.format(horzOverflow));
	}
	// Children always use the "a" prefix, whatever prefix the element itself was given.
	if (lnL != null)
	{
		lnL.writeElement("a", writer, "lnL");
	}
	if (lnR != null)
	{
		lnR.writeElement("a", writer, "lnR");
	}
	if (lnT != null)
	{
		lnT.writeElement("a", writer, "lnT");
	}
	if (lnB != null)
	{
		lnB.writeElement("a", writer, "lnB");
	}
	if (lnTlToBr != null)
	{
		lnTlToBr.writeElement("a", writer, "lnTlToBr");
	}
	if (lnBlToTr != null)
	{
		lnBlToTr.writeElement("a", writer, "lnBlToTr");
	}
	if (cell3D != null)
	{
		cell3D.writeElement("a", writer, "cell3D");
	}
	if (fillProperties != null)
	{
		// The cast in each case matches the type stored for that name by parseElement or
		// createFillProperties; a name outside indexes 7 to 12 writes no fill.
		switch(NAMES.indexOf(fillProperties.getName()))
			{
		case 7:
				((DrawingMlNamespaceParser)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
		case 8:
				((ColorChoice)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
		case 9:
				((GradientFillProperties)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
		case 10:
				((BlipFillPropertiesElementData)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
		case 11:
				((PatternFill)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
		case 12:
				((PlainElement3)fillProperties.getValue()).writeElement("a", writer, fillProperties.getName());
			break;
			}
	}
	if (extLst != null)
	{
		extLst.writeElement("a", writer, "extLst");
	}
	writer.writeEndElement();
}

/**
 * Exposes the factory that builders use to add a left border.
 */
public final LineProperties.LinePropertiesFactory getLnLFactory()
{
	return lnLFactory;
}

/**
 * Creates an empty left border and stores it before returning it, so the caller fills in the same
 * object that writeElement will write; a second call throws instead of replacing it.
 */
private LineProperties createLnL()
{
	if (lnL != null)
	{
		throw new Exception("Only one <lnL> element can be added.");
	}
	lnL = new LineProperties();
	return lnL;
}

/**
 * Replaces the left border with no duplicate check; a null value removes it from the output.
 */
private void setLnL(LineProperties value)
{
	lnL = value;
}

public final LineProperties.LinePropertiesFactory getLnRFactory()
{
	return lnRFactory;
}

private LineProperties createLnR()
{
	if (lnR != null)
	{
		throw new Exception("Only one <lnR> element can be added.");
	}
	lnR = new LineProperties();
	return lnR;
}

private void setLnR(LineProperties value)
{
	lnR = value;
}

public final LineProperties.LinePropertiesFactory getLnTFactory()
{
	return lnTFactory;
}

private LineProperties createLnT()
{
	if (lnT != null)
	{
		throw new Exception("Only one <lnT> element can be added.");
	}
	lnT = new LineProperties();
	return lnT;
}

private void setLnT(LineProperties value)
{
	lnT = value;
}

public final LineProperties.LinePropertiesFactory getLnBFactory()
{
	return lnBFactory;
}

private LineProperties createLnB()
{
	if (lnB != null)
	{
		throw new Exception("Only one <lnB> element can be added.");
	}
	lnB = new LineProperties();
	return lnB;
}

private void setLnB(LineProperties value)
{
	lnB = value;
}

public final LineProperties.LinePropertiesFactory getLnTlToBrFactory()
{
	return lnTlToBrFactory;
}

private LineProperties createLnTlToBr()
{
	if (lnTlToBr != null)
	{
		throw new Exception("Only one <lnTlToBr> element can be added.");
	}
	lnTlToBr = new LineProperties();
	return lnTlToBr;
}

private void setLnTlToBr(LineProperties value)
{
	lnTlToBr = value;
}

public final LineProperties.LinePropertiesFactory getLnBlToTrFactory()
{
	return lnBlToTrFactory;
}

private LineProperties createLnBlToTr()
{
	if (lnBlToTr != null)
	{
		throw new Exception("Only one <lnBlToTr> element can be added.");
	}
	lnBlToTr = new LineProperties();
	return lnBlToTr;
}

private void setLnBlToTr(LineProperties value)
{
	lnBlToTr = value;
}

/**
 * cell3D has a setter here but no create method.
 */
public final ElementDataBase.ElementSetter getCell3DSetter()
{
	return cell3DSetter;
}

private void setCell3D(ElementDataBase value)
{
	// The cast throws ClassCastException if the value is not a Cell3DElement.
	cell3D = (Cell3DElement)value;
}

public final ElementBase2.ElementSetter getExtLstSetter()
{
	return extLstSetter;
}

/**
 * Same one-only rule as the border create methods; a second call throws and leaves the existing
 * list in place.
 */
private ElementBase2 createExtLst()
{
	if (extLst != null)
	{
		throw new Exception("Only one <extLst> element can be added.");
	}
	extLst = new ExtensionList2();
	return extLst;
}

private void setExtLst(ElementBase2 value)
{
	// The cast requires the value to be an ExtensionList2.
	extLst = (ExtensionList2)value;
}

public final NamedValue.Factory getFillPropertiesFactory()
{
	return fillPropertiesFactory;
}

/**
 * The already-set check runs first, so a second fill of any kind throws. For example, "pattFill"
 * gives index 11 and a new PatternFill is stored and returned. A name such as "lnL" gives index 0,
 * falls to the default case and throws, leaving fillProperties null.
 */
private NamedValue createFillProperties(String name)
{
	if (fillProperties != null)
	{
		throw new Exception("FillProperties already is initialized.");
	}
	switch(NAMES.indexOf(name))
		{
	case 7:
		fillProperties = new NamedValue("noFill", new DrawingMlNamespaceParser());
		break;
	case 8:
		fillProperties = new NamedValue("solidFill", new ColorChoice());
		break;
	case 9:
		fillProperties = new NamedValue("gradFill", new GradientFillProperties());
		break;
	case 10:
		fillProperties = new NamedValue("blipFill", new BlipFillPropertiesElementData());
		break;
	case 11:
		fillProperties = new NamedValue("pattFill", new PatternFill());
		break;
	case 12:
		fillProperties = new NamedValue("grpFill", new PlainElement3());
		break;
	default:
		throw new Exception(StringHelper.concat4("Wrong element: ", name));
		}
	return fillProperties;
}

/**
 * Margins are in points; setting 7.2 or 3.6 makes the matching attribute disappear from the
 * output.
 */
public final double getMarginLeft()
{
	return marginLeft;
}

public final void setMarginLeft(double value)
{
	marginLeft = value;
}

public final double getMarginRight()
{
	return marginRight;
}

public final void setMarginRight(double value)
{
	marginRight = value;
}

public final double getMarginTop()
{
	return marginTop;
}

public final void setMarginTop(double value)
{
	marginTop = value;
}

public final double getMarginBottom()
{
	return marginBottom;
}

public final void setMarginBottom(double value)
{
	marginBottom = value;
}

public final byte getVert()
{
	return vert;
}

/**
 * The value is compared with horz when writing, so setting horz removes the vert attribute.
 */
public final void setVert(byte value)
{
	vert = value;
}

public final byte getAnchor()
{
	return anchor;
}

public final void setAnchor(byte value)
{
	anchor = value;
}

public final boolean getAnchorCtr()
{
	return anchorCtr;
}

public final void setAnchorCtr(boolean value)
{
	anchorCtr = value;
}

public final byte getHorzOverflow()
{
	return horzOverflow;
}

public final void setHorzOverflow(byte value)
{
	horzOverflow = value;
}

public final LineProperties getLnL()
{
	return lnL;
}

public final LineProperties getLnR()
{
	return lnR;
}

public final LineProperties getLnT()
{
	return lnT;
}

public final LineProperties getLnB()
{
	return lnB;
}

public final LineProperties getLnTlToBr()
{
	return lnTlToBr;
}

public final LineProperties getLnBlToTr()
{
	return lnBlToTr;
}

/**
 * Returns null when no cell3D was parsed or set.
 */
public final Cell3DElement getCell3D()
{
	return cell3D;
}

/**
 * The returned pair's name tells which fill type its value holds.
 */
public final NamedValue getFillProperties()
{
	return fillProperties;
}

public final ElementBase2 getExtLst()
{
	return extLst;
}
	/**
	 * Delegate type for code that must produce a whole TableCellProperties2.
	 */
	public abstract static class ValueCreator extends DelegateBase
	{
		public abstract TableCellProperties2 create();
	}
	
	/**
	 * Declares no members of its own, so it adds nothing to DelegateBase.
	 */
	public abstract static class ValueSetter extends DelegateBase
	{
	}
}
