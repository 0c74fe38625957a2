/*
 * Represents a slide zoom object: two unsigned 32-bit ids held in longs, a zoom properties child
 * and an optional extension list. readAttributes parses sldId and cId, and parseElement builds the
 * zmPr and extLst children from the reader and skips the rest. reset sets cId to the unset marker,
 * and createChildren supplies an empty zoom properties element. writeElement always writes sldId,
 * writes cId only when it differs from the marker, then zmPr and, if set, extLst, with the
 * children under pslz.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSetter;
import com.aspose.slides.internal.odf.ElementBase2.ElementSupplier;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SlideZoomObjectElementData
	extends ElementBase3
{
	/**
	 * Parsed ids arrive masked to 32 bits, but the setters store whatever long they are given.
	 */
	private long sldId;
	private long cId;
	private ImageViewElement zoomProperties;
	private ExtensionListParser extLst;
	private ElementSupplier extLstAdder;
	private ElementSetter extLstSetter;

	private static final AttributeNameTable elementNames;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// Used to stop at this element's end tag, compared by local name only.
		String expectedEndElement = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean readElement = false;
		// skip() leaves the reader on the next node already; the flag makes the loop examine that
		// node rather than read past it.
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

			// Table positions are zmPr 0, extLst 1, sldId 2 and cId 3, so the attribute switches
			// only act on 2 and 3.
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 0:
					zoomProperties = new ImageViewElement(reader);
					break;
				case 1:
					this.extLst = new ExtensionListParser(reader);
					break;
				default:
					reader.skip();
					readElement = true;
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName())) {
				continue;
			}

			// the ids are unsigned 32-bit values kept in a long
			boolean attributeRead = true;
			switch (elementNames.getIndex(reader.getLocalName()))
			{
				case 2:
					// The mask keeps the low 32 bits: a parsed -1 becomes 4294967295 and a parsed
					// 4294967296 becomes 0.
					sldId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				case 3:
					// A parsed cId of -1 or 4294967295 therefore equals the unset marker and is
					// left out when writing.
					cId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
					break;
				default:
					attributeRead = false;
					break;
			}

			if (!attributeRead)
			{
				switch (elementNames.getIndex(qualifiedName(reader)))
				{
					case 2:
						sldId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
					case 3:
						cId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
						break;
				}
			}
		}

		// Returns to the element node so parseElement's isEmptyElement and read() act on the
		// element.
		reader.moveToElement();
	}

	public SlideZoomObjectElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SlideZoomObjectElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset() {
		// 0xFFFFFFFF marks cId as not set
		cId = 4294967295L;
	}

	@Override
	protected void initDelegates()
	{
		extLstAdder = new ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomObjectElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return SlideZoomObjectElementData.this.addExtLst();
			}
		};
		extLstSetter = new ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.zoom_CT_SlideZoomObjectElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 object)
			{
				SlideZoomObjectElementData.this.setExtLst(object);
			}
		};
	}

	@Override
	protected void createChildren()
	{
		zoomProperties = new ImageViewElement();
	}

	@Override
	public void writeElement(String outerPrefix, UriMappingWriter writer, String outerName)
	{
		writer.writeStartElement(outerPrefix, outerName, null);
		// sldId has no unset marker and is written even when it is 0.
		writer.writeUriAttribute("sldId", XmlValueConverter.uintToString(sldId));
		// Only the low 32 bits are compared, so setCId(-1) also counts as unset: -1 & 0xffffffffL
		// is 4294967295.
		if ((cId & 0xffffffffL) != 4294967295L) {
			writer.writeUriAttribute("cId", XmlValueConverter.uintToString(cId));
		}
		// Written with no null check; the field is filled by createChildren or by a parsed zmPr
		// child.
		zoomProperties.writeElement("pslz", writer, "zmPr");
		if (this.extLst != null) {
			this.extLst.writeElement("pslz", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private ElementBase2 addExtLst()
	{
		// At most one extension list per object; a second add throws.
		if (this.extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtensionListParser();
		return this.extLst;
	}

	private void setExtLst(ElementBase2 obj)
	{
		// Any ElementBase2 that is not an ExtensionListParser makes the cast throw
		// ClassCastException; null clears the list.
		this.extLst = (ExtensionListParser)obj;
	}

	public final long getSldId()
	{
		return sldId;
	}

	public final void setSldId(long value)
	{
		sldId = value;
	}

	public final long getCId()
	{
		return cId;
	}

	public final void setCId(long value)
	{
		cId = value;
	}

	public final ImageViewElement getZoomProperties()
	{
		return zoomProperties;
	}

	static {
		// Element names and attribute names share this table, so the indices used in both switches
		// come from these positions.
		elementNames = new AttributeNameTable(
			"zmPr",
			"extLst",
			"sldId",
			"cId"
		);
	}
}
