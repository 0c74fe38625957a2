/*
 * Parses and writes an outline view's list of slide entries. parseElement builds an
 * OutlineViewSlideEntryParser for each sld child and appends it to slides in document order.
 * writeElement writes them back in that order as p:sld elements. reset replaces the list with an
 * empty one, and addSlide, reached through the slideFactory delegate, appends a fresh default
 * entry. getSlides returns the current entries as an array.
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

import java.util.Iterator;

public class OutlineViewSlideListParser extends ElementBase3 {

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
			// Only index 0 (sld) is handled; every other child is skipped.
			switch (childNames.lookup(localName)) {

			case 0:

				// The entry is appended as parsed. Duplicates are kept, since nothing compares
				// relIds.
				OutlineViewSlideEntryParser sld = new OutlineViewSlideEntryParser(reader);
				slides.addItem(sld);
				break;

			default:

				// skip() leaves the reader on the next node, which skipRead keeps from being
				// passed over.
				reader.skip();
				skipRead = true;
				break;
			}

		}
	}

	private void parseAttributes(XmlReader reader) {
	}

	public OutlineViewSlideListParser(XmlReader reader) {
		parseFrom(reader);
	}

	public OutlineViewSlideListParser() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// A new list is created on each reset, so earlier entries are dropped.
		slides = new List<OutlineViewSlideEntryParser>();
	}

	@Override
	protected void initDelegates() {
		slideFactory = new OutlineViewSlideEntryParser.SlideEntryFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AddSldInternal()";
			}

			@Override
			public OutlineViewSlideEntryParser create() {
				return addSlide();
			}

		};

		// Overrides only getDelegateId and is held in a private field with no getter.
		slideAppender = new OutlineViewSlideEntryParser.SlideEntryAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OutlineViewSlideEntryElementData)";
			}

		};
	}

	abstract public static class SlideListSetDelegate extends DelegateBase {
		abstract public void invoke(OutlineViewSlideListParser value);
	}

	abstract public static class SlideListAddDelegate extends DelegateBase {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Entries are written in list order, so parsed documents keep their slide order.
		Iterator<OutlineViewSlideEntryParser> iterator = slides.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().writeElement("p", writer, "sld");
			}
		} finally {
			// Disposal runs in finally when the iterator implements IDisposable, so it happens
			// even if writing an entry throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final OutlineViewSlideEntryParser.SlideEntryFactory getSlideFactory() {
		return slideFactory;
	}

	private OutlineViewSlideEntryParser.SlideEntryFactory slideFactory;

	/**
	 * Each call appends and returns a new default entry for the caller to fill. Unlike the single
	 * extLst elsewhere, there is no limit on the count.
	 */
	private OutlineViewSlideEntryParser addSlide() {
		OutlineViewSlideEntryParser slide = new OutlineViewSlideEntryParser();
		slides.addItem(slide);
		return slide;
	}

	private OutlineViewSlideEntryParser.SlideEntryAppendDelegate slideAppender;
	private List<OutlineViewSlideEntryParser> slides;

	public final OutlineViewSlideEntryParser[] getSlides() {
		// Builds an array from the list in list order.
		return slides.toArray(new OutlineViewSlideEntryParser[] {});
	}

	/**
	 * Index 0 is sld, the only child this list reads.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("sld");
}
