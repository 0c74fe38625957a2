/*
 * Models a fraction: an optional TypeProps properties child plus numerator and denominator
 * arguments. parseElement fills these from the fPr, num and den children and skips any others;
 * writeElement outputs fPr when present and then num and den.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Fraction extends /*CT_FElementData*/ElementBase3
{
	private TypeProps fPr;
	private MathArgument num;
	private MathArgument den;
	/**
	 * Only the setter overrides a method here; it stores its argument through setFPr.
	 */
	private TypeProps.AddDelegate fPrAdder;
	private TypeProps.SetDelegate fPrSetter;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty tag keeps whatever num and den already hold.
		if (reader.isEmptyElement()) return;
		boolean processed = false;
		for (;;)
		{
			// a skipped element already leaves the reader on the next node
			if (!(processed && !reader.isEof() || reader.read())) return;
			processed = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							fPr = new TypeProps(reader);
							break;
						case 1:
							// A repeated num or den overwrites the earlier one.
							num = new MathArgument(reader);
							break;
						case 2:
							den = new MathArgument(reader);
							break;
						default:
							reader.skip();
							processed = true;
							break;
					}
					continue;
				case XmlReader.END_ELEMENT:
					// Parsing ends at this element's own end tag, matched by local name.
					if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) return;
					continue;
				default:
					continue;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
	}
	
	public Fraction(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public Fraction()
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
		fPrAdder = new TypeProps.AddDelegate(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FElementData.AddFPrInternal()";} };
		fPrSetter = new TypeProps.SetDelegate(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FElementData.SetFPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_FPrElementData)";} @Override public void apply(TypeProps arg1) { Fraction.this.setFPr(arg1);} };
	}
	
	@Override
	protected void createChildren()
	{
		// Both arguments start as empty objects here, so num and den are not null when
		// createChildren has run.
		num = new MathArgument();
		den = new MathArgument();
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// fPr is optional, but num and den below are written with no null check, so both must be
		// set before writing.
		if (fPr != null) fPr.writeElement("m", writer, "fPr");
		num.writeElement("m", writer, "num");
		den.writeElement("m", writer, "den");
		writer.writeEndElement();
	}
	
	/**
	 * Sets <code>m:fPr</code> element.
	 * @see TypeProps.SetDelegate
	 */
	public final TypeProps.SetDelegate getFPrSetter()
	{
		return fPrSetter;
	}
	
	/** @see #getFPrSetter() */
	private void setFPr(TypeProps value)
	{
		fPr = value;
	}
	
	public final TypeProps getFPr()
	{
		return fPr;
	}
	
	public final MathArgument getNum()
	{
		return num;
	}
	
	public final MathArgument getDen()
	{
		return den;
	}
	
	
	private static final AttributeNameTable elementNames = new AttributeNameTable(// 0-2
			"fPr",
			"num",
			"den"
	);
}
