/*
 * Parses and writes a presentation handout master element with its four known children: common
 * slide data (cSld), a color map, an optional header/footer (hf) and an optional extension list.
 * parseElement walks the children once, builds a parser for each known name and skips everything
 * else. writeElement emits the element with any missing namespace declarations, then the children
 * in a fixed order. The delegates built in initDelegates let other code attach an hf or extLst
 * later, and each add refuses a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * HandoutMaster element data-parser.
 */
public class HandoutMasterElementData extends ElementBase3
{
	/**
	 * Required when writing: writeElement calls it and clrMap without a null check, so both must
	 * be set, by parsing or by createChildren, before the element is written.
	 */
	private CommonSlideDataParser commonSlideData;
	private ColorMapping clrMap;
	private HeaderFooterElement headerFooter;
	/**
	 * Optional; setExtLst casts whatever it receives to ExtensionListModifyParser, so at run time
	 * the setter delegate accepts only that type.
	 */
	private ExtensionListModifyParser extLst;
	private HeaderFooterElement.GetExtLstDelegate headerFooterAdder;
	private HeaderFooterElement.SetExtLstDelegate headerFooterSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;
	/**
	 * Each name's position is its case number in parseElement's switch, so reordering this array
	 * changes which parser handles which child.
	 */
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable
	(
		new String[]
		{
			"cSld",
			"clrMap",
			"hf",
			"extLst"
		}
	);
	
	protected void parseElement(XmlReader reader)
	{
		// The start element's local name is kept so the loop can stop at the matching end tag. For
		// <p:handoutMaster> the loop ends on </p:handoutMaster>, while end tags with other names
		// are passed over.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag for the loop to stop at, so parsing ends here.
		if (reader.isEmptyElement())
		{
			return;
		}
		// After reader.skip() the reader already sits on the node that follows the skipped
		// subtree, so skipRead makes the next test use that node; calling read() there would pass
		// over it. At end of file the read() branch is taken instead, and the loop ends.
		boolean skipRead = false;
		while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (CHILD_NAMES.Lookup(reader.getLocalName()))
				{
				case 0:
					commonSlideData = new CommonSlideDataParser(reader);
					break;
				case 1:
					clrMap = new ColorMapping(reader);
					break;
				case 2:
					headerFooter = new HeaderFooterElement(reader);
					break;
				case 3:
					extLst = new ExtensionListModifyParser(reader);
					break;
				default:
					// Children are matched by local name only, whatever their namespace. Any other
					// name is skipped with its whole subtree and is not kept for writing.
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
	}
	
	public HandoutMasterElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public HandoutMasterElementData()
	{
		initDefaults();
	}
	
	protected void reset()
	{
	}
	
	/**
	 * Wraps the private add and set methods in delegate objects, so code holding only a delegate
	 * can attach an hf or extLst. Each getDelegateId returns a fixed identifier string.
	 */
	protected void initDelegates()
	{
		headerFooterAdder = new HeaderFooterElement.GetExtLstDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddHfInternal()";
			}
			public HeaderFooterElement get()
			{
				return addHeaderFooter();
			}
		}
;
		headerFooterSetter = new HeaderFooterElement.SetExtLstDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
			}
			public void set(HeaderFooterElement element)
			{
				setHeaderFooter(element);
			}
		}
;
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.AddExtLstInternal()";
			}
			public ElementBase2 get()
			{
				return addExtLst();
			}
		}
;
		extLstSetter = new ElementBase2.ElementSetter()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.HandoutMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		}
;
	}
	
	/**
	 * Creates only the two children that writeElement writes unconditionally; hf and extLst stay
	 * null and are omitted.
	 */
	protected void createChildren()
	{
		commonSlideData = new CommonSlideDataParser();
		clrMap = new ColorMapping();
	}
	
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The prefix argument is ignored: the element is always written as p: in the
		// presentationml namespace.
		writer.writeStartElement("p", localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// Each declaration is added only when the writer has no prefix in scope for that
		// namespace. An enclosing part that already declares the drawingml namespace therefore
		// gets no repeated xmlns:a.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
		{
			writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
		{
			writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
		{
			writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		}
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
		{
			writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
		{
			writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		}
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
		{
			writer.writeAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		}
		// Children go out in the order cSld, clrMap, hf, extLst, whatever order they were parsed
		// in.
		commonSlideData.writeElement("p", writer, "cSld");
		clrMap.writeElement("p", writer, "clrMap");
		if (headerFooter != null)
		{
			headerFooter.writeElement("p", writer, "hf");
		}
		if (extLst != null)
		{
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	public final HeaderFooterElement.SetExtLstDelegate getHeaderFooterSetter()
	{
		return headerFooterSetter;
	}
	
	private HeaderFooterElement addHeaderFooter()
	{
		// Allows at most one hf: a second add throws instead of replacing it, whereas
		// setHeaderFooter replaces without checking.
		if (headerFooter != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
		}
		headerFooter = new HeaderFooterElement();
		return headerFooter;
	}
	
	private void setHeaderFooter(HeaderFooterElement headerFooter)
	{
		this.headerFooter = headerFooter;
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
		extLst = new ExtensionListModifyParser();
		return extLst;
	}
	
	private void setExtLst(ElementBase2 element)
	{
		extLst = (ExtensionListModifyParser)element;
	}
	
	public final CommonSlideDataParser getCommonSlideData()
	{
		return commonSlideData;
	}
	
	public final ColorMapping getColorMap()
	{
		return clrMap;
	}
	
	public final HeaderFooterElement getHeaderFooter()
	{
		return headerFooter;
	}
	
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
