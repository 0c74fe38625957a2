/*
 * Reads and writes a slide root element: its showMasterSp and showMasterPhAnim flags and its cSld,
 * clrMapOvr and extLst children. parseElement reads the flags through parseAttributes, then builds
 * a parser object for each known child and skips the rest. writeElement emits the root in the p
 * namespace, declares any namespace prefixes not yet in scope, and writes the flags and then the
 * children in the order cSld, clrMapOvr, extLst. The delegates built in initDelegates let other
 * code create clrMapOvr or extLst or replace extLst, and the add methods refuse to create a second
 * one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SlideElement extends ElementBase3
{
	/**
	 * Display flags read from the attributes at table indexes 3 and 4.
	 */
	private boolean showMasterSp;
	private boolean showMasterPhAnim;

	/**
	 * Common slide data; createChildren fills it for a default-built element, and writeElement
	 * writes it without a null check.
	 */
	private CommonSlideDataParser cSld;
	
	private ColorMappingOverride clrMapOvr;
	private ExtensionListModifyParser extLst;
	
	private ColorMappingOverride.OverrideFactory clrMapOvrFactory;
	private ColorMappingOverride.OverrideSetter clrMapOvrSetter;
	private ElementBase2.ElementSupplier extLstFactory;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * One table serves both child elements (indexes 0 to 2) and attributes (3 and 4), so the names
	 * must keep this order for the switches below to stay correct.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("cSld", "clrMapOvr", "extLst", "showMasterSp", "showMasterPhAnim");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement() == false)
		{
			// after a skipped child the reader already stands on the next node
			boolean skip = false;
			while (((skip && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName)))
			{
				skip = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// A repeated child replaces the earlier parser object; unknown children are
					// skipped whole.
					switch (ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						case 0:
							cSld = new CommonSlideDataParser(reader);
							break;
						case 1:
							clrMapOvr = new ColorMappingOverride(reader);
							break;
						case 2:
							extLst = new ExtensionListModifyParser(reader);
							break;
						default:
							reader.skip();
							skip = true;
							break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			// Only indexes 3 and 4 are attributes; an attribute named cSld would map to 0, find no
			// case here or in the retry, and be ignored.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 3:
					showMasterSp = XmlValueConverter.toBoolean(reader.getValue());
					break;
				case 4:
					showMasterPhAnim = XmlValueConverter.toBoolean(reader.getValue());
					break;
				default:
					done = false;
			}
			if (!done)
			{
				// retry with the attribute name resolved by the base class
				switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
				{
					case 3:
						showMasterSp = XmlValueConverter.toBoolean(reader.getValue());
						break;
					case 4:
						showMasterPhAnim = XmlValueConverter.toBoolean(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader back to the element node so parseElement's isEmptyElement check and
		// child loop start from the element.
		reader.moveToElement();
	}
	
	public SlideElement(XmlReader parser) 
	{
		parseFrom(parser);
	}
	public SlideElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Both flags default to true, which is why writeElement omits them unless they are false.
		showMasterSp = showMasterPhAnim = true;
	}

	@Override
	protected void initDelegates()
	{
		// Factory delegate whose create calls addClrMapOvr, so it throws once clrMapOvr exists.
		clrMapOvrFactory = new ColorMappingOverride.OverrideFactory(){

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddClrMapOvrInternal()";
			}

			@Override
			public ColorMappingOverride create()
			{
				return addClrMapOvr();
			}};
		
		clrMapOvrSetter = new ColorMappingOverride.OverrideSetter(){

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
			}
		};
		
		extLstFactory = new ElementBase2.ElementSupplier(){

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}};
		
		// Setter delegate that replaces extLst through setExtLst, without the one-only check that
		// addExtLst applies.
		extLstSetter = new ElementBase2.ElementSetter(){

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesSlideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 elementBase2)
			{
				setExtLst(elementBase2);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		// Only cSld is created up front; clrMapOvr and extLst stay null until parsed or added.
		cSld = new CommonSlideDataParser();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// The root always uses prefix p in the presentationml namespace and ignores the prefix
		// argument; the name argument still sets the local name.
		writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");
		// declare the namespaces that are not yet in scope
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
			writer.writeAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
			writer.writeAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
			writer.writeAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
			writer.writeAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
			writer.writeAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
			writer.writeAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		// Only false is ever written, as "0"; true is the default and is left out.
		if (!showMasterSp)
			writer.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0");
		if (!showMasterPhAnim)
			writer.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0");
		cSld.writeElement("p", writer, "cSld");
		// Optional children are written only when present, after cSld.
		if (clrMapOvr != null)
			clrMapOvr.writeElement("p", writer, "clrMapOvr");
		if (extLst != null)
			extLst.writeElement("p", writer, "extLst");
		writer.writeEndElement();
	}

	public final ColorMappingOverride.OverrideFactory getClrMapOvrFactory()
	{
		return clrMapOvrFactory;
	}

	/**
	 * Creates clrMapOvr on the first call; a second call throws rather than replacing the existing
	 * override.
	 */
	private ColorMappingOverride addClrMapOvr()
	{
		if (clrMapOvr != null)
			throw new Exception("Only one <clrMapOvr> element can be added.");
		return (clrMapOvr = new ColorMappingOverride());
	}

	public final ElementBase2.ElementSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		return (extLst = new ExtensionListModifyParser());
	}

	/**
	 * The value must be an ExtensionListModifyParser or null; any other ElementBase2 makes the
	 * cast throw ClassCastException.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListModifyParser)value;
	}

	public final boolean isShowMasterSp()
	{
		return showMasterSp;
	}

	public final void setShowMasterSp(boolean showMasterSp)
	{
		this.showMasterSp = showMasterSp;
	}

	public final boolean isShowMasterPhAnim()
	{
		return showMasterPhAnim;
	}

	public final void setShowMasterPhAnim(boolean showMasterPhAnim)
	{
		this.showMasterPhAnim = showMasterPhAnim;
	}

	public final CommonSlideDataParser getCSld()
	{
		return cSld;
	}

	public final ColorMappingOverride getClrMapOvr()
	{
		return clrMapOvr;
	}

	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
