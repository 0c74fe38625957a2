/*
 * Holds an ordered list of slide references, one SlideRelationshipEntryElement per sld child.
 * parseElement appends an entry for each sld child in document order and skips the other children.
 * addSld appends a new empty entry, and writeElement writes all entries back in list order.
 * Duplicates are kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideRelationshipListElement extends ElementBase3 {
	/**
	 * Only reset assigns this list. parseElement and addSld add to it without a null check.
	 */
	private List<SlideRelationshipEntryElement> slides;
	private SlideRelationshipEntryElement.SlideRelationshipAdderDelegate slideAdder;
	private SlideRelationshipEntryElement.SlideRelationshipSetterDelegate slideSetter;

	/**
	 * Only sld maps to 0, the single case parseElement handles; every other child name goes to
	 * default and is skipped.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{"sld"});


	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// True right after skip(), so the next test reuses the node skip() reached instead of
		// reading another.
		boolean isCompleted = false;

		// a skipped child already leaves the reader on the next node
		while ((isCompleted && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT ||
						!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			isCompleted = false;

			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.lookup(reader.getName())) {
					case 0:
					{
						SlideRelationshipEntryElement entry = new SlideRelationshipEntryElement(reader);
						// Appends rather than replaces, so three sld children give three entries
						// in their input order.
						this.slides.addItem(entry);
						break;
					}
					default:
					{
						reader.skip();
						isCompleted = true;
						continue;
					}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	public SlideRelationshipListElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SlideRelationshipListElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Starts a new, empty list. Entries added before this call are no longer reachable from
		// this element.
		this.slides = new List<SlideRelationshipEntryElement>();
	}

	@Override
	protected void initDelegates()
	{
		this.slideAdder = new SlideRelationshipEntryElement.SlideRelationshipAdderDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AddSldInternal()";
			}

			@Override
			public SlideRelationshipEntryElement get() {
				return SlideRelationshipListElement.this.addSld();
			}
		};
		this.slideSetter = new SlideRelationshipEntryElement.SlideRelationshipSetterDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListElementData.AppendSldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideRelationshipListEntryElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Entries are written one by one as sld elements with prefix p, in list order. An empty
		// list writes an empty element.
		Iterator iterator = this.slides.iterator();
		try {
			while (iterator.hasNext()) {
				SlideRelationshipEntryElement slide = (SlideRelationshipEntryElement)iterator.next();
				slide.writeElement("p", writer, "sld");
			}
		}
		finally
		{
			// The iterator is disposed in finally, so it is released even if writing an entry
			// throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}


	public final SlideRelationshipEntryElement.SlideRelationshipAdderDelegate getSlideAdder() {return slideAdder;}

	/**
	 * Unlike the single-child adders, this never throws: each call appends another empty entry, so
	 * n calls add n sld elements.
	 */
	private SlideRelationshipEntryElement addSld()
	{
		SlideRelationshipEntryElement entry = new SlideRelationshipEntryElement();
		this.slides.addItem(entry);
		return entry;
	}


	public final SlideRelationshipEntryElement[] getSlides() {
		// Returns the entries as an array in list order, built by the list's toArray.
		return slides.toArray(new SlideRelationshipEntryElement[]{});
	}

}
