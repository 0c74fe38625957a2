/*
 * Reads and writes a diagram style definition element: readAttributes takes uniqueId and minVer,
 * then parseElement walks the children, appending title, desc and styleLbl entries to lists and
 * keeping the last catLst, scene3d and extLst it meets. writeElement emits them back under the dgm
 * prefix in a fixed order. Both directions share one name table whose first six entries are child
 * element names and whose last two are attribute names. The three lists must already exist before
 * parsing or writing, and reset is what creates them. The scene3d and extLst delegates route
 * creation and assignment to private methods, and creation allows one instance of each.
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

public class StyleDefinitionElementData extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader reader)
	{
		// The loop later stops at the first end tag with this name; only the name is compared, not
		// nesting depth.
		String closingElement = reader.getName();
		readAttributes(reader);
		// When reader.isEmptyElement() is true, no children are read and the lists keep what initialize
		// gave them.
		if (reader.isEmptyElement())
		{
			return;
		}
		// set after an unknown element was skipped, so the reader is already on the next node
		boolean isEmpty = false;
		// After skip has passed over an unknown child, the reader already sits on the following
		// node, so read is not called again: for <title/><foo/><desc/>, skipping foo lands on
		// desc, and the short-circuit lets desc be handled instead of stepped over; the isEof test
		// ends this shortcut when skip reached the end of input.
		while ((isEmpty && !reader.isEof()) ||
			reader.read())
		{
			isEmpty = false;
			// Text, whitespace and other node types reach neither branch and are passed over by
			// the next read.
			if (reader.getNodeType() ==
				XmlReader.ELEMENT)
			{
				// Children are matched by getName against entries 0 to 5 only; an element named
				// uniqueId or minVer, or any name outside the table, goes to default and is
				// skipped with its subtree.
				switch (elementNames.indexOf(reader.getName()))
				{
					case 0:
						// Each child constructor reads from the shared reader at its current
						// position; repeated title, desc and styleLbl elements are appended in
						// document order.
						LangValueAltElement langValueAltElement = new LangValueAltElement(reader);
						titles.addItem(langValueAltElement);
						break;
					case 1:
						LangValueElement langValueElement = new LangValueElement(reader);
						descs.addItem(langValueElement);
						break;
					case 2:
						// catLst, scene3d and extLst are single fields, so a second occurrence
						// silently replaces the first instead of throwing as addScene3d and
						// addExtLst would.
						catLst = new CategoryListElement(reader);
						break;
					case 3:
						scene3d = new Scene3dElementData(reader);
						break;
					case 4:
						StyleLabelData styleLabelData = new StyleLabelData(reader);
						styleLbls.addItem(styleLabelData);
						break;
					case 5:
						extLst = new ExtensionList2(reader);
						break;
					default:
						reader.skip();
						isEmpty = true;
						break;
				}
			}
			else if (reader.getNodeType() ==
				XmlReader.END_ELEMENT &&
				StringHelper.areEqual(reader.getName(), closingElement))
			{
				// Leaving here keeps the reader on this element's own end tag for the caller.
				break;
			}
		}
	}
	
	/**
	 * Visits each attribute once; when two attributes map to the same entry, the later one
	 * overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Attributes for which getPrefix returns "xmlns" are skipped before any name lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean isParsed = true;
			// The name from getName is tried first, and the name from resolveAttributeName only
			// when that finds no match, so both switches must map the same cases. Unknown
			// attributes are ignored.
			switch (elementNames.indexOf(reader.getName()))
			{
				// Only entries 6 and 7 are attribute names; an attribute called, say, title
				// matches entry 0, falls to default and goes on to the second lookup.
				case 6:
					uniqueId = reader.getValue();
					break;
				case 7:
					minVer = reader.getValue();
					break;
				default:
					isParsed = false;
					break;
			}
			if (!isParsed)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))				{
					case 6:
						uniqueId = reader.getValue();
						break;
					case 7:
						minVer = reader.getValue();
						break;
					default:
						break;
				}
			}
		}
		// Called once, after every attribute is consumed and before readContent checks isEmptyElement.
		reader.moveToElement();
	}
	
	/**
	 * The reader must be on the start tag, since parseElement takes the closing name and the
	 * attributes from that position.
	 */
	public StyleDefinitionElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	/**
	 * Builds an element without a reader through initDefaults.
	 */
	public StyleDefinitionElementData()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// These match the values writeElement leaves out: an empty uniqueId and this exact minVer
		// string are not written, so a freshly reset element writes neither attribute.
		uniqueId = "";
		minVer = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
		// parseElement and writeElement call addItem and iterator on these lists with no null
		// check, so they depend on these fresh lists.
		titles = new List<LangValueAltElement>();
		descs = new List<LangValueElement>();
		styleLbls = new List<StyleLabelData>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Of these pairs, only scene3d and extLst override anything beyond getDelegateId, routing
		// to addScene3d, setScene3d, addExtLst and setExtLst on this instance.
		addTitleDelegate = new LangValueAltElement.LangValueAltAddDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddTitleInternal()";
			}
		};
		appendTitleDelegate = new LangValueAltElement.LangValueAltAppendDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDNameElementData)";
			}
		};
		addDescDelegate = new LangValueElement.LangValueAddDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddDescInternal()";
			}
		};
		appendDescDelegate = new LangValueElement.LangValueAppendDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDDescriptionElementData)";
			}
		};
		addCatLstDelegate = new CategoryListElement.CategoryAddDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddCatLstInternal()";
			}
		};
		setCatLstDelegate = new CategoryListElement.CategoryAppendDelegate()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetCatLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData)";
			}
		};
		addScene3dDelegate = new Scene3dElementData.Scene3dFactory()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddScene3dInternal()";
			}
			
			@Override
			public Scene3dElementData create()
			{
				return addScene3d();
			}
		};
		setScene3dDelegate = new Scene3dElementData.Scene3dSetter()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}
			
			@Override
			public void apply(Scene3dElementData scene3d)
			{
				setScene3d(scene3d);
			}
		};
		addStyleLblDelegate = new StyleLabelData.Adder()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddStyleLblInternal()";
			}
		};
		appendStyleLblDelegate = new StyleLabelData.Setter()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AppendStyleLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_StyleLabelElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.AddExtLstInternal()";
			}
			
			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		setExtLstDelegate = new ElementBase2.ElementSetter()		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.StyleDefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}
	
	/**
	 * Every child is optional here, so nothing is pre-created; catLst, scene3d and extLst stay
	 * null until parsed or added, and null ones are left out when writing.
	 */
	@Override
	protected void createChildren(){}
		
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The element is always written under the dgm prefix in the diagram namespace; only
		// localName comes from the caller.
		writer.writeStartElement("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		// The a namespace is declared here only when the writer has no binding for it yet, so
		// content below can use that prefix without another declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (!"".equals(uniqueId))
		{
			writer.writeUriAttribute("uniqueId", uniqueId);
		}
		if (!"http://schemas.openxmlformats.org/drawingml/2006/diagram".equals(minVer))
		{
			writer.writeUriAttribute("minVer", minVer);
		}
		// Children go out in the fixed order title, desc, catLst, scene3d, styleLbl, extLst,
		// whatever order they were read in; each list is written in list order.
		Iterator titleIterator = titles.iterator();
		try
		{
			while (titleIterator.hasNext())
			{
				((LangValueAltElement) titleIterator.next()).writeXml("dgm", writer, "title");
			}
		}
		finally
		{
			// Disposal sits in finally so the iterator is released even if a child's write throws;
			// iterators without IDisposable need nothing.
			if (TypeCasts.isInstanceOf(titleIterator, IDisposable.class))
			{
				((IDisposable) titleIterator).dispose();
			}
		}
		Iterator descIterator = descs.iterator();
		try
		{
			while (descIterator.hasNext())
			{
				((LangValueElement) descIterator.next()).writeXml("dgm", writer, "desc");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(descIterator, IDisposable.class))
			{
				((IDisposable) descIterator).dispose();
			}
		}
		if (catLst != null)
		{
			catLst.writeXml("dgm", writer, "catLst");
		}
		if (scene3d != null)
		{
			scene3d.writeElement("dgm", writer, "scene3d");
		}
		Iterator styleLblIterator = styleLbls.iterator();
		try
		{
			while (styleLblIterator.hasNext())
			{
				((StyleLabelData) styleLblIterator.next()).writeElement("dgm", writer, "styleLbl");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(styleLblIterator, IDisposable.class))
			{
				((IDisposable) styleLblIterator).dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeElement("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	/**
	 * Creates scene3d once; a second call, or a call after parsing already filled it, throws
	 * instead of replacing it.
	 */
	private Scene3dElementData addScene3d()
	{
		if (scene3d != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <scene3d> element can be added.");
		}
		scene3d = new Scene3dElementData();
		return scene3d;
	}
	
	/**
	 * Assigns without the one-instance check, replacing any existing scene3d; null is stored as
	 * given.
	 */
	private void setScene3d(Scene3dElementData scene3d)
	{
		this.scene3d = scene3d;
		
	}
	
	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}
	
	/**
	 * The cast raises ClassCastException for any ElementBase2 that is not an ExtensionList2, while
	 * null passes through and clears extLst.
	 */
	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionList2)element;
	}
	
	public final String getUniqueId()
	{
		return uniqueId;
	}
	
	public final CategoryListElement getCatLst()
	{
		return catLst;
	}
	
	private String uniqueId;
	
	private String minVer;
	
	private List<LangValueAltElement> titles;
	
	private List<LangValueElement> descs;
	
	private CategoryListElement catLst;
	
	private Scene3dElementData scene3d;
	
	private List<StyleLabelData> styleLbls;
	
	private ExtensionList2 extLst;
	
	private LangValueAltElement.LangValueAltAddDelegate addTitleDelegate;	
	private LangValueAltElement.LangValueAltAppendDelegate appendTitleDelegate;
	
	
	private LangValueElement.LangValueAddDelegate addDescDelegate;	
	private LangValueElement.LangValueAppendDelegate appendDescDelegate;
	
	
	private CategoryListElement.CategoryAddDelegate addCatLstDelegate;	
	private CategoryListElement.CategoryAppendDelegate setCatLstDelegate;
	
	
	private Scene3dElementData.Scene3dFactory addScene3dDelegate;	
	private Scene3dElementData.Scene3dSetter setScene3dDelegate;
	
	
	private StyleLabelData.Adder addStyleLblDelegate;	
	private StyleLabelData.Setter appendStyleLblDelegate;
	
	
	private ElementBase2.ElementSupplier addExtLstDelegate;	
	private ElementBase2.ElementSetter setExtLstDelegate;
	
	
	/**
	 * Returns the labels in list order, and an empty array when there are none.
	 */
	public final StyleLabelData[] getStyleLbls()
	{
		return styleLbls.toArray(new StyleLabelData[0]);
	}
	
	/**
	 * Shared by element and attribute lookups, so the case labels in both methods depend on these
	 * positions: inserting an entry shifts every later case number.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
	new String[] {
		"title",
		"desc",
		"catLst",
		"scene3d",
		"styleLbl",
		"extLst",
		"uniqueId",
		"minVer",
	});
}
