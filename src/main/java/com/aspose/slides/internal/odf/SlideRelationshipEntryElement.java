/*
 * Represents one slide reference that carries only a relationship id in its r:id attribute.
 * Parsing reads r:id and skips every child element. Writing declares the r prefix when the writer
 * lacks it and emits r:id with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideRelationshipEntryElement extends ElementBase3 {
	private String relId;

	/**
	 * Index 0 is r:id and is used by readAttributes. parseElement's switch has only a default
	 * branch, so every child element is skipped whatever lookup returns.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{"r:id"});

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Set after skip() so the loop does not call read() past the node that skip() already
		// reached.
		boolean isCompleted = false;

		// a skipped child already leaves the reader on the next node
		while ((isCompleted && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT ||
						!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			isCompleted = false;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.lookup(reader.getName())) {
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
	 * An attribute is tried by local name first and then by the name qualifiedName builds. Either
	 * match stores the value in relId, and a later match overwrites an earlier one.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
				continue;

			boolean isHandled = true;

			switch (attributeNames.lookup(reader.getLocalName())) {
				case 0:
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
				switch (attributeNames.lookup(qualifiedName(reader))) {
					case 0:
					{
						this.relId = reader.getValue();
						break;
					}
				}
			}
		}

		// Moves the reader back from the attributes to the element, which parseElement expects
		// before it checks isEmptyElement.
		reader.moveToElement();
	}


	public SlideRelationshipEntryElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public SlideRelationshipEntryElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The r prefix is declared only when no prefix for the relationships namespace is in
		// scope, so an ancestor's declaration is reused.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		// relId is the element's only content: no children follow.
		writer.writeUriAttribute("r:id", relId);

		writer.writeEndElement();
	}


	public final String getRelId() {
		return relId;
	}

	public final void setRelId(String value) {
		relId = value;
	}


	public abstract static class SlideRelationshipSetterDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	public abstract static class SlideRelationshipAdderDelegate extends com.aspose.slides.ms.System.Delegate
	{
		abstract public SlideRelationshipEntryElement get();
	}

}
