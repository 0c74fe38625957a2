/*
 * Models a chart element as thirteen optional children, one field each. Reading walks the
 * element's child nodes once and looks up each start tag's name in a fixed table. It hands the
 * reader to the matching child's constructor and skips unknown elements. Building in code goes
 * through add delegates, which create a child and refuse a second one, and through setter
 * delegates, which replace a child outright. writeElement then emits the children that are present
 * in one fixed order, whatever order they were read or added in, and always writes the plot area.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the children of a chart element, one field per known child name. It is either read from an
 * XmlReader or built empty and filled through the add delegates.
 */
public class ChartElementDataParser extends ElementBase3
{
	/**
	 * Each child field stays null until its element is read, added or set; plotArea is the only
	 * one that createChildren also fills.
	 */
	private TitleElementData title;
	private BooleanElementData autoTitleDeleted;
	private PivotFormatsElementData pivotFmts;
	private View3DElementData view3D;
	private SurfaceElementParser floor;
	private SurfaceElementParser sideWall;
	private SurfaceElementParser backWall;
	private PlotAreaElementData plotArea;
	private LegendElementData legend;
	private BooleanElementData plotVisOnly;
	private ZeroDefaultValueElement dispBlanksAs;
	private BooleanElementData showDLblsOverMax;
	private ExtensionListElement extLst;

	/**
	 * Delegates come in an add and a set pair per child. All of them are assigned in
	 * initDelegates, so by Java defaults each is null until that method runs.
	 */
	private TitleElementData.TitleFactory addTitleDelegate;

	private TitleElementData.TitleHandler setTitleDelegate;

	private BooleanElementData.VaryColorsFactory addAutoTitleDeletedDelegate;

	private BooleanElementData.BooleanSetter setAutoTitleDeletedDelegate;

	private ElementDataBase.ElementAdder addPivotFmtsDelegate;

	private ElementDataBase.ElementSetter setPivotFmtsDelegate;

	private View3DElementData.View3DCreator addView3DDelegate;

	private View3DElementData.View3DSetter setView3DDelegate;

	private SurfaceElementParser.SurfaceFactory addFloorDelegate;

	private SurfaceElementParser.SurfaceSetter setFloorDelegate;

	private SurfaceElementParser.SurfaceFactory addSideWallDelegate;

	private SurfaceElementParser.SurfaceSetter setSideWallDelegate;

	private SurfaceElementParser.SurfaceFactory addBackWallDelegate;

	private SurfaceElementParser.SurfaceSetter setBackWallDelegate;
	
	private LegendElementData.LegendElementFactory addLegendDelegate;
	
	private LegendElementData.LegendElementSetter setLegendDelegate;
	
	private BooleanElementData.VaryColorsFactory addPlotVisOnlyDelegate;
	
	private BooleanElementData.BooleanSetter setPlotVisOnlyDelegate;
	
	private ZeroDefaultValueElement.Factory addDispBlanksAsDelegate;
	
	private ZeroDefaultValueElement.ValueBase setDispBlanksAsDelegate;
	
	private BooleanElementData.VaryColorsFactory addShowDLblsOverMaxDelegate;
	
	private BooleanElementData.BooleanSetter setShowDLblsOverMaxDelegate;

	private ElementBase2.ElementSupplier addExtLstDelegate;

	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * Index order here is the case numbering in parseElement: "title" is 0 and "extLst" is 12.
	 * Inserting or reordering a name shifts every later case, and the writer's order in
	 * writeElement is kept separately.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("title", "autoTitleDeleted", "pivotFmts", "view3D", "floor", "sideWall", "backWall", "plotArea", "legend", "plotVisOnly", "dispBlanksAs", "showDLblsOverMax", "extLst");

