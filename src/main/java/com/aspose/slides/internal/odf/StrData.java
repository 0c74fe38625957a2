/*
 * Holds a list of string points with an optional count and extension list, read from one XML
 * element and written back in a fixed order. parseElement reads <ptCount>, any number of <pt>
 * children and <extLst>, and skips unknown children. The pts list made by reset must exist before
 * parsing or addPt. The delegates from initDelegates allow at most one ptCount and one extLst to
 * be added but any number of points, and writeElement emits ptCount, every point, then extLst,
 * each under prefix "c".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StrData extends ElementBase3
{
	/**
	 * Delegate type whose get returns a StrData; StrRef uses it for its cache delegate.
	 */
	public abstract static class StrDataDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract StrData get();
	}

	public abstract static class StrDataSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Stays null unless read or added, and writeElement then omits <ptCount>. It is not derived
	 * from the size of pts, so the two can differ.
	 */
	private UnsignedIntParser ptCount;
	private List<StrVal> pts;
	private ExtensionListElement extLst;

	private UnsignedIntParser.Adder addPtCountDelegate;
	private UnsignedIntParser.Holder setPtCountDelegate;
	private StrVal.StrValDelegate addPtDelegate;
	private StrVal.StrValSetter appendPtDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;

	/**
	 * The position of a name here is its case number in parseElement's switch.
	 */
	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable
	(
		new String[] 
		{
			"ptCount",
			"pt",
			"extLst"
		}
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean ignoreRead = false;
		// After reader.skip() the reader already sits on the next node, so ignoreRead lets the
		// loop test that node without calling read() and losing it.
		while (ignoreRead && !reader.isEof() || reader.read())
		{
			ignoreRead = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				return;
			}
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// A repeated <ptCount> replaces the earlier one; only addPtCount enforces
						// a single instance.
						ptCount = new UnsignedIntParser(reader);
						break;
					}
					case 1:
					{
						// Points are kept in document order; their idx attributes are neither
						// checked nor sorted.
						StrVal newChild = new StrVal(reader);
						pts.addItem(newChild);
						break;
					}
					case 2:
					{
						extLst = new ExtensionListElement(reader);
						break;
					}
					default:
					{
						reader.skip();
						ignoreRead = true;
						break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public StrData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public StrData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only the point list needs creating; the single children stay null until read or added.
		pts = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addPtCountDelegate = new UnsignedIntParser.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtCountInternal()";
			}
			@Override
			public UnsignedIntParser create()
			{
				return addPtCount();
			}
		};
		setPtCountDelegate = new UnsignedIntParser.Holder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
			}
		};
		addPtDelegate = new StrVal.StrValDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddPtInternal()";
			}
			@Override
			public StrVal get()
			{
				return addPt();
			}
		};
		appendPtDelegate = new StrVal.StrValSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	/**
	 * No default children, so a fresh StrData writes only its start and end tags.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String value, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(value, name, null);
		if (ptCount != null)
		{
			ptCount.writeElement("c", writer, "ptCount");
		}
		// Points are written in list order, each under the local name "pt", and the finally block
		// disposes the iterator if it is IDisposable.
		Iterator iterator = pts.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((StrVal) iterator.next()).writeElement("c", writer, "pt");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final UnsignedIntParser.Adder getAddPtCountDelegate()
	{
		return addPtCountDelegate;
	}

	/**
	 * Throws if a ptCount already exists, whether it was parsed or added; otherwise creates an
	 * empty one and returns it to be filled in.
	 */
	private UnsignedIntParser addPtCount()
	{
		if (ptCount != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
		}
		ptCount = new UnsignedIntParser();
		return ptCount;
	}

	public final StrVal.StrValDelegate getAddPtDelegate()
	{
		return addPtDelegate;
	}

	/**
	 * Appends a new empty point and returns it; the number of points has no limit.
	 */
	private StrVal addPt()
	{
		StrVal newChild = new StrVal();
		pts.addItem(newChild);
		return newChild;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}
	/**
	 * Replaces extLst with no duplicate check; a value that is not an ExtensionListElement fails
	 * the cast with ClassCastException.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListElement)value;
	}

	public final UnsignedIntParser getPtCount()
	{
		return ptCount;
	}
	/**
	 * Returns the points as an array in list order, empty when none were read or added.
	 */
	public final StrVal[] getPts()
	{
		return pts.toArray(new StrVal[0]);
	}
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
