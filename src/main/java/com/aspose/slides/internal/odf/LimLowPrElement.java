/*
 * Holds the optional control-properties child of a lower-limit construct. Parsing creates a CtrlPr
 * from the reader for each ctrlPr child and skips all others. Writing emits the element with
 * ctrlPr inside only when one is present. The nested delegate types let a parent create this
 * element on demand, and the add handler built in initDelegates exposes addCtrlPr, which refuses a
 * second child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LimLowPrElement extends ElementBase3
{
	private CtrlPr ctrlPr;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"ctrlPr"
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
				// A second ctrlPr in the input silently replaces the first, whereas addCtrlPr
				// throws in that case.
				switch (attrNames.lookup(reader.getLocalName()))
				{
					case 0:
						ctrlPr = new CtrlPr(reader);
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
	 * No attributes are read, so the reader remains on the element node for the empty-element
	 * test.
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
		// This delegate forwards create() to addCtrlPr, so creation through it keeps the one-child
		// rule.
		addCtrlPrHandler =
			new CtrlPr.CtrlPrAdder() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData.AddCtrlPrInternal()";
				}
				@Override
				public CtrlPr create() {
					return addCtrlPr();
				}
			};
		setCtrlPrHandler =
			new CtrlPr.RPrSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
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
		// An absent ctrlPr yields an empty element rather than an error.
		if (ctrlPr != null)
		{
			ctrlPr.writeElement("m", writer, "ctrlPr");
		}
		writer.writeEndElement();
	}

	public LimLowPrElement()
	{
		initDefaults();
	}
	
	public LimLowPrElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * A parent implements this delegate to hand out the single property child it creates on
	 * demand.
	 */
	public abstract static class LimLowPrProvider extends com.aspose.slides.ms.System.Delegate
	{
		public abstract LimLowPrElement get();
	};

	public abstract static class CtrlPrSetterBase extends com.aspose.slides.ms.System.Delegate
	{
	};

	private CtrlPr.CtrlPrAdder addCtrlPrHandler;
	public final CtrlPr.CtrlPrAdder getAddCtrlPrHandler()
	{
		return this.addCtrlPrHandler;
	}

	private CtrlPr addCtrlPr()
	{
		// This throws when a child already exists, including one parsed from input, so callers
		// must check getCtrlPr first.
		if (ctrlPr != null)
			throw new Exception("Only one <ctrlPr> element can be added.");

		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	private CtrlPr.RPrSetter setCtrlPrHandler;
	public final CtrlPr getCtrlPr()
	{
		return ctrlPr;
	}
	
	

}