	/**
	 * Starts on the chart start tag. The local name is kept so the loop stops only on the end tag
	 * with that same name, not on a nested child's end tag.
	 */
	@Override
	protected void parseElement(XmlReader reader) 
	{
		boolean needAdvance = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing tag has no children and no end tag to wait for, so reading stops here and
		// every child stays null.
		if (reader.isEmptyElement())
		{
			return; 
		}

		// After a skip the reader already stands on the next node and is not read again.
		while (((needAdvance && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), elementName))))
		{
			// Cleared for each node, so only a branch that leaves the reader on an unread node
			// sets it again. Text, whitespace and other non-element nodes fall through the outer
			// switch untouched.
			needAdvance = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					// A matched child constructor receives the reader on the child's start tag. A
					// repeated child name simply replaces the field, so the last occurrence wins;
					// the add methods below throw instead.
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							title = new TitleElementData(reader);
							break;
						case 1:
							autoTitleDeleted = new BooleanElementData(reader);
							break;
						case 2:
							pivotFmts = new PivotFormatsElementData(reader);
							// For pivotFmts the next loop pass does not call read, so it relies on
							// this constructor leaving the reader on the node after the child.
							needAdvance = true;
							break;
						case 3:
							view3D = new View3DElementData(reader);							
							break;
						case 4:
							floor = new SurfaceElementParser(reader);
							break;
						case 5:
							sideWall = new SurfaceElementParser(reader);
							break;
						case 6:
							backWall = new SurfaceElementParser(reader);
							break;
						case 7:
							plotArea = new PlotAreaElementData(reader);
							break;
						case 8:
							legend = new LegendElementData(reader);							
							break;
						case 9:
							plotVisOnly = new BooleanElementData(reader);							
							break;
						case 10:
							dispBlanksAs = new ZeroDefaultValueElement(reader);
							break;
						case 11:
							showDLblsOverMax = new BooleanElementData(reader);							
							break;
						case 12:
							extLst = new ExtensionListElement(reader);
							break;
						default:
							// Unknown elements and their descendants are stored nowhere, so they
							// are not written back out.
							reader.skip();
							needAdvance = true;
							break;
					}
					break;
			}
		}
	}

	/**
	 * Reads nothing, so attributes on the chart start tag are dropped and the reader stays on the
	 * start tag for the isEmptyElement check.
	 */
	private void readAttributes(XmlReader reader) 
	{
	}

	/**
	 * The reader must stand on the chart start tag, since parseElement takes the element name from
	 * the current node.
	 */
	public ChartElementDataParser(XmlReader reader)
	{
		parseFrom(reader); 
	}

	/**
	 * Takes no reader. Which setup hooks run is decided by the base class's initDefaults.
	 */
	public ChartElementDataParser() 
	{
		initDefaults(); 
	}

	/**
	 * Nothing to reset here: every field's starting value is the null it gets from Java.
	 */
	@Override
	protected void reset() 
	{
	}

	/**
	 * Wires each add delegate's create or get to the matching private add method. Each set
	 * delegate that has an apply, setElement or set body is wired to the matching private setter.
	 * Every getDelegateId returns a fixed string for its delegate.
	 */
	@Override
	protected void initDelegates() 
	{
		// create goes through addTitle, so a second call throws instead of replacing the title
		// already held.
		addTitleDelegate = new TitleElementData.TitleFactory()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddTitleInternal()"; 
			}

			@Override
			public TitleElementData create() 
			{
				return addTitle(); 
			}
		};

		setTitleDelegate = new TitleElementData.TitleHandler()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)"; 
			}			
		};

		addAutoTitleDeletedDelegate = new BooleanElementData.VaryColorsFactory()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddAutoTitleDeletedInternal()"; 
			}

			@Override
			public BooleanElementData create() 
			{
				return addAutoTitleDeleted(); 
			}
		};

		// apply replaces autoTitleDeleted with no duplicate check and accepts null, which leaves
		// the child out of the next writeElement.
		setAutoTitleDeletedDelegate = new BooleanElementData.BooleanSetter()
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetAutoTitleDeletedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)"; 
			}

			@Override
			public void apply(BooleanElementData varyColors) 
			{ 
				setAutoTitleDeleted(varyColors); 
			}
		};

		addPivotFmtsDelegate = new ElementDataBase.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPivotFmtsInternal()";
			}
		};

		// setElement casts to PivotFormatsElementData, so any other ElementDataBase subtype throws
		// ClassCastException. Null passes the cast and clears the child.
		setPivotFmtsDelegate = new ElementDataBase.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPivotFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
			}

			@Override
			public void setElement(ElementDataBase pivotFmts)
			{
				setPivotFmts(pivotFmts);
			}
		};

		// Like the other add delegates, create returns the new child, which is already stored, so
		// the caller fills it in place.
		addView3DDelegate = new View3DElementData.View3DCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3DInternal()";
			}

			@Override
			public View3DElementData create()
			{
				return addView3D();
			}
		};

		setView3DDelegate = new View3DElementData.View3DSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetView3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData)";
			}
		};

		// floor, sideWall and backWall share the SurfaceElementParser type but keep separate
		// fields. Each therefore has its own delegate pair and its own duplicate check.
		addFloorDelegate = new SurfaceElementParser.SurfaceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloorInternal()";
			}

			@Override
			public SurfaceElementParser create()
			{
				return addFloor();
			}
		};

		setFloorDelegate = new SurfaceElementParser.SurfaceSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
			}
		};

		addSideWallDelegate = new SurfaceElementParser.SurfaceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWallInternal()";
			}

			@Override
			public SurfaceElementParser create()
			{
				return addSideWall();
			}
		};

		setSideWallDelegate = new SurfaceElementParser.SurfaceSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetSideWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
			}
		};

		addBackWallDelegate = new SurfaceElementParser.SurfaceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWallInternal()";
			}

			@Override
			public SurfaceElementParser create()
			{
				return addBackWall();
			}
		};

		setBackWallDelegate = new SurfaceElementParser.SurfaceSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetBackWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
			}
		};
		
		addLegendDelegate = new LegendElementData.LegendElementFactory()
		{

			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegendInternal()";
			}

			@Override
			public LegendElementData create() 
			{
				return addLegend();
			}
			
		};
		
		setLegendDelegate = new LegendElementData.LegendElementSetter() 
		{

			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData)";
			}
			
		};
		
		addPlotVisOnlyDelegate = new BooleanElementData.VaryColorsFactory()
		{

			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPlotVisOnlyInternal()";
			}

			@Override
			public BooleanElementData create() 
			{
				return addPlotVisOnly();
			}
			
		};
		
		// apply replaces plotVisOnly without a duplicate check; passing null removes it from
		// output.
		setPlotVisOnlyDelegate = new BooleanElementData.BooleanSetter() 
		{
			@Override
            public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPlotVisOnlyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData plotVisOnly) 
			{ 
				setPlotVisOnly(plotVisOnly);
			}
		};

		// create goes through addDispBlanksAs, which allows at most one dispBlanksAs.
		addDispBlanksAsDelegate = new ZeroDefaultValueElement.Factory()
		{

			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddDispBlanksAsInternal()";
			}

			@Override
			public ZeroDefaultValueElement create() 
			{
				return addDispBlanksAs();
			}		
		};
		
		setDispBlanksAsDelegate = new ZeroDefaultValueElement.ValueBase()
		{

			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetDispBlanksAsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispBlanksAsElementData)";
			}			
		};

		addShowDLblsOverMaxDelegate = new BooleanElementData.VaryColorsFactory() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddShowDLblsOverMaxInternal()";
			}

			@Override
			public BooleanElementData create() 
			{
				return addShowDLblsOverMax();
			}			
		};
		// apply stores the given object as is, replacing any earlier showDLblsOverMax.
		setShowDLblsOverMaxDelegate = new BooleanElementData.BooleanSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetShowDLblsOverMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(BooleanElementData showDLblsOverMax) 
			{
				setShowDLblsOverMax(showDLblsOverMax);
			}
		};

		// get returns the new list typed as ElementBase2, the same type getExtLst exposes.
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};

		// set casts to ExtensionListElement. Null clears the list, and another ElementBase2
		// subtype throws ClassCastException.
		setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}

	/**
	 * plotArea is the one child given a fresh empty instance here. writeElement writes it with no
	 * null check.
	 */
	@Override
	protected void createChildren() 
	{ 
		plotArea = new PlotAreaElementData(); 
	}

	/**
	 * Writes the start tag from the caller's prefix and namespace. Each present child follows
	 * under the "c" prefix with its own element name, in the table's order from title to extLst,
	 * and then the end tag.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String encNs)
	{
		writer.writeStartElement(prefix, encNs, null);
		if (title != null)
		{
			title.writeElement("c", writer, "title"); 
		}
		if (autoTitleDeleted != null)
		{
			autoTitleDeleted.writeElement("c", writer, "autoTitleDeleted"); 
		}
		if (pivotFmts != null)
		{
			pivotFmts.writeElement("c", writer, "pivotFmts"); 
		}
		if (view3D != null)
		{
			view3D.writeElement("c", writer, "view3D"); 
		}
		if (floor != null)
		{
			floor.writeElement("c", writer, "floor");
		}
		if (sideWall != null)
		{
			sideWall.writeElement("c", writer, "sideWall");
		}
		if (backWall != null)
		{
			backWall.writeElement("c", writer, "backWall");
		}
		// Written unconditionally, so plotArea must be non-null by now, or this line throws
		// NullPointerException.
		plotArea.writeElement("c", writer, "plotArea");
		if (legend != null)
		{
			legend.writeElement("c", writer, "legend");
		}
		if (plotVisOnly != null)
		{
			plotVisOnly.writeElement("c", writer, "plotVisOnly");
		}
		if (dispBlanksAs != null)
		{
			dispBlanksAs.writeElement("c", writer, "dispBlanksAs");
		}
		if (showDLblsOverMax != null)
		{
			showDLblsOverMax.writeElement("c", writer, "showDLblsOverMax");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Each public delegate getter hands out the instance stored by initDelegates, the same object
	 * on every call until that method runs again.
	 */
	public final TitleElementData.TitleFactory getAddTitleDelegate() 
	{ 
		return addTitleDelegate; 
	}

	/**
	 * Creates an empty title, stores it and returns that same instance. Example: the first call on
	 * a new object returns a title, and getTitle then returns it. The second call throws, while
	 * parsing a repeated title tag replaces it silently.
	 */
	private TitleElementData addTitle()
	{
		if (title != null)
		{
			throw new Exception("Only one <title> element can be added."); 
		}
		title = new TitleElementData(); 
		return title; 
	}

	public final BooleanElementData.VaryColorsFactory getAddAutoTitleDeletedDelegate() 
	{
		return addAutoTitleDeletedDelegate; 
	}

	private BooleanElementData addAutoTitleDeleted()
	{
		if (autoTitleDeleted != null)
		{
			throw new Exception("Only one <autoTitleDeleted> element can be added."); 
		}
		autoTitleDeleted = new BooleanElementData();
		return autoTitleDeleted; 
	}

	/**
	 * No duplicate check, unlike addAutoTitleDeleted; null is stored too.
	 */
	private void setAutoTitleDeleted(BooleanElementData autoTitleDeleted)
	{ 
		this.autoTitleDeleted = autoTitleDeleted; 
	}

	public final ElementDataBase.ElementSetter getAddPivotFmtsDelegate() 
	{
		return setPivotFmtsDelegate; 
	}

	private void setPivotFmts(ElementDataBase pivotFmts)
	{
		this.pivotFmts = (PivotFormatsElementData)pivotFmts;
	}

	public final View3DElementData.View3DCreator getAddView3DDelegate() 
	{
		return addView3DDelegate; 
	}

	/**
	 * Same one-only rule: a second call throws and leaves the first view3D in place.
	 */
	private View3DElementData addView3D()
	{
		if (view3D != null)
		{
			throw new Exception("Only one <view3D> element can be added."); 
		}
		view3D = new View3DElementData();
		return view3D; 
	}

	public final SurfaceElementParser.SurfaceFactory getAddFloorDelegate() 
	{
		return addFloorDelegate; 
	}

	/**
	 * Example: addFloor on an empty element returns a new surface stored as floor. Calling it
	 * again throws, while addSideWall still succeeds because each wall has its own field.
	 */
	private SurfaceElementParser addFloor()
	{
		if (floor != null)
		{
			throw new Exception("Only one <floor> element can be added."); 
		}
		floor = new SurfaceElementParser();
		return floor; 
	}

	public final SurfaceElementParser.SurfaceFactory getAddSideWallDelegate() 
	{
		return addSideWallDelegate; 
	}

	private SurfaceElementParser addSideWall()
	{
		if (sideWall != null)
		{
			throw new Exception("Only one <sideWall> element can be added."); 
		}
		sideWall = new SurfaceElementParser();
		return sideWall; 
	}

	public final SurfaceElementParser.SurfaceFactory getAddBackWallDelegate() 
	{
		return addBackWallDelegate; 
	}

	private SurfaceElementParser addBackWall()
	{
		if (backWall != null)
		{
			throw new Exception("Only one <backWall> element can be added."); 
		}
		backWall = new SurfaceElementParser(); 
		return backWall; 
	}

	public final LegendElementData.LegendElementFactory getAddLegendDelegate() 
	{
		return addLegendDelegate; 
	}

	/**
	 * Throws if a legend was already read or added, so a parsed chart that has a legend cannot
	 * gain a second one this way.
	 */
	private LegendElementData addLegend() 
	{
		if (legend != null)
		{
			throw new Exception("Only one <legend> element can be added."); 
		}
		legend = new LegendElementData();
		return legend; 
	}

	public final BooleanElementData.VaryColorsFactory getAddPlotVisOnlyDelegate() 
	{
		return addPlotVisOnlyDelegate; 
	}

	private BooleanElementData addPlotVisOnly() 
	{
		if (plotVisOnly != null)
		{
			throw new Exception("Only one <plotVisOnly> element can be added."); 
		}
		plotVisOnly = new BooleanElementData();
		return plotVisOnly; 
	}

	private void setPlotVisOnly(BooleanElementData plotVisOnly) 
	{
		this.plotVisOnly = plotVisOnly; 
	}

	public final ZeroDefaultValueElement.Factory getAddDispBlanksAsDelegate() 
	{
		return addDispBlanksAsDelegate; 
	}

	/**
	 * The created dispBlanksAs starts as whatever its parameterless constructor gives.
	 */
	private ZeroDefaultValueElement addDispBlanksAs() 
	{
		if (dispBlanksAs != null)
		{
			throw new Exception("Only one <dispBlanksAs> element can be added."); 
		}
		dispBlanksAs = new ZeroDefaultValueElement();
		return dispBlanksAs; 
	}

	public final BooleanElementData.VaryColorsFactory getAddShowDLblsOverMaxDelegate() 
	{
		return addShowDLblsOverMaxDelegate; 
	}

	private BooleanElementData addShowDLblsOverMax() 
	{
		if (showDLblsOverMax != null)
		{
			throw new Exception("Only one <showDLblsOverMax> element can be added."); 
		}
		showDLblsOverMax = new BooleanElementData();
		return showDLblsOverMax; 
	}

	/**
	 * Replaces any current value, including one made by addShowDLblsOverMax.
	 */
	private void setShowDLblsOverMax(BooleanElementData showDLblsOverMax) 
	{
		this.showDLblsOverMax = showDLblsOverMax; 
	}

	public final ElementBase2.ElementSetter getAddExtLstDelegate()
	{
		return setExtLstDelegate;
	}

	/**
	 * The field keeps the concrete ExtensionListElement type, but callers receive it as
	 * ElementBase2.
	 */
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added."); 
		}
		extLst = new ExtensionListElement();
		return extLst;
	}

	private void setExtLst(ElementBase2 extLst)
	{
		this.extLst = (ExtensionListElement)extLst;
	}

	/**
	 * Each getter returns the stored child, or null when it was neither read, added nor set.
	 */
	public final TitleElementData getTitle() 
	{
		return this.title; 
	}

	public final BooleanElementData getAutoTitleDeleted() 
	{
		return this.autoTitleDeleted; 
	}

	public final PivotFormatsElementData getPivotFmts() 
	{
		return this.pivotFmts; 
	}

	public final View3DElementData getView3D() 
	{
		return this.view3D; 
	}

	public final SurfaceElementParser getFloor() 
	{
		return this.floor; 
	}

	public final SurfaceElementParser getSideWall() 
	{
		return this.sideWall; 
	}

	public final SurfaceElementParser getBackWall() 
	{
		return this.backWall; 
	}

	/**
	 * May be a fresh, empty plot area created by createChildren rather than one read from XML.
	 */
	public final PlotAreaElementData getPlotArea() 
	{
		return this.plotArea; 
	}

	public final LegendElementData getLegend() 
	{
		return this.legend; 
	}

	public final BooleanElementData getPlotVisOnly() 
	{
		return this.plotVisOnly; 
	}

	public final ZeroDefaultValueElement getDispBlanksAs() 
	{
		return this.dispBlanksAs; 
	}

	public final BooleanElementData getShowDLblsOverMax() 
	{
		return this.showDLblsOverMax; 
	}

	/**
	 * Returned as the base ElementBase2 although the field holds an ExtensionListElement.
	 */
	public final ElementBase2 getExtLst() 
	{
		return this.extLst; 
	}
}
