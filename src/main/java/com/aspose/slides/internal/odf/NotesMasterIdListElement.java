/*
 * Wraps the notes master reference list, which here holds a single notesMasterId entry.
 * parseElement builds a NotesMasterIdEntryElement from the reader for the notesMasterId child and
 * skips any other child. writeElement emits the entry under prefix p when one is present.
 * addNotesMasterId creates an entry on demand but refuses a second.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesMasterIdListElement extends ElementBase3
{
	private NotesMasterIdEntryElement notesMasterId;
	private NotesMasterIdEntryElement.NotesMasterIdEntryAdderDelegate notesMasterIdAdder;
	private NotesMasterIdEntryElement.NotesMasterIdEntrySetterDelegate notesMasterIdSetter;

	/**
	 * A single-entry table: lookup yields 0 only for notesMasterId, the one case parseElement
	 * handles.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames 
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] {"notesMasterId"});

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Set after skip(), so that the loop examines the node skip() left the reader on instead
		// of reading past it.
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
						// This is an assignment, not an append. If the input has several
						// notesMasterId children, only the last one is kept.
						this.notesMasterId = new NotesMasterIdEntryElement(
							reader);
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

	/**
	 * The list element carries no attributes, so nothing is read.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	public NotesMasterIdListElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public NotesMasterIdListElement() {
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * The adder forwards to addNotesMasterId. The setter only reports its identifier and has no
	 * set method.
	 */
	@Override
	protected void initDelegates()
	{
		this.notesMasterIdAdder = new NotesMasterIdEntryElement.NotesMasterIdEntryAdderDelegate() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.AddNotesMasterIdInternal()";
			}

			@Override
			public NotesMasterIdEntryElement get() 
			{
				return NotesMasterIdListElement.this.addNotesMasterId();
			}
		};
		this.notesMasterIdSetter = new NotesMasterIdEntryElement.NotesMasterIdEntrySetterDelegate() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.SetNotesMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// With no entry, the list is written as an empty element.
		if (this.notesMasterId != null) {
			this.notesMasterId.writeElement("p", writer, "notesMasterId");
		}

		writer.writeEndElement();
	}


	public final NotesMasterIdEntryElement.NotesMasterIdEntryAdderDelegate getNotesMasterIdAdder() {return notesMasterIdAdder;}
	
	/**
	 * Throws if an entry already exists, including one read by parseElement, so this never
	 * replaces an entry.
	 */
	private NotesMasterIdEntryElement addNotesMasterId() {
		if(this.notesMasterId != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <notesMasterId> element can be added.");
		}

		this.notesMasterId = new NotesMasterIdEntryElement();
		return this.notesMasterId;
	}


	public final NotesMasterIdEntryElement getNotesMasterId() {
		return this.notesMasterId;
	}
	

	public abstract static class NotesMasterIdSetterDelegate extends com.aspose.slides.ms.System.Delegate 
	{
	}

	public abstract static class NotesMasterIdAdderDelegate extends com.aspose.slides.ms.System.Delegate 
	{
		abstract public NotesMasterIdListElement get();
	}

}
