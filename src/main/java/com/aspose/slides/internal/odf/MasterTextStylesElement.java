/*
 * Holds a slide master's title, body and other text styles plus an optional extension list, and
 * reads them from XML and writes them back. When built from a reader, parseElement walks the child
 * elements and matches each name against attributeNames. Each known child builds its own
 * DefaultTextStyleData or ExtensionListParser from the same reader; unknown children are skipped.
 * The add methods, reached through the delegates made in initDelegates, create each child at most
 * once. writeElement emits only the non-null children, always in the order titleStyle, bodyStyle,
 * otherStyle, extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class MasterTextStylesElement extends ElementBase3 
{
	private DefaultTextStyleData titleStyle;
	private DefaultTextStyleData bodyStyle;
	private DefaultTextStyleData otherStyle;
	private ExtensionListParser extLst;
	private DefaultTextStyleData.DefaultTextStyleFactory titleStyleAdder;
	private DefaultTextStyleData.DefaultTextStyleSetter titleStyleSetter;
	private DefaultTextStyleData.DefaultTextStyleFactory bodyStyleAdder;
	private DefaultTextStyleData.DefaultTextStyleSetter bodyStyleSetter;
	private DefaultTextStyleData.DefaultTextStyleFactory otherStyleAdder;
	private DefaultTextStyleData.DefaultTextStyleSetter otherStyleSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Despite its name, this table matches child element names. lookup gives the name's position
	 * in this array, so the case labels in parseElement depend on this order (titleStyle 0,
	 * bodyStyle 1, otherStyle 2, extLst 3), and any other result falls to the default branch.
	 * Reordering the array changes which field a child fills.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames 
		= new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[] {"titleStyle", "bodyStyle", "otherStyle", "extLst"});

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is taken before anything else moves the reader, so the loop can tell this
		// element's own end tag apart from the end tags of nested children.
		String elementName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so returning here stops the loop
		// from reading on into the parent's content.
		if (reader.isEmptyElement()) {
			return;
		}

		// When isCompleted is true, the next loop test checks only isEof and does not call read(),
		// so the node reached by skip() is examined rather than passed over. The loop ends at an
		// END_ELEMENT whose name equals elementName under an ordinal comparison, or when read()
		// returns false.
		boolean isCompleted = false;

		// a skipped child already leaves the reader on the next node
		while ((isCompleted && !reader.isEof() || reader.read()) 
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || 
			!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			isCompleted = false;

			// Text, whitespace and the end tags of nested children fall through here, so only
			// element nodes are dispatched.
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				switch (attributeNames.lookup(reader.getName())) {
					case 0:
					{
						// The child constructor consumes the whole subtree from the shared reader.
						// A repeated titleStyle in the input replaces the earlier one here,
						// whereas addTitleStyle refuses a second.
						this.titleStyle = new DefaultTextStyleData(
							reader);
						break;
					}
					case 1:
					{
						this.bodyStyle = new DefaultTextStyleData(
							reader);
						break;
					}
					case 2:
					{
						this.otherStyle = new DefaultTextStyleData(
							reader);
						break;
					}
					case 3:
					{
						this.extLst = new ExtensionListParser(reader);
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
	 * This element has no attributes of its own, so the reader is left on the element node for
	 * parseElement.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}


	public MasterTextStylesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseFrom(reader);
	}

	public MasterTextStylesElement() {
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	/**
	 * Builds the delegate objects that let outside code create this element's children. Each adder
	 * forwards to the matching private add method, and each delegate reports an identifier string
	 * through getDelegateId. The title, body and other setters define only getDelegateId, while
	 * the extLst setter also forwards to setExtLst.
	 */
	@Override
	protected void initDelegates()
	{
		this.titleStyleAdder = new DefaultTextStyleData.DefaultTextStyleFactory() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddTitleStyleInternal()";
			}

			@Override
			public DefaultTextStyleData get() 
			{
				return MasterTextStylesElement.this.addTitleStyle();
			}
		};
		this.titleStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetTitleStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.bodyStyleAdder = new DefaultTextStyleData.DefaultTextStyleFactory() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddBodyStyleInternal()";
			}

			@Override
			public DefaultTextStyleData get() 
			{
				return MasterTextStylesElement.this.addBodyStyle();
			}
		};
		this.bodyStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetBodyStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.otherStyleAdder = new DefaultTextStyleData.DefaultTextStyleFactory() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddOtherStyleInternal()";
			}

			@Override
			public DefaultTextStyleData get() 
			{
				return MasterTextStylesElement.this.addOtherStyle();
			}
		};
		this.otherStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetOtherStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
			}
		};
		this.extLstAdder = new ElementBase2.ElementSupplier() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.AddExtLstInternal()";
			}

			@Override
			public ElementBase2 get() 
			{
				return MasterTextStylesElement.this.addExtLst();
			}
		};
		this.extLstSetter = new ElementBase2.ElementSetter() 
		{
			@Override
			public String getDelegateId() 
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterTextStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 element)
			{
				MasterTextStylesElement.this.setExtLst(element);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Children are always written with prefix p and fixed local names, whatever prefix the caller
	 * passes for this element. An instance with no children set writes an empty element.
	 */
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		if (this.titleStyle != null) {
			this.titleStyle.writeElement("p", writer, "titleStyle");
		}

		if (this.bodyStyle != null) {
			this.bodyStyle.writeElement("p", writer, "bodyStyle");
		}

		if (this.otherStyle != null) {
			this.otherStyle.writeElement("p", writer, "otherStyle");
		}

		if (this.extLst != null) {
			this.extLst.writeElement("p", writer, "extLst");
		}

		writer.writeEndElement();
	}


	public final DefaultTextStyleData.DefaultTextStyleFactory getTitleStyleAdder() {return titleStyleAdder;}
	
	/**
	 * Creates an empty title style and stores it. It throws if one already exists, whether that
	 * one was parsed or added earlier, so at most one is attached this way.
	 */
	private DefaultTextStyleData addTitleStyle() {
		if(this.titleStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <titleStyle> element can be added.");
		}

		this.titleStyle = new DefaultTextStyleData();
		return this.titleStyle;
	}


	public final DefaultTextStyleData.DefaultTextStyleFactory getBodyStyleAdder() {return bodyStyleAdder;}
	
	/**
	 * Same rule as addTitleStyle, applied to bodyStyle.
	 */
	private DefaultTextStyleData addBodyStyle() {
		if(this.bodyStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <bodyStyle> element can be added.");
		}

		this.bodyStyle = new DefaultTextStyleData();
		return this.bodyStyle;
	}


	public final DefaultTextStyleData.DefaultTextStyleFactory getOtherStyleAdder() {return otherStyleAdder;}
	
	/**
	 * Same rule as addTitleStyle, applied to otherStyle.
	 */
	private DefaultTextStyleData addOtherStyle() {
		if(this.otherStyle != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <otherStyle> element can be added.");
		}

		this.otherStyle = new DefaultTextStyleData();
		return this.otherStyle;
	}


	public final ElementBase2.ElementSetter getExtLstSetter() {return extLstSetter;}
	
	private ElementBase2 addExtLst() {
		if(this.extLst != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		this.extLst = new ExtensionListParser();
		return this.extLst;
	}



	/**
	 * The cast means any ElementBase2 that is not an ExtensionListParser throws
	 * ClassCastException. Unlike addExtLst, this replaces an existing list without complaint.
	 */
	private void setExtLst(ElementBase2 value) {
		this.extLst = (ExtensionListParser)value;
	}



	public final DefaultTextStyleData getTitleStyle() {
		return this.titleStyle;
	}
	
	
	public final DefaultTextStyleData getBodyStyle() {
		return this.bodyStyle;
	}
	
	
	public final DefaultTextStyleData getOtherStyle() {
		return this.otherStyle;
	}
	
	
	public final ElementBase2 getExtLst() {
		return this.extLst;
	}
	

	public abstract static class MasterTextStylesSetterDelegate extends com.aspose.slides.ms.System.Delegate 
	{
	}

	/**
	 * An adder delegate type whose get hands back a MasterTextStylesElement, in the same pattern
	 * as the delegates built in initDelegates.
	 */
	public abstract static class MasterTextStylesAdderDelegate extends com.aspose.slides.ms.System.Delegate 
	{
		abstract public MasterTextStylesElement get();
	}

}
