/*
 * Models a lower-limit math construct made of an optional property child and two argument
 * children: the base e and the limit lim. Parsing dispatches each child element by its local name
 * to the matching constructor, which consumes that child from the reader, and skips anything else.
 * Writing emits limLowPr when it is present, then e and lim in that fixed order, whatever order
 * the input used. The delegate from getAddLimLowPrHandler lets other code create the property
 * child through addLimLowPr, which allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LimLowElement extends ElementBase3
{
	private LimLowPrElement limLowPr;
	/**
	 * writeElement dereferences this base argument without a null check, so it must be set before
	 * writing.
	 */
	private MathArgument e;
	private MathArgument lim;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"limLowPr",
		"e",
		"lim"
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
				// A repeated child of the same name replaces the one read before it, so the last
				// occurrence wins.
				switch (attrNames.lookup(reader.getLocalName()))
				{
					case 0:
						limLowPr = new LimLowPrElement(reader);
						break;
					case 1:
						e = new MathArgument(reader);
						break;
					case 2:
						lim = new MathArgument(reader);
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
	 * No attributes are read, so the reader stays on the element node for the isEmptyElement test.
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
		// This delegate forwards get() to addLimLowPr, so its callers hit the same single-child
		// rule. getDelegateId only supplies an identifier string.
		addLimLowPrHandler =
			new LimLowPrElement.LimLowPrProvider() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowElementData.AddLimLowPrInternal()";
				}
				@Override
				public LimLowPrElement get() {
					return addLimLowPr();
				}
			};
		setLimLowPrHandler =
			new LimLowPrElement.CtrlPrSetterBase() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowElementData.SetLimLowPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimLowPrElementData)";
				}
			};
	}
	@Override
	protected void createChildren()
	{
		// Empty arguments are created here because writeElement writes e and lim unconditionally.
		// limLowPr stays null and is written only once it is added or parsed.
		e = new MathArgument();
		lim = new MathArgument();
	}
	@Override
	public void writeElement( String prefix,  UriMappingWriter writer,  String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (limLowPr != null)
		{
			// Children are always written with the fixed prefix m, while the element itself uses
			// the prefix the caller passes.
			limLowPr.writeElement("m", writer, "limLowPr");
		}
		e.writeTo("m", writer, "e");
		lim.writeTo("m", writer, "lim");
		writer.writeEndElement();
	}

	public LimLowElement()
	{
		initDefaults();
	}
	
	public LimLowElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	private LimLowPrElement.LimLowPrProvider addLimLowPrHandler;
	public final LimLowPrElement.LimLowPrProvider getAddLimLowPrHandler()
	{
		return this.addLimLowPrHandler;
	}

	private LimLowPrElement addLimLowPr()
	{
		// A second call throws instead of replacing the existing child. So does a call made after
		// limLowPr was parsed from input.
		if (limLowPr != null)
			throw new Exception("Only one <limLowPr> element can be added.");

		limLowPr = new LimLowPrElement();
		return limLowPr;
	}

	private LimLowPrElement.CtrlPrSetterBase setLimLowPrHandler;
	public final LimLowPrElement getLimLowPr()
	{
		return limLowPr;
	}
	
	public final MathArgument getE()
	{
		return e;
	}
	
	public final MathArgument getLim()
	{
		return lim;
	}
	
	

}
