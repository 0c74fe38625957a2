/*
 * Holds an ordered list of cut-off entries read from XML child elements and writes them back out.
 * parseElement turns each recognized child into a NamedValue that pairs its element name with a
 * parsed InsertionCutOffElementData or TablePositionElement, and it skips any other child. The
 * cutOffs field is null until reset assigns a new list. writeElement walks that list in order and
 * uses each stored name to pick the cast. createEntry, which the factory delegate calls, appends
 * default-built entries to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CutOffsElementData extends ElementBase3 {
	/**
	 * Entries in document order; the name stored in each entry decides the concrete type of its
	 * value and how it is written.
	 */
	private List<com.aspose.slides.internal.odf.NamedValue> cutOffs;
	private NamedValue.Factory cutOffFactory;

	@Override
	protected void parseElement(XmlReader reader) {
		// The element's own local name marks where the loop must stop: at the end element that has
		// the same name.
		java.lang.String xmlFullName = reader.getLocalName();

		// Attributes go before elements. Parse them.
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume the
		// parent's nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node. Node type 15 is an end element.
		boolean isSkipped = false;
		// After a skip, read() is not called again, because that would step past the node the skip
		// landed on; the isEof check ends the loop if the skip reached the end of input.
		while ((isSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT
						|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), xmlFullName))) {
			isSkipped = false;

			// Node type 1 is an element.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// Position 0 in cutOffKeys is insertion-cut-off and position 1 is
				// movement-cut-off; a name at neither position falls to the default branch.
				switch (cutOffKeys.indexOf(reader.getLocalName())) {
				case 0: {
					InsertionCutOffElementData item = new InsertionCutOffElementData(reader);
					cutOffs.addItem(new NamedValue("insertion-cut-off", item));
					break;
				}
				case 1: {
					TablePositionElement item = new TablePositionElement(reader);
					cutOffs.addItem(new NamedValue("movement-cut-off", item));
					break;
				}
				default: {
					reader.skip();
					isSkipped = true;
				}
				}
			}
		}

	}

	private static final AttributeNameTable cutOffKeys = new AttributeNameTable("insertion-cut-off", "movement-cut-off");

	/**
	 * Reads nothing, so any attributes on the element are ignored and the reader stays on the
	 * element.
	 */
	private void readAttributes(XmlReader reader) {

	}

	/**
	 * Builds the instance from the reader's current element through the base class parse path.
	 */
	public CutOffsElementData(XmlReader reader) {
		parseFrom(reader);
	}

	public CutOffsElementData() {
		initDefaults();
	}

	@Override
	protected void reset() {
		cutOffs = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		// The factory forwards element names to createEntry, so entries created through it land in
		// cutOffs just as parsed ones do.
		cutOffFactory = new NamedValue.Factory() {
			@Override
			public NamedValue create(String elemName) {
				return createEntry(elemName);
			}

			@Override
			public java.lang.String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData.AddCutOffInternal(System.String)";
			}
		};

	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(java.lang.String localName, UriMappingWriter wr, java.lang.String parentPrefix) {
		wr.writeStartElement(localName, parentPrefix, null);

		Iterator iterator = cutOffs.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue item = (NamedValue) iterator.next();
				// The stored entry name picks the cast; an entry whose name is at neither position
				// is passed over without output.
				switch (cutOffKeys.indexOf(item.getName())) {
				case 0: {
					InsertionCutOffElementData node = (InsertionCutOffElementData) item.getValue();
					node.writeElement("table", wr, item.getName());
					break;
				}
				case 1: {
					TablePositionElement node = (TablePositionElement) item.getValue();
					node.writeElement("table", wr, item.getName());
					break;
				}
				}
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and this happens even
			// when a child write throws.
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		wr.writeEndElement();
	}

	public static abstract class CutOffsAddDelegate extends Delegate {
	}

	public static abstract class CutOffsSetDelegate extends Delegate {
	}

	/**
	 * Creates an empty entry of the type that matches the name, appends it to cutOffs and returns
	 * it so the caller can fill it in place. Example: "movement-cut-off" yields a default
	 * TablePositionElement at the end of the list, while any other name throws before the list
	 * changes.
	 */
	private NamedValue createEntry(java.lang.String elemName) {
		NamedValue rv;
		switch (cutOffKeys.indexOf(elemName)) {
		case 0:
			rv = new NamedValue("insertion-cut-off", new InsertionCutOffElementData());
			break;
		case 1:
			rv = new NamedValue("movement-cut-off", new TablePositionElement());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(
					com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", elemName));
		}
		cutOffs.addItem(rv);
		return rv;
	}
}
