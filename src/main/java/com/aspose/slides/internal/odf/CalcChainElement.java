/*
 * Holds a calculation chain: an ordered list of cell entries read from "c" children, plus an
 * optional extension list read from "extLst". Parsing walks the children and builds a
 * StyleFlagsElement for each cell. Writing emits the cells in the same order under the
 * SpreadsheetML namespace with the "ssml" prefix, followed by the extension list when there is
 * one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CalcChainElement extends ElementBase3 {
	/**
	 * Created empty in reset; parseElement appends to it, so it must exist before parsing or
	 * addItem would fail on null.
	 */
	private List<StyleFlagsElement> cells;
	private ExtensionList extensionList;
	private StyleFlagsElement.AddDelegate addDelegate;
	private StyleFlagsElement.SetDelegate setDelegate;
	private ExtensionList.ItemAdder itemAdder;
	private ExtensionList.ItemAppender itemAppender;

	/**
	 * Used here for child element names, not attributes: index 0 is a cell entry and index 1 the
	 * extension list.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("c", "extLst");

	@Override
	protected void parseElement(XmlReader reader) {
		String startTag = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipReading = false;
		while (skipReading && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), startTag))
				break;
			skipReading = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0: {
				StyleFlagsElement cell = new StyleFlagsElement(reader);

				cells.addItem(cell);
				break;
			}
			case 1: {
				// A repeated extLst child replaces the earlier one, so only the last is kept.
				extensionList = new ExtensionList(reader);

				break;
			}
			default: {
				reader.skip();
				// Stops the loop from calling read() again, since skip has already moved past the
				// subtree.
				skipReading = true;
				break;
			}
			}
		}
	}

	// The calc chain element carries no attributes of its own.
	private void readAttributes(XmlReader reader) {
	}

	public CalcChainElement(XmlReader reader) {
		parseFrom(reader);
	}

	public CalcChainElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		cells = new List<StyleFlagsElement>();
	}

	/**
	 * Only itemAppender does work: its apply stores the given list through setExtensionList, while
	 * the other three delegates supply just an identifier string.
	 */
	@Override
	protected void initDelegates() {
		addDelegate = new StyleFlagsElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddCInternal()";
			}
		};
		setDelegate = new StyleFlagsElement.SetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcCellElementData)";
			}
		};
		itemAdder = new ExtensionList.ItemAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.AddExtLstInternal()";
			}
		};
		itemAppender = new ExtensionList.ItemAppender() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CalcChainElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionList item) {
				setExtensionList(item);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter output, String tagName) {
		// The ns argument is not used; the prefix and namespace URI are fixed here.
		output.writeStartElement("ssml", tagName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		{
			Iterator<StyleFlagsElement> it = cells.iterator();
			try {
				while (it.hasNext()) {
					StyleFlagsElement objToWrite = it.next();
					{
						objToWrite.writeElement("ssml", output, "c");
					}
				}
			} finally {
				// The iterator is disposed in finally, so it is released even when writing a cell
				// throws.
				if (TypeCasts.isDisposableIterator(it, IDisposable.class))
					((IDisposable) it).dispose();
			}
		}
		// Nothing is written for an absent extension list.
		if (extensionList != null) {
			extensionList.writeElement("ssml", output, "extLst");
		}
		output.writeEndElement();
	}

	// --- private delegate setters ----------------------------------------

	private void setExtensionList(ExtensionList extensionList) {
		this.extensionList = extensionList;
	}
}
