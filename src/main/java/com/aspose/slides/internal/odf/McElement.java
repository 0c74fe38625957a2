/*
 * Wraps the optional mcPr property child of a math-markup element and nothing else. Parsing builds
 * an McPrElement from the reader for each mcPr child and skips all other elements with their
 * subtrees. Writing emits the element with mcPr inside only when it is set. The add handler
 * created in initDelegates exposes addMcPr, which creates the child on first use and throws if one
 * already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class McElement extends ElementBase3
{
	private McPrElement mcPr;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"mcPr"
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
				// A second mcPr in the input replaces the first without error.
				switch (attrNames.lookup(reader.getLocalName()))
				{
					case 0:
						mcPr = new McPrElement(reader);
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
	 * This element takes no attributes, so the reader stays on the element node.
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
		// This delegate forwards get() to addMcPr, so creation through it obeys the one-child
		// rule.
		addMcPrHandler =
			new McPrElement.McPrAdder() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData.AddMcPrInternal()";
				}
				@Override
				public McPrElement get() {
					return addMcPr();
				}
			};
		setMcPrHandler =
			new McPrElement.McPrSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCElementData.SetMcPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCPrElementData)";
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
		// When mcPr is null, the element is written with no content.
		if (mcPr != null)
		{
			mcPr.writeElement("m", writer, "mcPr");
		}
		writer.writeEndElement();
	}

	public McElement()
	{
		initDefaults();
	}
	
	public McElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public abstract static class McPrProvider extends com.aspose.slides.ms.System.Delegate
	{
		public abstract McElement get();
	};

	public abstract static class McPrSetterBase extends com.aspose.slides.ms.System.Delegate
	{
	};

	private McPrElement.McPrAdder addMcPrHandler;
	public final McPrElement.McPrAdder getAddMcPrHandler()
	{
		return this.addMcPrHandler;
	}

	private McPrElement addMcPr()
	{
		// This throws on a second call, and also after an mcPr was parsed from input.
		if (mcPr != null)
			throw new Exception("Only one <mcPr> element can be added.");

		mcPr = new McPrElement();
		return mcPr;
	}

	private McPrElement.McPrSetter setMcPrHandler;
	public final McPrElement getMcPr()
	{
		return mcPr;
	}
	
	

}
