/*
 * Represents one notes master reference: a relationship id read from the r:id attribute, plus an
 * optional extension list child. Parsing reads the attributes first and then walks the children,
 * keeping extLst and skipping anything else. Writing declares the r prefix for the relationships
 * namespace if the writer has none in scope, then writes r:id and then the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesMasterIdEntryElement extends ElementBase3
{
	private String relId;
	private ExtensionListParser extLst;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;


	/**
	 * Index 0 matches the extLst child element and index 1 matches the r:id attribute.
	 * parseElement and readAttributes switch on these positions, so the array order matters.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames 
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] {"extLst", "r:id"});

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// isCompleted marks that skip() has already moved the reader, so the next test must not
		// call read() again.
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
						this.extLst = new ExtensionListParser(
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
	 * Each attribute is matched first by its local name. If that fails, it is matched by the name
	 * qualifiedName builds, so the r:id entry can be hit either way. A later match overwrites
	 * relId.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Only a declaration named exactly xmlns is passed over here. Prefixed declarations
			// such as xmlns:r still reach the lookups and are simply not matched.
			if ("xmlns".equals(reader.getName()))
				continue;
				
			boolean isHandled = true;
				
			switch (attributeNames.lookup(reader.getLocalName())) {
				case 1:
				{
					this.relId = reader.getValue();
					break;
				}
				default:
				{
					isHandled = false;
					break;
				}
			}
			if (!isHandled) {
				// There is no default branch, so attributes that match neither way are ignored.
				switch (attributeNames.lookup(qualifiedName(reader))) {
					case 1:
					{
						this.relId = reader.getValue();
						break;
					}
				}
			}
		}

		// Returns the reader from the last attribute to the element node. parseElement needs this
		// before it calls isEmptyElement and read.
		reader.moveToElement();
	}


	public NotesMasterIdEntryElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public NotesMasterIdEntryElement() {
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		this.extLstAdder = new ElementBase2.ElementSupplier() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() 
			{
				return NotesMasterIdEntryElement.this.addExtLst();
			}


		};
		this.extLstSetter = new ElementBase2.ElementSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				NotesMasterIdEntryElement.this.setExtLst(element);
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

		
		// The r prefix is declared only when the writer has no prefix for the relationships
		// namespace, which avoids declaring it again when an ancestor already did.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}


		// Written unconditionally and before any child, since attributes must come before child
		// content.
		writer.writeUriAttribute("r:id", this.relId);

		if (this.extLst != null) {
			this.extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}


	public final ElementBase2.ElementSetter getExtLstSetter() {return extLstSetter;}
	
	/**
	 * Throws when an extension list is already present, so the adder attaches at most one.
	 * setExtLst has no such check.
	 */
	private ElementBase2 addExtLst() {
		if(this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionListParser();
		return this.extLst;
	}



	private void setExtLst(ElementBase2 value) {
		this.extLst = (ExtensionListParser)value;
	}



	public final String getRelId() {
		return this.relId;
	}

	public final void setRelId(String value) {
		this.relId = value;
	}

	public final ElementBase2 getExtLst() {
		return this.extLst;
	}
	

	public abstract static class NotesMasterIdEntrySetterDelegate extends com.aspose.slides.ms.System.Delegate 
	{
	}

	public abstract static class NotesMasterIdEntryAdderDelegate extends com.aspose.slides.ms.System.Delegate 
	{
		abstract public NotesMasterIdEntryElement get();
	}

}
