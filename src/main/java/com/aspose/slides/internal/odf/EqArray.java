/*
 * Models an equation array: an optional EqArrPr properties child followed by any number of e
 * arguments kept in a list. parseElement fills the properties field and appends each e child in
 * document order, and the eSetter and eAdder delegates append further arguments. writeElement
 * emits the properties first and then every argument in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class EqArray extends /*CT_EqArrElementData*/ElementBase3
{
	private EqArrPr eqArrPr;
	/**
	 * The list is created in reset(); parseElement, writeElement and the append methods all
	 * dereference it.
	 */
	private List<MathArgument> elements;
	private EqArrPr.Adder eqArrPrAdder;
	private EqArrPr.Setter eqArrPrSetter;
	private MathArgument.Adder eAdder;
	private MathArgument.Setter eSetter;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty tag leaves the list empty.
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
							// A repeated eqArrPr replaces the earlier one.
							eqArrPr = new EqArrPr(reader);
							break;
						case 1:
							MathArgument u = new MathArgument(reader);
							// Every e child is appended, so duplicates are kept; for example,
							// three e children yield a list of size 3 in document order.
							elements.addItem(u);
							break;
						default:
							reader.skip();
							processed = true;
							break;
					}
					continue;
				case XmlReader.END_ELEMENT:
					// Only this element's own end tag, matched by ordinal name comparison, ends
					// the loop.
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
	
	public EqArray(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public EqArray()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		// Gives a fresh empty list, dropping any earlier arguments.
		elements = new List<MathArgument>();
	}
	
	@Override
	protected void initDelegates()
	{
		eqArrPrAdder = new EqArrPr.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrElementData.AddEqArrPrInternal()";} };
		eqArrPrSetter = new EqArrPr.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrElementData.SetEqArrPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData)";} @Override public void apply(EqArrPr arg1) { EqArray.this.setEqArrPr(arg1);} };
		// add() creates and appends an empty argument, while the setter's apply appends the
		// argument passed in.
		eAdder = new MathArgument.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrElementData.AddEInternal()";} @Override public MathArgument add(){ return EqArray.this.createE();} };
		eSetter = new MathArgument.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrElementData.AppendEInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData)";} @Override public void apply(MathArgument arg1) { EqArray.this.addE(arg1);} };
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (eqArrPr != null) eqArrPr.writeElement("m", writer, "eqArrPr");
		// The iterator is disposed in finally when it is IDisposable, even if writing a child
		// throws.
		Iterator<MathArgument> iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each argument is written as m:e in list order.
				iterator.next().writeElement("m", writer, "e");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
	
	/**
	 * Sets <code>m:eqArrPr</code> element.
	 * @see EqArrPr.Setter
	 */
	public final EqArrPr.Setter getEqArrPrSetter()
	{
		return eqArrPrSetter;
	}
	
	/** @see #getEqArrPrSetter() */
	private void setEqArrPr(EqArrPr value)
	{
		eqArrPr = value;
	}
	
	/**
	 * Adds <code>m:e</code> element.
	 * @see MathArgument.Setter
	 */
	public final MathArgument.Setter getESetter()
	{
		return eSetter;
	}
	
	/** Creates an empty <code>m:e</code> element and appends it. */
	private MathArgument createE()
	{
		// Appended before it is returned, so the caller fills in the argument that is already
		// stored.
		MathArgument u = new MathArgument();
		elements.addItem(u);
		return u;
	}
	
	/** @see #getESetter() */
	private void addE(MathArgument u)
	{
		elements.addItem(u);
	}
	
	public final EqArrPr getEqArrPr()
	{
		return eqArrPr;
	}
	
	public final MathArgument[] getEs()
	{
		// Returns the arguments in list order as an array of the list's size.
		return elements.toArray(new MathArgument[0]);
	}
	
	
	private static final AttributeNameTable elementNames = new AttributeNameTable(// 0-1
			"eqArrPr",
			"e"
	);
}
