/*
 * Reads and writes a time-node sequence element, which has the attributes concurrent, prevAc and
 * nextAc and the child elements cTn, prevCondLst and nextCondLst. Parsing reads the attributes
 * first, then walks the children by local name and skips any others. writeElement emits the fields
 * back, leaving out attributes still at -1 and condition lists still null. The two condition lists
 * can also be created through adder delegates, which refuse a second list, or replaced through
 * setter delegates, which overwrite without checking.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeNodeSequence extends ElementBase3
{
	/**
	 * Tri-state byte where -1 means the attribute is absent; otherwise it is written as "1" only
	 * when it holds 1, and as "0" for anything else.
	 */
	private byte concurrent;

	/**
	 * -1 means absent; other values go through PrevAcConverter in both directions, and nextAc does
	 * the same through NextAcConverter.
	 */
	private byte prevAc;

	private byte nextAc;

	private CommonTimeNodeData commonTimeNode;

	private TimeConditionList prevCondLst;

	private TimeConditionList nextCondLst;

	/**
	 * initDelegates builds these four delegates: the adders call addPrevCondLst or addNextCondLst,
	 * and the setters replace the list outright.
	 */
	private TimeConditionList.Getter prevCondLstAdder;

	private TimeConditionList.Setter prevCondLstSetter;

	private TimeConditionList.Getter nextCondLstAdder;

	private TimeConditionList.Setter nextCondLstSetter;

	/**
	 * One table serves both passes: indices 0 to 2 are child element names matched in
	 * parseElement, and 3 to 5 are attribute names matched in readAttributes. An attribute named
	 * cTn (index 0) therefore falls to default and is ignored, and a child element named
	 * concurrent is skipped.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"cTn", "prevCondLst", "nextCondLst", "concurrent", "prevAc", "nextAc");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop stops only at this element's own end tag, not at the end tags of nested
		// children with other names.
		String elementName = reader.getLocalName();

		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would move
		// past it into sibling content.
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

			// Cleared on every node, so after a known child or any other node the next iteration
			// calls read() to advance.
			unknownElement = false;

			// 1: start element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementLookup.indexOf(reader.getLocalName()))
				{
					case 0:
						// The child constructor parses its own subtree from the reader; a second
						// cTn in the input replaces the first.
						commonTimeNode = new CommonTimeNodeData(reader);
						break;
					case 1:
						prevCondLst = new TimeConditionList(reader);
						break;
					case 2:
						nextCondLst = new TimeConditionList(reader);
						break;

					default:
						// skip() leaves the reader on the node after the unknown subtree, and the
						// flag makes the next iteration inspect that node without reading again.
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
			// Namespace declarations are not data attributes and must not reach the lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean readed = true;
			switch (elementLookup.indexOf(reader.getName()))
			{
				case 3:
					concurrent = parseTriState(reader.getValue());
					break;
				case 4:
					prevAc = PrevAcConverter.parse(reader.getValue());
					break;
				case 5:
					nextAc = NextAcConverter.parse(reader.getValue());
					break;
				default:
					readed = false;
					break;
			}

			// Falls back to the name built by qualifiedName when the raw name, with its prefix as
			// written, matched nothing.
			if (!readed)
			{
				switch (elementLookup.indexOf(qualifiedName(reader)))
				{
					case 3:
						concurrent = parseTriState(reader.getValue());
						break;
					case 4:
						prevAc = PrevAcConverter.parse(reader.getValue());
						break;
					case 5:
						nextAc = NextAcConverter.parse(reader.getValue());
						break;

				}
			}
		}
		// Moves the reader from the last attribute back to the element, so isEmptyElement and the
		// child loop see the element node.
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link TimeNodeSequence} class.
	 * 
	 * @param reader The XML reader to load from.
	 */
	public TimeNodeSequence(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/** 
	 Initializes a new instance of the {@link TimeNodeSequence} class.
	 
	*/
	public TimeNodeSequence()
	{
		initDefaults();
	}

	/** 
	 Resets the object's fields and properties to their default values.
	 
	*/
	@Override
	protected void reset()
	{
		// Setting all three to -1 makes writeElement omit them until a value is parsed or set.
		concurrent = -1;
		prevAc = -1;
		nextAc = -1;
	}

	/** 
	 Initializes delegates for adders and setters.
	 
	*/
	@Override
	protected void initDelegates()
	{
		prevCondLstAdder = new TimeConditionList.Getter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddPrevCondLstInternal()";
			}

			@Override
			public TimeConditionList get()
			{
				return TimeNodeSequence.this.addPrevCondLst();
			}
		};
		prevCondLstSetter = new TimeConditionList.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetPrevCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
			}

			@Override
			public void set(TimeConditionList value)
			{
				TimeNodeSequence.this.setPrevCondLstInternal(value);
			}
		};
		nextCondLstAdder = new TimeConditionList.Getter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.AddNextCondLstInternal()";
			}

			@Override
			public TimeConditionList get()
			{
				return TimeNodeSequence.this.addNextCondLst();
			}
		};
		nextCondLstSetter = new TimeConditionList.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeNodeSequenceElementData.SetNextCondLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData)";
			}

			@Override
			public void set(TimeConditionList value)
			{
				TimeNodeSequence.this.setNextCondLstInternal(value);
			}
		};
	}

	/** 
	 Creates and initializes all child objects.
	 
	*/
	@Override
	protected void createChildren()
	{
		// Only cTn is created up front; both condition lists stay null until they are parsed,
		// added or set.
		commonTimeNode = new CommonTimeNodeData();
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);

		if (concurrent != -1)
		{
			// Example: concurrent 1 writes "1", 0 writes "0", and -1 never reaches this line.
			writer.writeUriAttribute("concurrent", concurrent == 1 ? "1" : "0");
		}
		if (prevAc != -1)
		{
			writer.writeUriAttribute("prevAc", PrevAcConverter.format(prevAc));
		}
		if (nextAc != -1)
		{
			writer.writeUriAttribute("nextAc", NextAcConverter.format(nextAc));
		}

		// cTn is written unconditionally and before both lists, whatever order they had in the
		// input.
		commonTimeNode.writeElement("p", writer, "cTn");

		if (prevCondLst != null)
		{
			prevCondLst.writeElement("p", writer, "prevCondLst");
		}
		if (nextCondLst != null)
		{
			nextCondLst.writeElement("p", writer, "nextCondLst");
		}

		writer.writeEndElement();
	}

	public final TimeConditionList.Getter getPrevCondLstAdder()
	{
		return prevCondLstAdder;
	}

	private TimeConditionList addPrevCondLst()
	{
		// Guard keeps a single prevCondLst; setPrevCondLstInternal has no such check and
		// overwrites.
		if (prevCondLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <prevCondLst> element can be added.");
		}

		prevCondLst = new TimeConditionList();
		return prevCondLst;
	}

	private void setPrevCondLstInternal(TimeConditionList prevCondLst)
	{
		this.prevCondLst = prevCondLst;
	}

	public final TimeConditionList.Getter getNextCondLstAdder()
	{
		return nextCondLstAdder;
	}

	private TimeConditionList addNextCondLst()
	{
		if (nextCondLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <nextCondLst> element can be added.");
		}

		nextCondLst = new TimeConditionList();
		return nextCondLst;
	}

	private void setNextCondLstInternal(TimeConditionList nextCondLst)
	{
		this.nextCondLst = nextCondLst;
	}

	/** 
	 Gets or sets the concurrent attribute.
	 
	*/
	public final byte getConcurrent()
	{
		return concurrent;
	}
	/**
	 * No range check is made; any value other than -1 or 1 is written as "0".
	 */
	public final void setConcurrent(byte value)
	{
		concurrent = value;
	}

	/** 
	 Gets or sets the prevAc attribute.
	 
	*/
	public final byte getPrevAc()
	{
		return prevAc;
	}
	/**
	 * Stored as given; any value other than -1 is passed to PrevAcConverter.format on write.
	 */
	public final void setPrevAc(byte value)
	{
		prevAc = value;
	}

	/** 
	 Gets or sets the nextAc attribute.
	 
	*/
	public final byte getNextAc()
	{
		return nextAc;
	}
	public final void setNextAc(byte value)
	{
		nextAc = value;
	}

	/** 
	 Gets the cTn child element.
	 
	*/
	public final CommonTimeNodeData getCommonTimeNode()
	{
		return commonTimeNode;
	}

	/** 
	 Gets the prevCondLst child element.
	 
	*/
	public final TimeConditionList getPrevCondLst()
	{
		return prevCondLst;
	}

	/** 
	 Gets the nextCondLst child element.
	 
	*/
	public final TimeConditionList getNextCondLst()
	{
		return nextCondLst;
	}
}
