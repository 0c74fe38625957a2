/*
 * Represents a slide zoom element that wraps one slide zoom object and an optional extension list.
 * parseElement builds the zoom object from an sldZmObj child and the extension list from an extLst
 * child, and skips any other child. writeElement emits the element under the pslz prefix with its
 * own namespace, declares four more namespaces only where the writer has no prefix for them yet,
 * then writes the zoom object and, if present, the extension list. The extLst delegates let
 * callers create or replace the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSetter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSupplier;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideZoomElementData
	extends ElementBase3
{
	public static abstract class SlideZoomAdder
		extends com.aspose.slides.ms.System.Delegate
	{
		public abstract SlideZoomElementData createSlideZoom();
	}
	/**
	 * createChildren supplies a default instance, and writeElement writes this field with no null
	 * check.
	 */
	private SlideZoomObjectElementData slideZoomObject;
	private ExtensionListParser extLst;
	private ElementSupplier extLstAdder;
	private ElementSetter extLstSetter;

	private static final AttributeNameTable elementNames;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Matched later by local name only to find this element's end tag.
		String expectedEndElement = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean readElement = false;
		// After skip() the reader is already on the next node, so the flag lets the loop examine
		// it without another read().
		while ((readElement == true && reader.isEof() == false) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), expectedEndElement))
			{
				break;
			}
			else {
				readElement = false;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 0:
					slideZoomObject = new SlideZoomObjectElementData(reader);
					break;
				case 1:
					// A later extLst child replaces an earlier one.
					this.extLst = new ExtensionListParser(reader);
					break;
				default:
					reader.skip();
					readElement = true;
					break;
			}
		}
	}

	// this element has no attributes to read
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public SlideZoomElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SlideZoomElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates()
	{
		// The supplier goes through addExtLst and fails when a list already exists; the setter
		// replaces it without that check.
		extLstAdder = new ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return SlideZoomElementData.this.addExtLst();
			}
		};
		extLstSetter = new ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 object)
			{
				SlideZoomElementData.this.setExtLst(object);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		slideZoomObject = new SlideZoomObjectElementData();
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String outerName)
	{
		// Always written with the pslz prefix and the slide zoom namespace, whatever outerPrefix
		// holds.
		writer.writeStartElement("pslz", outerName, "http://schemas.microsoft.com/office/powerpoint/2016/slidezoom");
		// Each lookupPrefix check prevents a duplicate declaration when an enclosing element
		// already bound that namespace; only unbound ones get an xmlns attribute here.
		if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2016/6/main") == null) {
			writer.writeAttribute("xmlns", "p166", null, "http://schemas.microsoft.com/office/powerpoint/2016/6/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
			writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main") == null) {
			writer.writeAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
		}
		// Children go out in a fixed order: sldZmObj, then extLst when set.
		slideZoomObject.writeElement("pslz", writer, "sldZmObj");
		if (this.extLst != null) {
			this.extLst.writeElement("pslz", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		// At most one extension list; a second add throws instead of replacing.
		if (this.extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtensionListParser();
		return this.extLst;
	}

	private void setExtLst(ElementBase2 obj)
	{
		// The cast makes any ElementBase2 other than an ExtensionListParser throw
		// ClassCastException; null passes the cast and clears the list.
		this.extLst = (ExtensionListParser)obj;
	}

	public final SlideZoomObjectElementData getSlideZoomObject()
	{
		return slideZoomObject;
	}

	static {
		// sldZmObj is index 0 and extLst 1, matching the cases in parseElement.
		elementNames = new AttributeNameTable(
			"sldZmObj",
			"extLst"
		);
	}
}
