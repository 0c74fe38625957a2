/*
 * Holds the up-bar and down-bar settings of a chart as four optional children: a gap width, an
 * up-bars element, a down-bars element and an extension list. The children are either read from
 * XML in parseElement or created one at a time through the delegate objects built in
 * initDelegates. parseElement dispatches each child start tag by its position in the elementNames
 * table. writeElement emits whichever children exist, in a fixed order, inside one wrapping
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class UpDownBarsElementData extends ElementBase3
{
	/**
	 * Each child field stays null until it is parsed or added; the add methods and writeElement
	 * both test for null to decide whether the child exists.
	 */
	private UShortDefault150Element gapWidth;
	private UpDownBarParser upBars;
	private UpDownBarParser downBars;
	private ExtensionListElement extLst;
	/**
	 * Built in initDelegates, each delegate reports a fixed identifier string through
	 * getDelegateId. The adders route create() or get() to the matching private add method.
	 */
	private UShortDefault150Element.Creator gapWidthAdder;
	private UShortDefault150Element.Callback gapWidthSetter;
	private UpDownBarParser.Adder upBarsAdder;
	private UpDownBarParser.Setter upBarsSetter;
	private UpDownBarParser.Adder downBarsAdder;
	private UpDownBarParser.Setter downBarsSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Reads nothing, so any attributes on the containing element are ignored during parsing.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r_)
	{
	}

	public abstract static class Adder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract UpDownBarsElementData create();
	}
	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public UpDownBarsElementData(com.aspose.slides.ms.System.Xml.XmlReader r_)
	{
		parseFrom(r_);
	}

	public UpDownBarsElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		gapWidthAdder = new UShortDefault150Element.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddGapWidthInternal()";
			}

			@Override
			public UShortDefault150Element create()
			{
				return addGapWidth();
			}
		};
		gapWidthSetter = new UShortDefault150Element.Callback()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};
		upBarsAdder = new UpDownBarParser.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddUpBarsInternal()";
			}

			@Override
			public UpDownBarParser create()
			{
				return addUpBars();
			}
		};
		upBarsSetter = new UpDownBarParser.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetUpBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
			}
		};
		downBarsAdder = new UpDownBarParser.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddDownBarsInternal()";
			}

			@Override
			public UpDownBarParser create()
			{
				return addDownBars();
			}
		};
		downBarsSetter = new UpDownBarParser.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
			}
		};
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return
					"Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r_)
	{
		// The name is captured before any further read so that the loop can stop at the matching
		// end tag. The reader must therefore stand on this element's start tag when the method is
		// called.
		String containingElementName_ = r_.getLocalName();
		readAttributes(r_);

		// A self-closing element has no children, so all four fields keep whatever values they
		// already held.
		if (r_.isEmptyElement()) 
		{
			return;
		}
		
		boolean foundUnknownElement_ = false;

		// After skipping an unknown element the reader already stands on the next node.
		// Node type 15 is an end element, 1 a start element.
		while (((foundUnknownElement_ && !r_.isEof()) || r_.read())
				&& (r_.getNodeType() != XmlReader.END_ELEMENT
					|| !com.aspose.slides.ms.System.StringHelper.equals(r_.getLocalName(), containingElementName_)))
		{
			// The flag only tells the next loop test that skip already advanced the reader, so it
			// is cleared at the start of every pass.
			foundUnknownElement_ = false;
			if (r_.getNodeType() == XmlReader.ELEMENT)
			{
				// The index follows the order of names in elementNames: gapWidth 0, upBars 1,
				// downBars 2, extLst 3. Reordering that table changes which case handles which
				// child. A child repeated in the input replaces the earlier one here, whereas the
				// add methods throw on a second child.
				switch (elementNames.indexOf(r_.getLocalName()))
				{
					case 0:
					{
						gapWidth = new UShortDefault150Element(r_);
						break;
					}
					case 1:
					{
						upBars = new UpDownBarParser(r_);
						break;
					}
					case 2:
					{
						downBars = new UpDownBarParser(r_);
						break;
					}
					case 3:
					{
						extLst = new ExtensionListElement(r_);
						break;
					}
					default:
					{
						// skip moves past the whole unknown subtree and leaves the reader on the
						// next node, which is why the loop condition then tests isEof instead of
						// reading again.
						r_.skip();
						foundUnknownElement_ = true;
						break;
					}
				}
			}
		}
	}

	public final UShortDefault150Element.Creator getGapWidthAdder()
	{
		return gapWidthAdder;
	}

	/**
	 * Reached through gapWidthAdder. It allows at most one gapWidth per instance, and a second
	 * call throws even when the first one came from parsing.
	 */
	private UShortDefault150Element addGapWidth()
	{
		if (gapWidth != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
		}
		else
		{
			gapWidth = new UShortDefault150Element();
			return gapWidth;
		}
	}

	public final UpDownBarParser.Adder getUpBarsAdder()
	{
		return upBarsAdder;
	}

	/**
	 * Has the same one-child rule as addGapWidth, for the upBars field; addDownBars and addExtLst
	 * below follow the same pattern.
	 */
	private UpDownBarParser addUpBars()
	{
		if (upBars != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <upBars> element can be added.");
		}
		else
		{
			upBars = new UpDownBarParser();
			return upBars;
		}
	}

	public final UpDownBarParser.Adder getDownBarsAdder()
	{
		return downBarsAdder;
	}

	private UpDownBarParser addDownBars()
	{
		if (downBars != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <downBars> element can be added.");
		}
		else
		{
			downBars = new UpDownBarParser();
			return downBars;
		}
	}

	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		else
		{
			extLst = new ExtensionListElement();
			return extLst;
		}
	}

	/**
	 * The cast throws ClassCastException for any other ElementBase2 subtype, and null clears the
	 * child. Unlike addExtLst, this setter replaces an existing list without complaint.
	 */
	private void setExtLst(ElementBase2 extLst)
	{
		this.extLst = (ExtensionListElement) extLst;
	}

	public final UShortDefault150Element getGapWidth()
	{
		return gapWidth;
	}

	public final UpDownBarParser getUpBars()
	{
		return upBars;
	}

	public final UpDownBarParser getDownBars()
	{
		return downBars;
	}

	public final ElementBase2 getExtLst()
	{
		return extLst;
	}

	/**
	 * The order of names here fixes the case numbers used in parseElement's switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new
		com.aspose.slides.internal.xmlnames.AttributeNameTable("gapWidth", "upBars", "downBars", "extLst");

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String
		ns)
	{
		// The third parameter is passed in the local-name position of writeStartElement. The
		// children below pass their element names in that position, together with the fixed prefix
		// "c".
		writer.writeStartElement(prefix, ns, null);
		// Children are written in this fixed order regardless of the order in which they were
		// read, and absent ones are left out. An object with no children therefore writes an empty
		// element.
		if (gapWidth != null)
		{
			gapWidth.writeElement("c", writer, "gapWidth");
		}
		if (upBars != null)
		{
			upBars.writeElement("c", writer, "upBars");
		}
		if (downBars != null)
		{
			downBars.writeElement("c", writer, "downBars");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}
}
