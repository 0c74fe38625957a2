/*
 * Parses an element whose child elements named "h" each become a HandleElement in one shared list,
 * and skips every other child together with its subtree. writeElement writes that list back as a
 * start tag, one child per entry in list order, and an end tag. The list is created in reset, so
 * reset must have run before parseElement or addNewElement appends to it. The add delegate built
 * in initDelegates and returned by getAddHandler creates a new empty HandleElement and appends it
 * to that same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandlesElementData extends ElementBase3 {
	private List<HandleElement> elements;

	@Override
	protected void parseElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		// An empty element has no end tag, so reading further would consume the siblings that
		// follow it.
		if (reader.isEmptyElement()) {
			return;
		}

		// Example: for <x><h/><foo><a/></foo></x>, h becomes a HandleElement and foo is skipped
		// with its child, leaving the reader on </x>; because skipped is true, that node is tested
		// without another read and the loop ends.
		boolean skipped = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((skipped && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				// "h" is the only name in elementIndex, at position 0, so every other child name
				// falls to default.
				switch (elementIndex.indexOf(reader.getLocalName())) {
				case 0: {
					// The HandleElement constructor consumes the child from the reader, and the
					// loop's next read moves past it.
					var element = new HandleElement(reader);
					this.elements.addItem(element);
					continue;
				}
				default:
					reader.skip();
					skipped = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {

	}

	public HandlesElementData(XmlReader reader) {
		this.parseFrom(reader);
	}

	public HandlesElementData() {
		this.initDefaults();
	}

	@Override
	protected void reset() {
		this.elements = new List<HandleElement>();
	}

	@Override
	protected void initDelegates() {
		this.addHandler = new HandleElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AddHInternal()";
			}

			@Override
			public HandleElement create() {
				return HandlesElementData.this.addNewElement();
			}
		};
		this.appendHandler = new HandleElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AppendHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {

	}

	private HandleElement.AddDelegate addHandler;

	private HandleElement.AppendDelegate appendHandler;

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		var iterator = this.elements.iterator();
		try
		{
		 while (iterator.hasNext()) {
        var element = iterator.next();
        {
        // Entries are always written with prefix "v" and local name "h", whatever prefix and name
        // this element itself was written with.
        element.writeElement("v", writer, "h");
        }
        }
		}
		finally
		{
		// Because this runs in finally, a disposable iterator is disposed even if writing a child
		// throws.
		if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
		((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	public final HandleElement.AddDelegate getAddHandler() {
		return this.addHandler;
	}

	private HandleElement addNewElement() {
		HandleElement element = new HandleElement();
		this.elements.addItem(element);
		return element;
	}

	private static final AttributeNameTable elementIndex = new AttributeNameTable("h");

}
