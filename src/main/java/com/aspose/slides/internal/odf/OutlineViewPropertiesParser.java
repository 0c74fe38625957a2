/*
 * Reads and writes an outline-view properties element with up to three children. parseElement
 * walks the child elements and builds a ViewScaleParser for cViewPr, an OutlineViewSlideListParser
 * for sldLst and an ExtensionListParser for extLst. It skips any other child. writeElement writes
 * them back in the fixed order cViewPr, sldLst, extLst under the "p" prefix, leaving out the last
 * two when they are null. The delegates built in initDelegates let outside code set the slide list
 * and create or set the extension list through the same fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OutlineViewPropertiesParser extends ElementBase3 {

	@Override
	protected void parseElement(XmlReader reader) {

		// Captured before the loop moves the reader, because the loop ends at an end tag with this
		// local name.
		final String elementName = reader.getLocalName();

		parseAttributes(reader);

		// An empty element has no end tag, so reading on would consume nodes that follow this
		// element.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipRead = false;

		// After skip() the reader already sits on an unread node, so skipRead makes the loop
		// handle it without calling read(). Otherwise read() advances, and a false result at end
		// of input ends the loop.
		while (((skipRead) && (!reader.isEof())) || reader.read()) {
			skipRead = false;

			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}

			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}

			String localName = reader.getLocalName();
			// The lookup index follows the order of childNames: 0 for cViewPr, 1 for sldLst, 2 for
			// extLst. Any other name falls to default.
			switch (childNames.lookup(localName)) {

			case 0:

				skipRead = !reader.isEmptyElement();
				viewPr = new ViewScaleParser(reader);
				break;

			case 1:

				sldList = new OutlineViewSlideListParser(reader);
				break;

			case 2:

				extLst = new ExtensionListParser(reader);
				break;

			default:

				// skip() moves past the whole unknown subtree onto the next node. skipRead stops
				// the next pass from reading again, which would lose that node.
				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
	}

	private OutlineViewSlideListParser sldList;

	public OutlineViewPropertiesParser(XmlReader reader) {
		parseFrom(reader);
	}

	public OutlineViewPropertiesParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initDelegates() {
		// Overrides only getDelegateId; unlike the setter below, it defines no invoke.
		addSldLstDelegate = new OutlineViewSlideListParser.SlideListAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddSldLstInternal()";
			}

		};

		setSldLstDelegate = new OutlineViewSlideListParser.SlideListSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetSldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData)";
			}

			@Override
			public void invoke(OutlineViewSlideListParser value) {
				setSldList(value);
			}

		};

		// Goes through createExtLst, so a second request throws instead of replacing an existing
		// list.
		addExtLstDelegate = new ElementBase2.ElementSupplier() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() {
				return createExtLst();
			}

		};

		setExtLstDelegate = new ElementBase2.ElementSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value) {
				setExtLst(value);
			}

		};
	}

	abstract public static class OutlineSetSldListDelegate extends DelegateBase {
	}

	abstract public static class OutlineAddSldListDelegate extends DelegateBase {
	}

	@Override
	protected void createChildren() {
		this.viewPr = new ViewScaleParser();
	}

	private ViewScaleParser viewPr;

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// viewPr is written without a null check, so createChildren or a parsed cViewPr child must
		// have set it.
		viewPr.writeElement("p", writer, "cViewPr");
		// sldList and extLst are optional and are omitted when null.
		if (sldList != null) {
			sldList.writeElement("p", writer, "sldLst");
		}
		if (extLst != null) {
			extLst.writeElement("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private void setSldList(OutlineViewSlideListParser value) {
		sldList = value;
	}

	public OutlineViewSlideListParser.SlideListAddDelegate addSldLstDelegate;
	public OutlineViewSlideListParser.SlideListSetDelegate setSldLstDelegate;
	public ElementBase2.ElementSupplier addExtLstDelegate;
	public ElementBase2.ElementSetter setExtLstDelegate;

	private ExtensionListParser extLst;

	/**
	 * Allows one extension list per element. It throws if extLst is already set, including one set
	 * by parsing.
	 */
	private ElementBase2 createExtLst() {
		if (extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListParser();
		return extLst;
	}

	/**
	 * The cast throws ClassCastException for any other ElementBase2 subtype. Passing null clears
	 * the list.
	 */
	private void setExtLst(ElementBase2 value) {
		extLst = (ExtensionListParser) value;
	}

	public final OutlineViewSlideListParser getSldList() {
		return sldList;
	}

	/**
	 * The position of each name is the case label used in parseElement.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("cViewPr", "sldLst", "extLst");
}
