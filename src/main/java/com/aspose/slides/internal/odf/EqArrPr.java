/*
 * Holds the properties of an equation array: base justification, maximum and object distance
 * elements, a row spacing rule, a row spacing value and control properties. Parsing reads each
 * known child element into a single field and skips everything else, while the setter delegates
 * and the ctrlPr adder let other code fill the same fields. writeElement serialises the fields
 * that are not null, in a fixed order under the m prefix. The field state is shared by the parse,
 * set and write paths, so a value set after parsing replaces the parsed one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EqArrPr extends /*CT_EqArrPrElementData*/ElementBase3
{
	/**
	 * A null child means it is absent, and it is omitted from output.
	 */
	private MathEnumValue baseJc;
	private MathIntElement maxDist;
	private MathIntElement objDist;
	private ByteValElement3 rSpRule;
	private LongValElement2 rSp;
	private CtrlPr ctrlPr;
	/**
	 * Delegate pairs created in initDelegates and exposed through the public getters below.
	 */
	private MathEnumValue.Adder baseJcAdder;
	private MathEnumValue.Setter baseJcSetter;
	private MathIntElement.Adder maxDistAdder;
	private MathIntElement.Setter maxDistSetter;
	private MathIntElement.Adder objDistAdder;
	private MathIntElement.Setter objDistSetter;
	private ByteValElement3.Adder rSpRuleAdder;
	private ByteValElement3.Setter rSpRuleSetter;
	private LongValElement2.Adder rSpAdder;
	private LongValElement2.Setter rSpSetter;
	private CtrlPr.Adder ctrlPrAdder;
	private CtrlPr.Setter ctrlPrSetter;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		// Kept so that only this element's own end tag ends the loop.
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing tag ends parsing at once, leaving the children untouched.
		if (reader.isEmptyElement()) return;
		// Set only after skip(), which already advanced the reader, so the loop does not call
		// read() again and lose a node.
		boolean processed = false;
		for (;;)
		{
			// a skipped element already leaves the reader on the next node
			if (!(processed && !reader.isEof() || reader.read())) return;
			processed = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					// Indices 0 to 5 follow the order of elementNames; any other index falls to
					// the default branch.
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						case 0:
							// Each child reads its own element; a second baseJc, or a second of
							// any other child, overwrites the first.
							baseJc = new MathEnumValue(reader);
							break;
						case 1:
							maxDist = new MathIntElement(reader);
							break;
						case 2:
							objDist = new MathIntElement(reader);
							break;
						case 3:
							rSpRule = new ByteValElement3(reader);
							break;
						case 4:
							rSp = new LongValElement2(reader);
							break;
						case 5:
							// ctrlPr read here bypasses the uniqueness check in addCtrlPr, so a
							// later one replaces an earlier one.
							ctrlPr = new CtrlPr(reader);
							break;
						default:
							// Skipping the whole unknown subtree keeps its descendants from being
							// matched against the child names above.
							reader.skip();
							processed = true;
							break;
					}
					continue;
				case XmlReader.END_ELEMENT:
					// Only the end tag whose local name equals this element's name finishes
					// parsing; any other end tag is passed over.
					if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) return;
					continue;
				// Node types other than elements and end tags are passed over.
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
	 * Parses from the reader through the base parseFrom.
	 */
	public EqArrPr(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	/**
	 * Builds the element through the base initDefaults; reset and createChildren here add no
	 * children.
	 */
	public EqArrPr()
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
		// Every delegate carries a fixed string id; the setters pass their argument to the private
		// setter for the same field.
		baseJcAdder = new MathEnumValue.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddBaseJcInternal()";} };
		baseJcSetter = new MathEnumValue.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetBaseJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_YAlignElementData)";} @Override public void apply(MathEnumValue arg1) { EqArrPr.this.setBaseJc(arg1);} };
		maxDistAdder = new MathIntElement.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddMaxDistInternal()";} };
		maxDistSetter = new MathIntElement.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetMaxDistInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";} @Override public void apply(MathIntElement arg1) { EqArrPr.this.setMaxDist(arg1);} };
		objDistAdder = new MathIntElement.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddObjDistInternal()";} };
		objDistSetter = new MathIntElement.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetObjDistInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";} @Override public void apply(MathIntElement arg1) { EqArrPr.this.setObjDist(arg1);} };
		rSpRuleAdder = new ByteValElement3.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddRSpRuleInternal()";} };
		// The rSpRule and rSp setters forward through invoke rather than apply, so callers reach
		// them by that method.
		rSpRuleSetter = new ByteValElement3.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetRSpRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SpacingRuleElementData)";} @Override public void invoke(ByteValElement3 arg1) { EqArrPr.this.setRSpRule(arg1);} };
		rSpAdder = new LongValElement2.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddRSpInternal()";} };
		rSpSetter = new LongValElement2.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetRSpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";} @Override public void invoke(LongValElement2 arg1) { EqArrPr.this.setRSp(arg1);} };
		// The only adder here that overrides add, returning the object that addCtrlPr creates.
		ctrlPrAdder = new CtrlPr.Adder(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.AddCtrlPrInternal()";} @Override public CtrlPr add(){ return EqArrPr.this.addCtrlPr();} };
		ctrlPrSetter = new CtrlPr.Setter(){ @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_EqArrPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";} };
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// The start tag takes the caller's prefix and name, while each child is written with
		// prefix m under its fixed local name.
		writer.writeStartElement(prefix, localName, null);
		// Output order is always baseJc, maxDist, objDist, rSpRule, rSp, ctrlPr, whatever order
		// the input used.
		if (baseJc != null) baseJc.writeElement("m", writer, "baseJc");
		if (maxDist != null) maxDist.writeElement("m", writer, "maxDist");
		if (objDist != null) objDist.writeElement("m", writer, "objDist");
		if (rSpRule != null) rSpRule.writeElement("m", writer, "rSpRule");
		if (rSp != null) rSp.writeElement("m", writer, "rSp");
		if (ctrlPr != null) ctrlPr.writeElement("m", writer, "ctrlPr");
		// Closes the element only after all children, so they nest inside it.
		writer.writeEndElement();
	}
	
	/**
	 * Sets <code>m:baseJc</code> element.
	 * @see MathEnumValue.Setter
	 */
	public final MathEnumValue.Setter getBaseJcSetter()
	{
		// Applying a MathEnumValue through this delegate replaces baseJc, and null removes it from
		// output.
		return baseJcSetter;
	}
	
	/** @see #getBaseJcSetter() */
	private void setBaseJc(MathEnumValue value)
	{
		baseJc = value;
	}
	
	/**
	 * Sets <code>m:maxDist</code> element.
	 * @see MathIntElement.Setter
	 */
	public final MathIntElement.Setter getMaxDistSetter()
	{
		return maxDistSetter;
	}
	
	/** @see #getMaxDistSetter() */
	private void setMaxDist(MathIntElement value)
	{
		maxDist = value;
	}
	
	/**
	 * Sets <code>m:objDist</code> element.
	 * @see MathIntElement.Setter
	 */
	public final MathIntElement.Setter getObjDistSetter()
	{
		return objDistSetter;
	}
	
	/** @see #getObjDistSetter() */
	private void setObjDist(MathIntElement value)
	{
		objDist = value;
	}
	
	/**
	 * Sets <code>m:rSpRule</code> element.
	 * @see ByteValElement3.Setter
	 */
	public final ByteValElement3.Setter getRSpRuleSetter()
	{
		// The rSpRule setter forwards through invoke to setRSpRule.
		return rSpRuleSetter;
	}
	
	/** @see #getRSpRuleSetter() */
	private void setRSpRule(ByteValElement3 value)
	{
		rSpRule = value;
	}
	
	/**
	 * Sets <code>m:rSp</code> element.
	 * @see LongValElement2.Setter
	 */
	public final LongValElement2.Setter getRSpSetter()
	{
		// The rSp setter forwards through invoke to setRSp.
		return rSpSetter;
	}
	
	/** @see #getRSpSetter() */
	private void setRSp(LongValElement2 value)
	{
		rSp = value;
	}
	
	/**
	 * Adds <code>m:ctrlPr</code> element.
	 * @see CtrlPr.Adder
	 */
	public final CtrlPr.Adder getCtrlPrAdder()
	{
		// The add() of this delegate creates the one ctrlPr child through addCtrlPr.
		return ctrlPrAdder;
	}
	
	/** @see #getCtrlPrAdder() */
	private CtrlPr addCtrlPr()
	{
		// Throws once ctrlPr exists, whether it came from parsing or from an earlier add, so at
		// most one is created this way.
		if (ctrlPr != null) throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		// Returns the stored instance, so changes the caller makes appear in the output.
		return ctrlPr = new CtrlPr();
	}
	
	/**
	 * These getters return the stored child or null; none creates a default.
	 */
	public final MathEnumValue getBaseJc()
	{
		return baseJc;
	}
	
	public final MathIntElement getMaxDist()
	{
		return maxDist;
	}
	
	public final MathIntElement getObjDist()
	{
		return objDist;
	}
	
	public final ByteValElement3 getRSpRule()
	{
		return rSpRule;
	}
	
	public final LongValElement2 getRSp()
	{
		return rSp;
	}
	
	public final CtrlPr getCtrlPr()
	{
		return ctrlPr;
	}
	
	
	/**
	 * Delegate types by which a parent adds or sets a whole EqArrPr.
	 */
	public static abstract class Adder extends Delegate
	{
	}
	
	public static abstract class Setter extends Delegate
	{
		abstract public void apply(EqArrPr value);
	}
	
	/**
	 * Must list the names in the same order as the case labels in parseElement.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(// 0-5
			"baseJc",
			"maxDist",
			"objDist",
			"rSpRule",
			"rSp",
			"ctrlPr"
	);
}
