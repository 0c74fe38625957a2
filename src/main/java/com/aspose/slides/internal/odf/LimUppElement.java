/*
 * Models an upper-limit math construct: an optional limUppPr property child plus the base argument
 * e and the limit argument lim. Each recognized child element is built by its own constructor
 * straight from the reader, and unknown elements are skipped with their subtrees. On output,
 * limUppPr comes first when present, followed by e and lim in fixed order regardless of the input
 * order. getAddLimUppPrHandler returns a delegate that creates the property child through
 * addLimUppPr, which permits only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LimUppElement extends ElementBase3
{
	private LimUppPrElement limUppPr;
	/**
	 * writeElement uses this argument without a null check, so it has to be non-null before
	 * writing.
	 */
	private MathArgument e;
	private MathArgument lim;

	private static final AttributeNameTable attrNames = new AttributeNameTable
	(
		"limUppPr",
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
				// Index 0 is limUppPr, 1 is e and 2 is lim. A child that appears twice replaces
				// its earlier copy.
				switch (attrNames.lookup(reader.getLocalName()))
				{
					case 0:
						limUppPr = new LimUppPrElement(reader);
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
	 * The element has no attributes of its own, so nothing moves the reader off the element node.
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
		// This delegate routes get() to addLimUppPr, which enforces the single-child rule.
		addLimUppPrHandler =
			new LimUppPrElement.LimUppPrProvider() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppElementData.AddLimUppPrInternal()";
				}
				@Override
				public LimUppPrElement get() {
					return addLimUppPr();
				}
			};
		setLimUppPrHandler =
			new LimUppPrElement.CtrlPrSetterBase() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppElementData.SetLimUppPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppPrElementData)";
				}
			};
	}
	@Override
	protected void createChildren()
	{
		// These empty arguments exist so that the unconditional writes of e and lim always have an
		// object. The property child stays null until it is added or parsed.
		e = new MathArgument();
		lim = new MathArgument();
	}
	@Override
	public void writeElement( String prefix,  UriMappingWriter writer,  String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (limUppPr != null)
		{
			// Children carry the fixed prefix m, independent of the prefix given for this element.
			limUppPr.writeElement("m", writer, "limUppPr");
		}
		e.writeTo("m", writer, "e");
		lim.writeTo("m", writer, "lim");
		writer.writeEndElement();
	}

	public LimUppElement()
	{
		initDefaults();
	}
	
	public LimUppElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	private LimUppPrElement.LimUppPrProvider addLimUppPrHandler;
	public final LimUppPrElement.LimUppPrProvider getAddLimUppPrHandler()
	{
		return this.addLimUppPrHandler;
	}

	private LimUppPrElement addLimUppPr()
	{
		// A second add, or an add after parsing supplied limUppPr, throws rather than overwriting.
		if (limUppPr != null)
			throw new Exception("Only one <limUppPr> element can be added.");

		limUppPr = new LimUppPrElement();
		return limUppPr;
	}

	private LimUppPrElement.CtrlPrSetterBase setLimUppPrHandler;
	public final LimUppPrElement getLimUppPr()
	{
		return limUppPr;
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
