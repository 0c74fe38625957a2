/*
 * Models one line-chart series element. It reads the series' child elements into typed fields,
 * lets other code add children through delegate objects, and writes the children back in a fixed
 * order. parseElement dispatches on each child's local name through childNames, storing single
 * children in fields and appending dPt and trendline children to lists. writeElement emits idx and
 * order unconditionally and every other child only when present, all under the prefix c.
 * initDelegates wraps the private add and set methods in delegate objects returned by the factory
 * and setter getters, and the add methods for single children allow at most one of each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class LineSerElementData extends ChartElementBase
{
	/**
	 * idx and order are the only children writeElement calls without a null check, so
	 * createChildren or parseElement must have set them before writing.
	 */
	private UnsignedIntParser idxElement;
	private UnsignedIntParser orderElement;
	private TextRunParser txElement;
	private ShapePropertiesData spPrElement;
	private ChartMarkerData markerElement;
	/**
	 * Data points and trendlines may repeat, so they live in lists created by reset rather than in
	 * single fields.
	 */
	private List<DataPointParser> dPtList;
	private DataLabelsElement dLblsElement;
	private List<TrendlineElementData> trendlineList;
	private ErrBarsElement errBarsElement;
	private CatElement catElement;
	private NumDataSource valElement;
	private BooleanElementData smoothElement;
	private ExtensionListElement extLstElement;
	@Override
	protected void parseElement(XmlReader reader)
	{
		String string = reader.getLocalName();
		// No attribute of the series element is kept; the reader stays on the element node for the
		// isEmptyElement test that follows.
		skipAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// read child nodes until the end tag of this element
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), string)))
		{
			// flag is cleared for each node and set only after skip(), which has already moved the
			// reader past the unknown child, so the next loop test must not call read() again or a
			// node would be passed over.
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The index follows the order of names in childNames, so the case numbers below
				// must stay in step with that table; for example a child named cat gives index 9
				// and is parsed into catElement. Matching uses the local name only, so the child's
				// namespace is not checked.
				switch (childNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated single child replaces the earlier one without error, unlike the
					// add methods, which throw; the last occurrence in the document wins.
					idxElement = new UnsignedIntParser(reader);
					break;
				case 1:
					orderElement = new UnsignedIntParser(reader);
					break;
				case 2:
					txElement = new TextRunParser(reader);
					break;
				case 3:
					spPrElement = new ShapePropertiesData(reader);
					break;
				case 4:
					markerElement = new ChartMarkerData(reader);
					break;
				case 5:
					{
						DataPointParser element = new DataPointParser(reader);
						// Each dPt is appended, so data points keep their document order, and
						// writeElement emits them in that same order.
						dPtList.addItem(element);
						break;
					}
				case 6:
					dLblsElement = new DataLabelsElement(reader);
					break;
				case 7:
					{
						TrendlineElementData element = new TrendlineElementData(reader);
						// Trendlines are appended like data points and may occur any number of
						// times.
						trendlineList.addItem(element);
						break;
					}
				case 8:
					errBarsElement = new ErrBarsElement(reader);
					break;
				case 9:
					catElement = new CatElement(reader);
					break;
				case 10:
					valElement = new NumDataSource(reader);
					break;
				case 11:
					smoothElement = new BooleanElementData(reader);
					break;
				case 12:
					extLstElement = new ExtensionListElement(reader);
					break;
				default:
					// Any child whose local name is not in childNames is skipped together with its
					// whole subtree.
					reader.skip();
					flag = true;
					break;
				}
			}
		}
	}

	/**
	 * Ignores every attribute of the series element; nothing is read and the reader is not moved.
	 */
	private void skipAttributes(XmlReader reader)
	{
	}

	public LineSerElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LineSerElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset( )
	{
		// Fresh empty lists; parseElement, addDPt and addTrendline all append to these, so they
		// must exist before any of those run.
		dPtList = new List<DataPointParser>();
		trendlineList = new List<TrendlineElementData>();
	}

	@Override
	protected void createChildren( )
	{
		// idx and order start as default instances so writeElement, which writes them
		// unconditionally, has something to emit even when no such child was parsed.
		idxElement = new UnsignedIntParser();
		orderElement = new UnsignedIntParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String qualifiedName)
	{
		writer.writeStartElement(prefix, qualifiedName, null);
		// The write order matches the order of names in childNames: idx, order, tx, spPr, marker,
		// dPt, dLbls, trendline, errBars, cat, val, smooth, extLst.
		idxElement.writeElement("c", writer, "idx");
		orderElement.writeElement("c", writer, "order");
		if (txElement != null)
			txElement.writeElement("c", writer, "tx");
		if (spPrElement != null)
			spPrElement.writeElement("c", writer, "spPr");
		if (markerElement != null)
			markerElement.writeElement("c", writer, "marker");
		{
			// The iterator is disposed in finally only when it implements IDisposable, so it is
			// released even if writing a data point throws.
			Iterator<DataPointParser> dPtIterator = dPtList.iterator();
			try
			{
				while (dPtIterator.hasNext())
					dPtIterator.next().writeElement("c", writer, "dPt");
			}
			finally
			{
				if (TypeCasts.isDisposableIterator(dPtIterator, IDisposable.class))
				{
					((IDisposable) dPtIterator).dispose();
				}
			}
		}
		if (dLblsElement != null)
			dLblsElement.writeElement("c", writer, "dLbls");
		{
			// Trendlines are written after dLbls and before errBars, keeping the child order; the
			// iterator is released the same way as for data points.
			Iterator<TrendlineElementData> trendlineIterator = trendlineList.iterator();
			try
			{
				while (trendlineIterator.hasNext())
					trendlineIterator.next().writeElement("c", writer, "trendline");
			}
			finally
			{
				if (TypeCasts.isDisposableIterator(trendlineIterator, IDisposable.class))
				{
					((IDisposable) trendlineIterator).dispose();
				}
			}
		}
		if (errBarsElement != null)
			errBarsElement.writeElement("c", writer, "errBars");
		if (catElement != null)
			catElement.writeElement("c", writer, "cat");
		if (valElement != null)
			valElement.writeElement("c", writer, "val");
		if (smoothElement != null)
			smoothElement.writeElement("c", writer, "smooth");
		if (extLstElement != null)
			extLstElement.writeElement("c", writer, "extLst");
		writer.writeEndElement();
	}

	@Override
	protected void initDelegates( )
	{
		// Each delegate below returns a fixed identifier string from getDelegateId and, where it
		// overrides create, get, invoke, apply or set, forwards to the matching private method of
		// this instance.
		m_txFactory = new TextRunParser.NodeFactory()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTxInternal()";}
			@Override
			public TextRunParser create( )
			{
				return addTx();
			}

		}
		;
		m_txSetter = new TextRunParser.NodeBase()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";}


		}
		;
		// Calling create() on this delegate runs addSpPr, so it throws when the series already has
		// shape properties.
		spPrFactory = new ShapePropertiesData.Factory()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddSpPrInternal()";}
			@Override
			public ShapePropertiesData create( )
			{
				return addSpPr();
			}

		}
		;
		// Forwards to set_spPr, which replaces spPrElement with no duplicate check, unlike
		// addSpPr.
		spPrSetter = new ShapePropertiesData.Setter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";}
			@Override
			public void apply(ShapePropertiesData value)
			{
				set_spPr(value);
			}

		}
		;
		markerFactory = new ChartMarkerData.MarkerCreator()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddMarkerInternal()";}
			@Override
			public ChartMarkerData create( )
			{
				return addMarker();
			}

		}
		;
		markerSetter = new ChartMarkerData.MarkerAssigner()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetMarkerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_MarkerElementData)";}


		}
		;
		// Creating through this delegate appends a new data point on each call; there is no limit
		// on the count.
		dPtFactory = new DataPointParser.Provider()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDPtInternal()";}
			@Override
			public DataPointParser create( )
			{
				return addDPt();
			}

		}
		;
		dPtSetter = new DataPointParser.Setter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)";}


		}
		;
		dLblsFactory = new DataLabelsElement.DataLabelsGetter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddDLblsInternal()";}
			@Override
			public DataLabelsElement get( )
			{
				return addDLbls();
			}

		}
		;
		dLblsSetter = new DataLabelsElement.DataLabelsSetter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";}


		}
		;
		trendlineFactory = new TrendlineElementData.Getter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddTrendlineInternal()";}
			@Override
			public TrendlineElementData create( )
			{
				return addTrendline();
			}

		}
		;
		trendlineSetter = new TrendlineElementData.Setter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)";}


		}
		;
		errBarsFactory = new ErrBarsElement.ElementProvider()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddErrBarsInternal()";}
			@Override
			public ErrBarsElement invoke( )
			{
				return addErrBars();
			}

		}
		;
		errBarsSetter = new ErrBarsElement.ValueAccessor()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)";}


		}
		;
		catFactory = new CatElement.CatFactory()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddCatInternal()";}
			@Override
			public CatElement create( )
			{
				return addCat();
			}

		}
		;
		catSetter = new CatElement.CatSetter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";}


		}
		;
		valFactory = new NumDataSource.DataSourceFactory()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddValInternal()";}
			@Override
			public NumDataSource create( )
			{
				return addVal();
			}

		}
		;
		valSetter = new NumDataSource.ChoiceBase()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";}


		}
		;
		smoothFactory = new BooleanElementData.VaryColorsFactory()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddSmoothInternal()";}
			@Override
			public BooleanElementData create( )
			{
				return addSmooth();
			}

		}
		;
		// Forwards to set_smooth, which replaces smoothElement directly instead of refusing a
		// second value the way addSmooth does.
		smoothSetter = new BooleanElementData.BooleanSetter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetSmoothInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";}
			@Override
			public void apply(BooleanElementData value)
			{
				set_smooth(value);
			}

		}
		;
		// The extension-list delegates work with the base type ElementBase2, while the field holds
		// the concrete ExtensionListElement.
		extLstFactory = new ElementBase2.ElementSupplier()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.AddExtLstInternal()";}
			@Override
			public ElementBase2 get( )
			{
				return addExtLst();
			}

		}
		;
		// set(value) goes through setExtLst, whose cast throws ClassCastException when value is
		// some other ElementBase2 subtype.
		extLstSetter = new ElementBase2.ElementSetter()
		{;
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}

		}
		;
	}

	private TextRunParser.NodeFactory m_txFactory;
	@Override
	public TextRunParser.NodeFactory getTxFactory( )
	{
		return m_txFactory;
	}

	/**
	 * Creates the tx child on the first call and returns it; a later call while txElement is set
	 * throws, whether the existing child came from parsing or from an earlier call here.
	 */
	private TextRunParser addTx()
	{
		if (txElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		txElement = new TextRunParser();
		return txElement;
	}

	private TextRunParser.NodeBase m_txSetter;
	private ShapePropertiesData.Factory spPrFactory;
	@Override
	public ShapePropertiesData.Factory getSpPrFactory( )
	{
		return spPrFactory;
	}

	/**
	 * Same single-instance rule as addTx: an spPr child read by parseElement also makes this
	 * throw.
	 */
	private ShapePropertiesData addSpPr()
	{
		if (spPrElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		spPrElement = new ShapePropertiesData();
		return spPrElement;
	}

	private ShapePropertiesData.Setter spPrSetter;
	private ChartMarkerData.MarkerCreator markerFactory;
	@Override
	public ChartMarkerData.MarkerCreator getMarkerFactory( )
	{
		return markerFactory;
	}

	private ChartMarkerData addMarker()
	{
		if (markerElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <marker> element can be added.");
		markerElement = new ChartMarkerData();
		return markerElement;
	}

	private ChartMarkerData.MarkerAssigner markerSetter;
	private DataPointParser.Provider dPtFactory;
	@Override
	public DataPointParser.Provider getDPtFactory( )
	{
		return dPtFactory;
	}

	/**
	 * No single-instance check: each call adds another empty data point to the end of dPtList and
	 * returns it, so two calls leave getDPts() with two more entries than before.
	 */
	private DataPointParser addDPt()
	{
		DataPointParser child = new DataPointParser();
		dPtList.addItem(child);
		return child;
	}

	private DataPointParser.Setter dPtSetter;
	private DataLabelsElement.DataLabelsGetter dLblsFactory;
	@Override
	public DataLabelsElement.DataLabelsGetter getDLblsFactory( )
	{
		return dLblsFactory;
	}

	private DataLabelsElement addDLbls()
	{
		if (dLblsElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		dLblsElement = new DataLabelsElement();
		return dLblsElement;
	}

	private DataLabelsElement.DataLabelsSetter dLblsSetter;
	private TrendlineElementData.Getter trendlineFactory;
	@Override
	public TrendlineElementData.Getter getTrendlineFactory( )
	{
		return trendlineFactory;
	}

	/**
	 * Same as addDPt, for trendlines: each call appends one empty trendline and returns it.
	 */
	private TrendlineElementData addTrendline()
	{
		TrendlineElementData child = new TrendlineElementData();
		trendlineList.addItem(child);
		return child;
	}

	private TrendlineElementData.Setter trendlineSetter;
	private ErrBarsElement.ElementProvider errBarsFactory;
	@Override
	public ErrBarsElement.ElementProvider getErrBarsFactory( )
	{
		return errBarsFactory;
	}

	private ErrBarsElement addErrBars()
	{
		if (errBarsElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <errBars> element can be added.");
		errBarsElement = new ErrBarsElement();
		return errBarsElement;
	}

	private ErrBarsElement.ValueAccessor errBarsSetter;
	private CatElement.CatFactory catFactory;
	@Override
	public CatElement.CatFactory getCatFactory( )
	{
		return catFactory;
	}

	private CatElement addCat()
	{
		if (catElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");
		catElement = new CatElement();
		return catElement;
	}

	private CatElement.CatSetter catSetter;
	private NumDataSource.DataSourceFactory valFactory;
	@Override
	public NumDataSource.DataSourceFactory getValFactory( )
	{
		return valFactory;
	}

	/**
	 * Throws if a val child was already parsed or added; otherwise the new empty NumDataSource
	 * becomes valElement and is returned for the caller to fill.
	 */
	private NumDataSource addVal()
	{
		if (valElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
		valElement = new NumDataSource();
		return valElement;
	}

	private NumDataSource.ChoiceBase valSetter;
	private BooleanElementData.VaryColorsFactory smoothFactory;
	@Override
	public BooleanElementData.VaryColorsFactory getSmoothFactory( )
	{
		return smoothFactory;
	}

	private BooleanElementData addSmooth()
	{
		if (smoothElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <smooth> element can be added.");
		smoothElement = new BooleanElementData();
		return smoothElement;
	}

	private BooleanElementData.BooleanSetter smoothSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	@Override
	public ElementBase2.ElementSupplier getExtLstFactory( )
	{
		return extLstFactory;
	}

	private ElementBase2.ElementSetter extLstSetter;
	@Override
	public ElementBase2.ElementSetter getExtLstSetter( )
	{
		return extLstSetter;
	}

	/**
	 * Creates a concrete ExtensionListElement but returns it as ElementBase2, the type the
	 * extension-list factory delegate produces.
	 */
	private ElementBase2 addExtLst()
	{
		if (extLstElement != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		extLstElement = new ExtensionListElement();
		return extLstElement;
	}

	/**
	 * The cast ties extLstElement to ExtensionListElement; a null value passes the cast and clears
	 * the field.
	 */
	private void setExtLst(ElementBase2 element)
	{
		extLstElement = (ExtensionListElement)element;
	}

	/**
	 * Returns the instance made by createChildren, or the one parseElement put in its place when
	 * an idx child was read.
	 */
	@Override
	public UnsignedIntParser getIdx( )
	{
		return idxElement;
	}

	@Override
	public UnsignedIntParser getOrder( )
	{
		return orderElement;
	}

	@Override
	public TextRunParser getTx( )
	{
		return txElement;
	}

	@Override
	public ShapePropertiesData getSpPr( )
	{
		return spPrElement;
	}

	@Override
	public ChartMarkerData getMarker( )
	{
		return markerElement;
	}

	@Override
	public DataPointParser[] getDPts( )
	{
		// Returns an array built from dPtList rather than the list itself, with the data points in
		// list order.
		return dPtList.toArray(new DataPointParser[0]);
	}

	@Override
	public DataLabelsElement getDLbls( )
	{
		return dLblsElement;
	}

	@Override
	public TrendlineElementData[] getTrendlines( )
	{
		return trendlineList.toArray(new TrendlineElementData[0]);
	}

	@Override
	public ErrBarsElement getErrBars( )
	{
		return errBarsElement;
	}

	@Override
	public CatElement getCat( )
	{
		return catElement;
	}

	/**
	 * Returns null when no val child was parsed or added.
	 */
	@Override
	public NumDataSource getVal( )
	{
		return valElement;
	}

	@Override
	public BooleanElementData getSmooth( )
	{
		return smoothElement;
	}

	@Override
	public ElementBase2 getExtLst( )
	{
		return extLstElement;
	}

	/**
	 * Replaces spPrElement directly, allowing a replacement or null that addSpPr would refuse once
	 * a value is set.
	 */
	private void set_spPr(ShapePropertiesData value)
	{
		spPrElement = value;
	}

	private void set_smooth(BooleanElementData value)
	{
		smoothElement = value;
	}

	/**
	 * Positions here are the indices parseElement switches on, 0 for idx through 12 for extLst;
	 * inserting or reordering names shifts every later case.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("idx", "order", "tx", "spPr", "marker", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "smooth", "extLst");
	/**
	 * Delegate base type with no members of its own.
	 */
	public static abstract class LineSerBase extends DelegateBase
	{
	}

}
