/*
 * Parses and writes a picture element. nvPicPr, blipFill and spPr are always written, while style
 * and extLst are optional. parseElement matches children by name in any order and skips unknown
 * ones; writeElement emits them in a fixed order. The style factory and the extLst supplier allow
 * only one instance each and throw when one already exists. writeElement passes the presentationml
 * namespace only when "p" is not already the writer's prefix for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureParser extends PicElementBase {

	@Override
	protected void parseElement(XmlReader reader) {

		final String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		while (((skipRead) && (!reader.isEof())) || reader.read()) {
			skipRead = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}

			String localName = reader.getLocalName();
			// Indices follow childNames: 0 nvPicPr, 1 blipFill, 2 spPr, 3 style, 4 extLst.
			switch (childNames.lookup(localName)) {

			case 0:

				nvPicPr = new PictureNonVisualParser(reader);
				break;

			case 1:

				blipFill = new BlipFillPropertiesElementData(reader);
				break;

			case 2:

				spPr = new ShapePropertiesData(reader);
				break;

			case 3:

				style = new StyleReferencesData(reader);
				break;

			case 4:

				// A parsed extLst also blocks later createExtLst calls, which throw once extLst is
				// set.
				extLst = new ExtensionListModifyParser(reader);
				break;

			default:

				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
	}

	private PictureNonVisualParser nvPicPr;
	private BlipFillPropertiesElementData blipFill;
	private ShapePropertiesData spPr;

	public PictureParser(XmlReader reader) {
		parseFrom(reader);
	}

	public PictureParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// The style factory goes through createStyle, so a second call throws instead of replacing
		// the style.
		styleAdder = new StyleReferencesData.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddStyleInternal()";
			}

			@Override
			public StyleReferencesData create() {
				return createStyle();
			}

		};

		// Overrides only getDelegateId; no set method is defined on it.
		styleSetter = new StyleReferencesData.Placeholder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}

		};

		extLstAdder = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return createExtLst();
			}

		};

		extLstSetter = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PictureElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value) {
				setExtLst(value);
			}

		};
	}

	@Override
	protected void createChildren() {
		// style and extLst are left null here because writeElement treats null as absent.
		this.nvPicPr = new PictureNonVisualParser();
		this.blipFill = new BlipFillPropertiesElementData();
		this.spPr = new ShapePropertiesData();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		// The equals check on the literal also covers a null lookup result. A URI bound to some
		// other prefix takes the first branch too, so the namespace URI is passed.
		if (!"p".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main"))) {
			writer.writeStartElement(prefix, localName, "http://schemas.openxmlformats.org/presentationml/2006/main");
		} else {
			writer.writeStartElement(prefix, localName, null);
		}
		// The three required parts are written without null checks, so createChildren or parsing
		// must have set them.
		nvPicPr.writeElement("p", writer, "nvPicPr");
		blipFill.writeElement("p", writer, "blipFill");
		spPr.writeElement("p", writer, "spPr");
		// Optional parts follow spPr, style before extLst, and are written only when present.
		if (style != null) {
			style.writeElement("p", writer, "style");
		}
		if (extLst != null) {
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private StyleReferencesData style;

	@Override
	public StyleReferencesData.Factory getStyleAdder() {
		return styleAdder;
	}

	/**
	 * Throws when style is already set, including one set by parsing.
	 */
	private StyleReferencesData createStyle() {
		if (style != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		}
		style = new StyleReferencesData();
		return style;
	}

	private StyleReferencesData.Factory styleAdder;
	private StyleReferencesData.Placeholder styleSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	private ExtensionListModifyParser extLst;

	private ElementBase2 createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListModifyParser();
		return extLst;
	}

	/**
	 * The cast throws ClassCastException for any other ElementBase2 subtype. Null removes extLst
	 * from the output.
	 */
	private void setExtLst(ElementBase2 value) {
		extLst = (ExtensionListModifyParser) value;
	}

	@Override
	public NonVisualBase getNvPicPr() {
		return nvPicPr;
	}

	@Override
	public BlipFillPropertiesElementData getBlipFill() {
		return blipFill;
	}

	@Override
	public ShapePropertiesData getSpPr() {
		return spPr;
	}

	@Override
	public StyleReferencesData getStyle() {
		return style;
	}

	/**
	 * The position of each name is its case label in parseElement.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("nvPicPr", "blipFill", "spPr", "style",
			"extLst");
}
