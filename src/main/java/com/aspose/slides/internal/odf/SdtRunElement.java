/*
 * Parses a container element with up to three child parts, each handed to its own element class,
 * and writes them back in a fixed order. parseElement reads no attributes and walks the children:
 * a recognized local name builds the child from the reader, and anything else is skipped.
 * initDelegates builds add and set delegate objects for each child type, each one identified only
 * by the string its getDelegateId returns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SdtRunElement extends ElementBase3 {
	/**
	 * Each child field holds at most one instance. If the input repeats a child, the later one
	 * replaces the earlier.
	 */
	private SdtPrElement sdtPr;
	private SdtEndPrElement sdtEndPr;
	private SdtContentElement sdtContent;

	/**
	 * Paired add and set delegates for each of the three child types, created in initDelegates.
	 */
	private SdtPrElement.AddDelegate addSdtPrDelegate;
	private SdtPrElement.SetDelegate setSdtPrDelegate;

	private SdtEndPrElement.AddDelegate addSdtEndPrDelegate;
	private SdtEndPrElement.SetDelegate setSdtEndPrDelegate;

	private SdtContentElement.AddDelegate addSdtContentDelegate;
	private SdtContentElement.SetDelegate setSdtContentDelegate;

	@Override
	protected void parseElement(XmlReader x) {
		String localName = x.getLocalName();
		readAttributes(x);
		if (x.isEmptyElement())
			return;

		boolean skipped = false;

		// Read child nodes up to this element's end tag; after a skip the reader already stands on the next node.
		while ((skipped && !x.isEof() || x.read())
				&& (x.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(x.getLocalName(), localName))) {
			skipped = false;

			if (x.getNodeType() == XmlReader.ELEMENT) {
				switch (sdtKeys.indexOf(x.getLocalName())) {
					// Building a child consumes its subtree while skipped stays false, so the
					// loop's read() then moves past the child's last node. The child constructor
					// must therefore leave the reader on that node and not beyond it.
					case 0:
						sdtPr = new SdtPrElement(x);
						break;
					case 1:
						sdtEndPr = new SdtEndPrElement(x);
						break;
					case 2:
						sdtContent = new SdtContentElement(x);
						break;
					default:
						x.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Attributes on this element are ignored, and the reader is never moved onto them.
	 */
	private void readAttributes(XmlReader x) {

	}

	public SdtRunElement(XmlReader x) {
		parseFrom(x);
	}

	public SdtRunElement() {
		initDefaults();
	}

	@Override
	protected void reset() {

	}

	@Override
	protected void initDelegates() {
		addSdtPrDelegate = new SdtPrElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtPrInternal()";
			}
		};
		setSdtPrDelegate = new SdtPrElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtPrElementData)";
			}
		};
		addSdtEndPrDelegate = new SdtEndPrElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtEndPrInternal()";
			}
		};
		setSdtEndPrDelegate = new SdtEndPrElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtEndPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtEndPrElementData)";
			}
		};
		addSdtContentDelegate = new SdtContentElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtContentInternal()";
			}
		};
		setSdtContentDelegate = new SdtContentElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtContentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtContentRunElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		// Children are written in this order, with the w prefix and fixed local names, whatever
		// their order in the input. A null child is left out.
		if (sdtPr != null) {
			sdtPr.writeElement("w", writer, "sdtPr");
		}

		if (sdtEndPr != null) {
			sdtEndPr.writeElement("w", writer, "sdtEndPr");
		}

		if (sdtContent != null) {
			sdtContent.writeElement("w", writer, "sdtContent");
		}

		writer.writeEndElement();
	}

	/**
	 * Indices 0, 1 and 2 map to the three cases in parseElement, so this order and those cases
	 * must stay in step.
	 */
	private static final AttributeNameTable sdtKeys = new AttributeNameTable("sdtPr", "sdtEndPr", "sdtContent");
}
