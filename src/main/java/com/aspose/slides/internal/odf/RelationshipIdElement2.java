package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element whose only content is an r:id relationship attribute.
 */
public class RelationshipIdElement2 extends ElementBase3
{
	private String relationshipId;

	/**
	 * The key includes the r prefix, so the raw name matches only when the document uses that
	 * exact prefix. Any other prefix depends on the normalized-name lookup in readAttributes.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable relationshipIdLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"r:id");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknownElement = false;

		// After skipping an unknown element the reader already stands on the next node.
		while ((unknownElement && !reader.isEof()) || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
				{
					break;
				}
			}

			unknownElement = false;

			// 1: start element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only an attribute name, so every child element is skipped.
				switch (relationshipIdLookup.indexOf(reader.getLocalName()))
				{

					default:
						reader.skip();
						unknownElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean readed = true;
			switch (relationshipIdLookup.indexOf(reader.getName()))
			{
				case 0:
					relationshipId = reader.getValue();
					break;
				default:
					readed = false;
					break;
			}

			if (!readed)
			{
				// Fallback for documents that bind the relationships namespace to a prefix other
				// than r.
				switch (relationshipIdLookup.indexOf(qualifiedName(reader)))
				{
					case 0:
						relationshipId = reader.getValue();
						break;

				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link RelationshipIdElement2} class.
	 * 
	 * @param reader The XML reader to load from.
	 */
	public RelationshipIdElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/** 
	 Initializes a new instance of the {@link RelationshipIdElement2} class.
	 
	*/
	public RelationshipIdElement2()
	{
		initDefaults();
	}

	/** 
	 Resets the object's fields and properties to their default values.
	 
	*/
	@Override
	protected void reset()
	{
	}

	/** 
	 Initializes delegates for iterators and setters.
	 
	*/
	@Override
	protected void initDelegates()
	{
	}

	/** 
	 Creates and initializes all child objects.
	 
	*/
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);

		// The r namespace is declared only when no prefix for it is in scope, which avoids a
		// duplicate declaration. This must come before the r:id attribute so the prefix resolves.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:id", relationshipId);

		writer.writeEndElement();
	}

	/** 
	 Gets or sets the r:id attribute.
	 
	*/
	public final String getRelationshipId()
	{
		return relationshipId;
	}
	public final void setRelationshipId(String value)
	{
		relationshipId = value;
	}

    /**
     * Delegate types for this element. Setter declares no method of its own.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
    {
        /**
         * Returns the element that a Getter delegate supplies.
         */
        public abstract RelationshipIdElement2 get();
    }
}
