/*
 * Holds a track-changes flag and an ordered list of tracked changes, each a NamedValue that pairs
 * an element name with its parsed object. parseElement reads the table:track-changes attribute. It
 * then builds a CellContentChange, InsertionChange, ChangeRegion or TrackedChangeElement for each
 * matching child element and appends it in document order. writeElement writes the flag, then
 * writes each change under its stored name, dispatching on that name through the same index table.
 * The factory made in initDelegates lets createChange add a new empty change of a named kind.
 * Every path that appends needs the list that reset creates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class TrackedChanges extends ElementBase3 {

	private boolean trackChanges;
	/**
	 * Each entry's name decides which type its value is cast to when it is written.
	 */
	private List<NamedValue> changes;

	private NamedValue.Factory changeFactory;

	/**
	 * Indexes 0 to 3 are child element names and index 4 is the only attribute; each switch uses
	 * just its own part of the range.
	 */
	private static final AttributeNameTable changeTypes = new AttributeNameTable("cell-content-change",
			"insertion", "deletion", "movement", "table:track-changes");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readChangeAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean isSkipped = false;
		// after a skip the reader already stands on the next node
		while (isSkipped && !reader.isEof() || reader.read()) {
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
				break;
			}
			isSkipped = false;
			// node type 1: element
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// Each change class parses its whole element from the reader, and the result is
			// appended under its element name, keeping document order.
			switch (changeTypes.indexOf(reader.getLocalName())) {
			case 0:
				CellContentChange cell = new CellContentChange(reader);
				changes.addItem(new NamedValue("cell-content-change", cell));
				break;
			case 1:
				InsertionChange insertion = new InsertionChange(reader);
				changes.addItem(new NamedValue("insertion", insertion));
				break;
			case 2:
				ChangeRegion deletion = new ChangeRegion(reader);
				changes.addItem(new NamedValue("deletion", deletion));
				break;
			case 3:
				TrackedChangeElement movement = new TrackedChangeElement(reader);
				changes.addItem(new NamedValue("movement", movement));
				break;
			// Any other child element is skipped with its contents.
			default:
				reader.skip();
				isSkipped = true;
				break;
			}
		}
	}

	private void readChangeAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName())) {
				continue;
			}
			boolean readed = true;
			// Only index 4 counts here; an attribute that shares a child element's name is
			// ignored.
			switch (changeTypes.indexOf(reader.getLocalName())) {
			case 4:
				trackChanges = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			default:
				readed = false;
				break;
			}
			if (!readed) {
				switch (changeTypes.indexOf(qualifiedName(reader))) {
				case 4:
					trackChanges = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public TrackedChanges(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public TrackedChanges() {
		initDefaults();
	}

	@Override
	protected void reset() {
		trackChanges = false;
		// The list is created here, and parseElement and createChange append to it without a null
		// check.
		changes = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		changeFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TrackedChangesElementData.AddItemsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return createChange(name);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// The attribute is written only when set, so its written value is always true.
		if (trackChanges) {
			writer.writeUriAttribute("table:track-changes", trackChanges ? "true" : "false");
		}
		Iterator iterator = changes.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue c = (NamedValue) iterator.next();
				// An entry whose name is not one of the four change names falls through and writes
				// nothing.
				switch (changeTypes.indexOf(c.getName())) {
				case 0:
					((CellContentChange) c.getValue()).writeElement("table", writer, c.getName());
					break;
				case 1:
					((InsertionChange) c.getValue()).writeElement("table", writer, c.getName());
					break;
				case 2:
					((ChangeRegion) c.getValue()).writeElement("table", writer, c.getName());
					break;
				case 3:
					((TrackedChangeElement) c.getValue()).writeElement("table", writer, c.getName());
					break;
				}
			}
		} finally {
			// Disposes the iterator in finally when it implements IDisposable, even if writing a
			// change throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty change of the named kind, appends it to changes and returns it. Any other
	 * name throws with "Wrong element: " followed by the name. For example, "deletion" yields a
	 * NamedValue holding a new ChangeRegion.
	 */
	private NamedValue createChange(String type) {
		NamedValue v;
		switch (changeTypes.indexOf(type)) {
		case 0:
			v = new NamedValue("cell-content-change", new CellContentChange());
			break;
		case 1:
			v = new NamedValue("insertion", new InsertionChange());
			break;
		case 2:
			v = new NamedValue("deletion", new ChangeRegion());
			break;
		case 3:
			v = new NamedValue("movement", new TrackedChangeElement());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", type));
		}
		changes.addItem(v);
		return v;
	}

	public abstract static class TrackedChangesBuilder extends DelegateBase {
	}

	public abstract static class TrackedChangesLoader extends DelegateBase {
	}
}
