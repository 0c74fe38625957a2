/*
 * Holds two optional property children, count and mcJc. Each is read from the reader by its own
 * element class and written back in that fixed order when non-null. Other code can also store a
 * child through the set delegates built in initDelegates, whose apply calls setCount or setMcJc;
 * only those set delegates are reachable through getters. Nothing in this class creates either
 * child by itself, so both stay null until they are parsed or set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class McPrElement extends ElementBase3
{
	/**
	 * This byte-valued child is left out of the output while it is null.
	 */
	private ByteValElement count;
	private MathIntValue mcJc;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"count",
		"mcJc"
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean handled = false;
		// after a skip the reader already stands on the next node; node type 1 starts an element, 15 ends one
		while ((handled && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			handled = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Index 0 is count and 1 is mcJc. A repeated child replaces the earlier one, and
				// any other element is skipped with its subtree.
				switch (attrNames.lookup(reader.getLocalName()))
				{
					case 0:
						count = new ByteValElement(reader);
						break;
					case 1:
						mcJc = new MathIntValue(reader);
						break;
                    default:
                        reader.skip();
                        handled = true;
						break;
				}
				
			}
		}
	}

	/**
	 * No attributes are read, so the reader remains on the element node for the empty check.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{

	}
	@Override
	protected void initDelegates()
	{
		addCountHandler =
			new ByteValElement.CountProvider() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.AddCountInternal()";
				}
			};
		// apply stores the passed object as count, replacing any earlier one, including one read
		// from input.
		setCountHandler =
			new ByteValElement.CountSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.SetCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_Integer255ElementData)";
				}
				@Override
				public void apply(ByteValElement obj) {
					setCount(obj);
				}
			};
		addMcJcHandler =
			new MathIntValue.ValueOwner() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.AddMcJcInternal()";
				}
			};
		// apply stores the passed object as mcJc and replaces whatever was there before.
		setMcJcHandler =
			new MathIntValue.ValueHandler() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData.SetMcJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_XAlignElementData)";
				}
				@Override
				public void apply(MathIntValue obj) {
					setMcJc(obj);
				}
			};
	}
	@Override
	protected void createChildren()
	{

	}
	@Override
	public void writeElement( String prefix,  UriMappingWriter writer,  String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Both children are optional, so an element with neither is written empty.
		if (count != null)
		{
			count.writeElement("m", writer, "count");
		}
		if (mcJc != null)
		{
			mcJc.writeElement("m", writer, "mcJc");
		}
		writer.writeEndElement();
	}

	public McPrElement()
	{
		initDefaults();
	}
	
	public McPrElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public abstract static class McPrAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract McPrElement get();
	};

	public abstract static class McPrSetter extends com.aspose.slides.ms.System.Delegate
	{
	};

	private ByteValElement.CountProvider addCountHandler;

	private ByteValElement.CountSetter setCountHandler;
	public final ByteValElement.CountSetter getSetCountHandler()
	{
		return this.setCountHandler;
	}

	/**
	 * This is a plain assignment with no duplicate check, unlike the add methods of the other
	 * elements, which throw on a second child. Passing null removes count from the output.
	 */
	private void setCount(ByteValElement value)
	{
		count = value;
	}

	private MathIntValue.ValueOwner addMcJcHandler;

	private MathIntValue.ValueHandler setMcJcHandler;
	public final MathIntValue.ValueHandler getSetMcJcHandler()
	{
		return this.setMcJcHandler;
	}

	private void setMcJc(MathIntValue value)
	{
		mcJc = value;
	}
	
	public final ByteValElement getCount()
	{
		return count;
	}
	
	public final MathIntValue getMcJc()
	{
		return mcJc;
	}
	
	

}
