/*
 * Holds at most one target child of a timing element, one of sldTgt, sndTgt, spTgt, inkTgt or
 * bmkTgt, wrapped in a NamedValue that pairs the element name with its parsed object. Parsing
 * picks the object type from the child's local name, and writing reads that name back to choose
 * the cast. addTarget, reached through the factory delegate, builds an empty object of the
 * matching type. The element reads no attributes of its own.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeTargetElement extends ElementBase3
{
	/**
	 * The name stored here decides the cast in writeElement, so it must match the value's type, as
	 * "spTgt" does with a TargetShape.
	 */
	private NamedValue target;

	private NamedValue.Factory targetDelegate;

	/**
	 * The index order ties three switches together: parse, write and addTarget all map 0 to sldTgt
	 * through 4 to bmkTgt, so reordering the table means reordering each switch.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable targetLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"sldTgt", "sndTgt", "spTgt", "inkTgt", "bmkTgt");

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
				switch (targetLookup.indexOf(reader.getLocalName()))
				{
					case 0:
						// Each case overwrites target, so when several target children appear the
						// last one wins.
						target = new NamedValue("sldTgt", new SkipElementParser(reader));
						break;
					case 1:
						target = new NamedValue("sndTgt", new EmbedElement(reader));
						break;
					case 2:
						target = new NamedValue("spTgt", new TargetShape(reader));
						break;
					case 3:
						target = new NamedValue("inkTgt", new SubShapeTarget(reader));
						break;
					case 4:
						target = new NamedValue("bmkTgt", new BookmarkAttributes(reader));
						break;

					default:
						reader.skip();
						unknownElement = true;
						break;
				}
			}
		}
	}

	/**
	 * Left empty because this element has no attributes to read; parseElement still calls it
	 * before checking for an empty element.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	/**
	 * Initializes a new instance of the {@link TimeTargetElement} class.
	 * 
	 * @param reader The XML reader to load from.
	 */
	public TimeTargetElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/** 
	 Initializes a new instance of the {@link TimeTargetElement} class.
	 
	*/
	public TimeTargetElement()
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
	 Initializes the target factory delegate.
	 
	*/
	@Override
	protected void initDelegates()
	{
		targetDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeTargetElementElementData.AddTargetInternal(System.String)";
			}

			@Override
			public NamedValue create(String elementName)
			{
				return TimeTargetElement.this.addTarget(elementName);
			}
		};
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

		if (target != null)
		{
			// A name outside the table matches no case, so the element is written with no child.
			switch (targetLookup.indexOf(target.getName()))
			{
				case 0:
					((SkipElementParser)target.getValue()).writeElement("p", writer, target.getName());
					break;
				case 1:
					((EmbedElement)target.getValue()).writeElement("p", writer, target.getName());
					break;
				case 2:
					((TargetShape)target.getValue()).writeElement("p", writer, target.getName());
					break;
				case 3:
					((SubShapeTarget)target.getValue()).writeElement("p", writer, target.getName());
					break;
				// bmkTgt is written under prefix p14, while the other four use p.
				case 4:
					((BookmarkAttributes)target.getValue()).writeElement("p14", writer, target.getName());
					break;

			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getTargetDelegate()
	{
		return targetDelegate;
	}

	private NamedValue addTarget(String elementName)
	{
		// Unlike parsing and setTarget, this delegate path refuses to replace an existing target.
		if (target != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Target already is initialized.");
		}

		switch (targetLookup.indexOf(elementName))
		{
			case 0:
				target = new NamedValue("sldTgt", new SkipElementParser());
				break;
			case 1:
				target = new NamedValue("sndTgt", new EmbedElement());
				break;
			case 2:
				target = new NamedValue("spTgt", new TargetShape());
				break;
			case 3:
				target = new NamedValue("inkTgt", new SubShapeTarget());
				break;
			case 4:
				target = new NamedValue("bmkTgt", new BookmarkAttributes());
				break;
			default:
				// Example: "spTgt" maps to index 2 and yields an empty TargetShape, while a name
				// not in the table reaches this exception.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}

		return target;
	}

	public final NamedValue getTarget()
	{
		return target;
	}
	/**
	 * Replaces the target without checks; its name must be one of the five for the value to be
	 * written.
	 */
	public final void setTarget(NamedValue value)
	{
		target = value;
	}
}
