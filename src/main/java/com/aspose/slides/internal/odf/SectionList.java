/*
 * Holds an ordered list of section child elements. Parsing adds one SectionListElement for each
 * "section" child and skips other children, while newSection, reached through the sectionCreator
 * delegate, appends a default one. writeElement always emits the list under the p14 prefix and its
 * fixed namespace, declares the p prefix when the writer has none bound for the presentation
 * namespace, then writes each section in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SectionList extends ElementBase3
{
	public SectionList(com.aspose.slides.ms.System.Xml.XmlReader elementBase)
	{
		this.parseFrom(elementBase);
	}
	public SectionList()
	{
		this.initDefaults();
	}
	/** 
	 Initializes the element.
	*/
	@Override
	protected void reset()
	{
		// Creates the list that parsing, newSection and writeElement all share; each of them uses
		// it without a null check.
		this.sections = new List<SectionListElement>();
	}

	/** 
	 Creates the delegates.
	*/
	@Override
	protected void initDelegates()
	{
		// create routes to newSection, so an element obtained through this delegate is already in
		// the list. getDelegateId returns a fixed identifying string.
		this.sectionCreator = new SectionListElement.ExtLstFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AddSectionInternal()";
			}

			@Override
			public SectionListElement create()
			{
				return SectionList.this.newSection();
			}
		};
		this.sectionAppender = new SectionListElement.ExtLstSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionListElementData.AppendSectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p14_CT_SectionElementData)";
			}
		};
	}
	@Override
	protected void createChildren()
	{
		
	}

	/** 
	 Element read logic implementation.
	*/
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean skipped = false;
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
            switch (sectionNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Each recognised section is parsed by its own constructor and appended, so
                    // the list order follows document order.
                    SectionListElement section = new SectionListElement(reader);
                    this.sections.addItem(section);
                    break;
                default:
                    // Unrecognised children are skipped whole, and skipped stops the next loop
                    // test from reading past the node where skip landed.
                    reader.skip();
                    skipped = true;
                    break;
            }
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}



	/** 
	 Element write logic implementation.
	 <param name="prefix">XML namespace prefix that is mapped to the element namespace URI.</param>
	 <param name="writer">Current writer instance.</param>
	 <param name="localName">XML element name (local part).</param>
	*/
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement("p14", localName, "http://schemas.microsoft.com/office/powerpoint/2010/main");
		// lookupPrefix gives null when no prefix is in scope for that namespace; in that case
		// xmlns:p is declared on this element, which binds p for its content.
		String today = writer.lookupPrefix("http://schemas.openxmlformats.org/presentationml/2006/main");
		if (today == null)
		{
			writer.writeAttributeString("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
		}
		Iterator<SectionListElement> iterator = this.sections.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SectionListElement s = iterator.next();
				// Every section is written with the p14 prefix and the local name section,
				// whatever prefix was passed in.
				s.writeElement("p14", writer, "section");
			}
		}
		finally
		{
			// The iterator is disposed only when TypeCasts reports it as disposable. Because this
			// runs in finally, it also runs when a write throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private List<SectionListElement> sections;
	public final SectionListElement.ExtLstFactory getSectionCreator()
	{
		return sectionCreator;
	}
	private SectionListElement.ExtLstFactory sectionCreator;
	private static final AttributeNameTable sectionNames = new AttributeNameTable("section");

	private SectionListElement newSection()
	{
		SectionListElement section = new SectionListElement();
		this.sections.addItem(section);
		return section;
	}
	/**
	 * Returns the sections as an array in list order; an empty list gives an empty array.
	 */
	public final SectionListElement[] getSections()
	{
		return this.sections.toArray(new SectionListElement[0]);
	}

	private SectionListElement.ExtLstSetter sectionAppender;
}
