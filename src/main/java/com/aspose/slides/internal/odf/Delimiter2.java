/*
 * Holds the optional properties of a math delimiter element: begin, separator and end characters,
 * a grow element, a shape element and control properties, each kept as at most one child object.
 * It is filled either by parsing, where parseElement walks the child elements and builds each
 * known child straight from the reader, or through the public delegates, which route to private
 * field setters. writeElement then emits whichever children are present, in one fixed order and
 * under the m prefix, so the output order does not depend on the input order. Children that are
 * absent stay null and are left out on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Delimiter2 extends /*CT_DPrElementData*/ElementBase3
{
	/**
	 * Each child field holds the last matching element read or set; null means the element is
	 * absent, and writeElement skips it.
	 */
	private MathValElementData beginChar;
	private MathValElementData sepChar;
	private MathValElementData endChar;
	private MathIntElement grow;
	private IntValElement6 shp;
	private CtrlPr ctrlPr;
	/**
	 * Adder and Setter delegates built in initDelegates; the begChr, sepChr, endChr, grow and shp
	 * setters and the ctrlPr adder call back into this instance.
	 */
	private MathValElementData.Adder begCharAdder;
	private MathValElementData.Setter begCharSetter;
	private MathValElementData.Adder sepCharAdder;
	private MathValElementData.Setter sepCharSetter;
	private MathValElementData.Adder endCharAdder;
	private MathValElementData.Setter endCharSetter;
	private MathIntElement.Adder growAdder;
	private MathIntElement.Setter growSetter;
	private IntValElement6.Adder shpAdder;
	private IntValElement6.Setter shpSetter;
	private CtrlPr.Adder ctrlPrAdder;
	private CtrlPr.Setter ctrlPrSetter;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Captured before reading on, so the loop can tell this element's own end tag from the end
		// tags of its children.
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty tag has no children, so every child field keeps the value it had.
		if (reader.isEmptyElement()) return;
		// processed is true only right after skip(), which has already moved the reader, so the
		// loop test avoids a second read() that would pass over a node; when read() returns false
		// at the end of input, the method returns.
		boolean processed = false;
		for (;;)
		{
			// a skipped element already leaves the reader on the next node
			if (!(processed && !reader.isEof() || reader.read())) return;
			processed = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					// The name table maps begChr through ctrlPr to 0 through 5, and any other
					// index falls to default; a repeated child overwrites the earlier one, so the
					// last occurrence wins.
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							// Each child constructor parses its element from the current reader
							// position; processed stays false afterwards, so the next pass calls
							// read().
							beginChar = new MathValElementData(reader);
							break;
						case 1:
							sepChar = new MathValElementData(reader);
							break;
						case 2:
							endChar = new MathValElementData(reader);
							break;
						case 3:
							grow = new MathIntElement(reader);
							break;
						case 4:
							shp = new IntValElement6(reader);
							break;
						case 5:
							// Parsing assigns ctrlPr directly, so a second ctrlPr in the input
							// replaces the first instead of raising the error that addCtrlPr
							// throws.
							ctrlPr = new CtrlPr(reader);
							break;
						default:
							// skip() consumes the unrecognised element together with its subtree,
							// so its content is never taken for children of this element.
							reader.skip();
							processed = true;
							break;
					}
					continue;
				case XmlReader.END_ELEMENT:
					// Compares local names ordinally; an end tag with any other name is passed
					// over and the loop continues.
					if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) return;
					continue;
				// Text, whitespace and other node types carry nothing for this element and are
				// passed over.
				default:
					continue;
			}
		}
	}
	
	/**
	 * Reads nothing, because this element takes no attributes here.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	/**
	 * Builds the element from a reader positioned on it, through the base class parseFrom.
	 */
	public Delimiter2(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	/**
	 * Creates the element through the base initDefaults; reset and createChildren add nothing
	 * here, so no child is created.
	 */
	public Delimiter2()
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
		// Each delegate reports a fixed string id through getDelegateId; each setter that
		// overrides apply stores its argument in the matching field.
		begCharAdder = new MathValElementData.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddBegChrInternal()";} };
		begCharSetter = new MathValElementData.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetBegChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";} @Override public void apply(MathValElementData arg1) { Delimiter2.this.setBegChar(arg1);} };
		sepCharAdder = new MathValElementData.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddSepChrInternal()";} };
		sepCharSetter = new MathValElementData.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetSepChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";} @Override public void apply(MathValElementData arg1) { Delimiter2.this.setSepChar(arg1);} };
		endCharAdder = new MathValElementData.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddEndChrInternal()";} };
		endCharSetter = new MathValElementData.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetEndChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";} @Override public void apply(MathValElementData arg1) { Delimiter2.this.setEndChar(arg1);} };
		growAdder = new MathIntElement.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddGrowInternal()";} };
		growSetter = new MathIntElement.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetGrowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";} @Override public void apply(MathIntElement arg1) { Delimiter2.this.setGrow(arg1);} };
		shpAdder = new IntValElement6.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddShpInternal()";} };
		shpSetter = new IntValElement6.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetShpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_ShpElementData)";} @Override public void apply(IntValElement6 arg1) { Delimiter2.this.setShp(arg1);} };
		// The ctrlPr adder is the only adder in this class that overrides add, and it returns the
		// object created by addCtrlPr.
		ctrlPrAdder = new CtrlPr.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.AddCtrlPrInternal()";} @Override public CtrlPr add(){ return Delimiter2.this.addCtrlPr();} };
		ctrlPrSetter = new CtrlPr.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";} };
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The start tag uses the caller's prefix and local name with a null namespace, while the
		// children always use the m prefix.
		writer.writeStartElement(prefix, localName, null);
		// Children are written in the fixed order begChr, sepChr, endChr, grow, shp, ctrlPr; for
		// example, input with ctrlPr before begChr comes out with begChr first.
		if (beginChar != null) beginChar.writeElement("m", writer, "begChr");
		if (sepChar != null) sepChar.writeElement("m", writer, "sepChr");
		if (endChar != null) endChar.writeElement("m", writer, "endChr");
		if (grow != null) grow.writeElement("m", writer, "grow");
		if (shp != null) shp.writeElement("m", writer, "shp");
		if (ctrlPr != null) ctrlPr.writeElement("m", writer, "ctrlPr");
		writer.writeEndElement();
	}
	
	/**
	 * Sets <code>m:begChr</code> element.
	 * @see MathValElementData.Setter
	 */
	public final MathValElementData.Setter getBegCharSetter()
	{
		// Applying a value through this delegate replaces begChr; applying null clears it, so it
		// is not written.
		return begCharSetter;
	}
	
	/** @see #getBegCharSetter() */
	private void setBegChar(MathValElementData value)
	{
		// Stored as given, replacing any parsed value.
		beginChar = value;
	}
	
	/**
	 * Sets <code>m:sepChr</code> element.
	 * @see MathValElementData.Setter
	 */
	public final MathValElementData.Setter getSepCharSetter()
	{
		return sepCharSetter;
	}
	
	/** @see #getSepCharSetter() */
	private void setSepChar(MathValElementData value)
	{
		sepChar = value;
	}
	
	/**
	 * Sets <code>m:endChr</code> element.
	 * @see MathValElementData.Setter
	 */
	public final MathValElementData.Setter getEndCharSetter()
	{
		return endCharSetter;
	}
	
	/** @see #getEndCharSetter() */
	private void setEndChar(MathValElementData value)
	{
		endChar = value;
	}
	
	/**
	 * Sets <code>m:grow</code> element.
	 * @see MathIntElement.Setter
	 */
	public final MathIntElement.Setter getGrowSetter()
	{
		return growSetter;
	}
	
	/** @see #getGrowSetter() */
	private void setGrow(MathIntElement value)
	{
		grow = value;
	}
	
	/**
	 * Sets <code>m:shp</code> element.
	 * @see IntValElement6.Setter
	 */
	public final IntValElement6.Setter getShpSetter()
	{
		return shpSetter;
	}
	
	/** @see #getShpSetter() */
	private void setShp(IntValElement6 value)
	{
		shp = value;
	}
	
	/**
	 * Adds <code>m:ctrlPr</code> element.
	 * @see CtrlPr.Adder
	 */
	public final CtrlPr.Adder getCtrlPrAdder()
	{
		// The add() method of this delegate calls addCtrlPr, which creates the single ctrlPr
		// allowed.
		return ctrlPrAdder;
	}
	
	/** @see #getCtrlPrAdder() */
	private CtrlPr addCtrlPr()
	{
		// Keeps ctrlPr unique: an add while it is already set throws, for example after a ctrlPr
		// child was parsed or after an earlier add.
		if (ctrlPr != null) throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		// Assigns and returns the same new object, so the caller fills in the child that is
		// stored.
		return ctrlPr = new CtrlPr();
	}
	
	/**
	 * The getters return the stored child, or null when that element is absent.
	 */
	public final MathValElementData getBeginChar()
	{
		return beginChar;
	}
	
	public final MathValElementData getSepChar()
	{
		return sepChar;
	}
	
	public final MathValElementData getEndChar()
	{
		return endChar;
	}
	
	public final MathIntElement getGrow()
	{
		return grow;
	}
	
	public final IntValElement6 getShp()
	{
		return shp;
	}
	
	public final CtrlPr getCtrlPr()
	{
		return ctrlPr;
	}
	
	
	/**
	 * Delegate types through which a containing element adds or sets a whole Delimiter2.
	 */
	public static abstract class Adder extends Delegate
	{
	}
	
	public static abstract class Setter extends Delegate
	{
		abstract public void apply(Delimiter2 value);
	}
	
	/**
	 * The name order must match the case numbers in parseElement; reordering the names would send
	 * children to the wrong fields.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(// 0-5
			"begChr",
			"sepChr",
			"endChr",
			"grow",
			"shp",
			"ctrlPr"
	);
}
