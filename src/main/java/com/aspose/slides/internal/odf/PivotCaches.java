/*
 * Reads and writes a pivotCaches element as an ordered list of PivotCacheId entries. Each
 * pivotCache child becomes one entry in document order, and other children are skipped.
 * writeElement writes the entries back inside the element in that same order. The list that
 * parsing appends to is created by reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PivotCaches extends ElementBase3 {
	/**
	 * reset creates this list, parseElement adds to it and writeElement reads it, so it has to
	 * exist before either of those runs.
	 */
	private List<PivotCacheId> pivotCaches;
	private PivotCacheId.AddPivotCacheDelegate addCallback;
	private PivotCacheId.AppendPivotCacheDelegate appendCallback;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
			"pivotCache");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String startTag = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipRead = false;
		while ((skipRead && !reader.isEof())
				|| reader.read()) {
			skipRead = false;
			// node type 15 is the end of this element
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(
							reader.getName(), startTag)) {
				return;
			}
			// node type 1 is a child element; unknown ones are skipped
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (elementKeys.getIndex(reader.getName())) {
				case 0: {
					// The child constructor parses the whole pivotCache element. Duplicate
					// children are kept as separate entries.
					PivotCacheId pivotCacheId = new PivotCacheId(reader);
					pivotCaches.addItem(pivotCacheId);
					continue;
				}
				default:
					reader.skip();
					skipRead = true;
					continue;
				}
			}
		}
	}

	/**
	 * This element has no attributes to read, so the method does nothing.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
	}

	public PivotCaches(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public PivotCaches() {
		initDefaults();
	}

	@Override
	protected void reset() {
		pivotCaches = new List<>();
	}

	@Override
	protected void initDelegates() {
		addCallback = new PivotCacheId.AddPivotCacheDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AddPivotCacheInternal()";
			}
		};
		appendCallback = new PivotCacheId.AppendPivotCacheDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AppendPivotCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCacheElementData)";
			}
		};
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer,
			String name) {
		writer.writeStartElement(ns, name, null);
		// An empty list produces the element with no children.
		Iterator iterator = pivotCaches.iterator();
		try {
			while (iterator.hasNext()) {
				((PivotCacheId) iterator.next()).writeElement("ssml", writer, "pivotCache");
			}
		} finally {
			// The finally block disposes the iterator when it implements IDisposable, even if
			// writing a child throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public static abstract class PivotCachesCallback extends com.aspose.slides.ms.System.Delegate {
		public abstract void invoke(PivotCaches item);
	}

	public static abstract class PivotCachesHolder extends com.aspose.slides.ms.System.Delegate {
	}
}
