/*
 * Holds notes view settings: a common slide view properties child and an optional extension list.
 * parseElement fills cSldViewPr and extLst from the matching children and skips the rest.
 * createChildren supplies an empty cSldViewPr. writeElement always writes cSldViewPr, and then
 * extLst when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesViewPropertiesElement extends ElementBase3
{
	private CommonSlideViewPropertiesParser cSldViewPr;
	private ExtensionListParser extLst;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;


	/**
	 * Position 0 is cSldViewPr and position 1 is extLst, matching the case labels in parseElement.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames 
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] {"cSldViewPr", "extLst"});

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// When true, the next loop test uses the node that skip() moved to rather than calling
		// read().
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
						// Replaces any cSldViewPr set earlier, including the empty one from
						// createChildren; a repeated child in the input keeps only the last.
						this.cSldViewPr = new CommonSlideViewPropertiesParser(
							reader);
						break;
					}
					case 1:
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

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	public NotesViewPropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public NotesViewPropertiesElement() {
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * The adder routes to addExtLst, which refuses a second list. The setter routes to setExtLst,
	 * which replaces the list freely.
	 */
	@Override
	protected void initDelegates()
	{
		this.extLstAdder = new ElementBase2.ElementSupplier() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() 
			{
				return NotesViewPropertiesElement.this.addExtLst();
			}


		};
		this.extLstSetter = new ElementBase2.ElementSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				NotesViewPropertiesElement.this.setExtLst(element);
			}

		};
	}

	/**
	 * Supplies the empty cSldViewPr that writeElement dereferences without a null check.
	 */
	@Override
	protected void createChildren()
	{
		this.cSldViewPr = new CommonSlideViewPropertiesParser();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		
		// No null check here: writeElement requires cSldViewPr to be non-null, or it throws
		// NullPointerException.
		this.cSldViewPr.writeElement("p", writer, "cSldViewPr");

		if (this.extLst != null) {
			this.extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}


	/**
	 * Throws if an extension list already exists, whether it came from parsing or an earlier add.
	 */
	private ElementBase2 addExtLst() {
		if(this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionListParser();
		return this.extLst;
	}



	/**
	 * Casts to ExtensionListParser, so any other ElementBase2 subtype throws ClassCastException.
	 */
	private void setExtLst(ElementBase2 value) {
		this.extLst = (ExtensionListParser)value;
	}



	public final CommonSlideViewPropertiesParser getCSldViewPr() {
		return this.cSldViewPr;
	}
	


	public abstract static class NotesViewPropertiesSetterDelegate extends com.aspose.slides.ms.System.Delegate 
	{
	}

	public abstract static class NotesViewPropertiesAdderDelegate extends com.aspose.slides.ms.System.Delegate 
	{
		abstract public NotesViewPropertiesElement get();
	}

}
