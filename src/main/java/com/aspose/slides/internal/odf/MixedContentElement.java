/*
 * Keeps an element's content without interpreting it. Every attribute except namespace
 * declarations becomes a name-value pair, every child element becomes an AnyElement, and each text
 * or whitespace node becomes its own text entry. Child elements and text share one list, so their
 * interleaving survives and writeElement replays it after the attributes. The factory from
 * initDelegates appends new empty element or text entries through addMixedChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MixedContentElement extends ElementBase3 {
	/**
	 * Keyed by local name only; the value is the raw attribute string.
	 */
	private List<NamedValue> attributes;

	/**
	 * Mixed list: entries named _AnyElement hold an AnyElement, and entries named _TEXT hold a
	 * String.
	 */
	private List<NamedValue> children;

	private NamedValue.Factory mixedContentFactory;

	// kinds of child entries: any element or text
	private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("_AnyElement", "_TEXT");

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName))) {
			skipped = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// The table lists only entry kinds, so every child element, whatever its name, is
				// kept as an AnyElement.
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				default: {
					AnyElement anyElement = new AnyElement(reader);
					children.addItem(new NamedValue("_AnyElement", anyElement));
					break;
				}
				}

				continue;
			}

			if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE)
				continue;

			// Adjacent text nodes are not merged; each value read becomes a separate entry.
			String text = reader.getValue();
			children.addItem(new NamedValue("_TEXT", text));
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// No case matches here, so every remaining attribute is stored, in reader order.
			switch (CHILD_NAMES.indexOf(qualifiedName(reader))) {
			default: {
				attributes.addItem(new NamedValue(reader.getLocalName(), reader.getValue()));
				continue;
			}
			}
		}

		reader.moveToElement();
	}

	public MixedContentElement(XmlReader reader) {
		parseFrom(reader);
	}

	public MixedContentElement() {
		initDefaults();
	}

	@Override
	protected void reset() {
		attributes = new List<NamedValue>();
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates() {
		mixedContentFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_MathMarkupElementData.AddMixedContentElementInternal(System.String)";
			}

			@Override
			public NamedValue create(String name) {
				return addMixedChild(name);
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		Iterator iterator = attributes.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue item = (NamedValue) iterator.next();
				// Written under the stored local name, so any prefix the attribute was read with
				// is not reproduced.
				writer.writeUriAttribute(item.getName(), (String) item.getValue());
			}
		} finally {
			// release the iterator when it is disposable
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		Iterator childIterator = children.iterator();
		try {
			while (childIterator.hasNext()) {
				NamedValue item = (NamedValue) childIterator.next();
				// The entry kind picks the output: an AnyElement writes itself, and a text entry
				// is written as a string.
				switch (CHILD_NAMES.indexOf(item.getName())) {
				case 0: {
					((AnyElement) item.getValue()).writeTo("", writer, item.getName());
					continue;
				}
				case 1: {
					writer.writeString((String) item.getValue());
					continue;
				}
				}
			}
		} finally {
			if (TypeCasts.isInstanceOf(childIterator, IDisposable.class)) {
				((IDisposable) childIterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private NamedValue addMixedChild(String name) {
		NamedValue element;

		switch (CHILD_NAMES.indexOf(name)) {
		case 0: {
			element = new NamedValue("_AnyElement", new AnyElement());
			break;
		}
		case 1: {
			// A new text entry starts as the empty string.
			element = new NamedValue("_TEXT", com.aspose.slides.ms.System.StringHelper.EMPTY);
			break;
		}
		default: {
			throw new com.aspose.slides.exceptions.Exception(
					com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", name));
		}
		}

		children.addItem(element);
		return element;
	}
}
