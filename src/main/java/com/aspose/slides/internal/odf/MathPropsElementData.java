/*
 * Holds a math property block made of up to nine optional children, each kept in its own field.
 * parseElement dispatches every known child tag to a matching element class built from the same
 * reader and stores it, skipping unknown tags. writeElement writes the present children back under
 * the m prefix in one fixed order, whatever the input order was. initDelegates builds an add and a
 * set delegate object with an identifier string for each child; set delegates route to the private
 * setters, and the ctrlPr add delegate routes to addCtrlPr, which refuses a second ctrlPr. Fields
 * left null are left out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathPropsElementData extends ElementBase3
{
	/**
	 * Each child here is optional: a null field means the tag was absent, and writeElement then
	 * skips it.
	 */
	private MathEnumValue baseJc;
	private MathIntElement plcHide;
	/**
	 * rSpRule and cGpRule share one element class, as do rSp, cSp and cGp below; only the field
	 * they land in and the tag name passed to writeElement tell them apart.
	 */
	private ByteValElement3 rSpRule;
	private ByteValElement3 cGpRule;
	private LongValElement2 rSp;
	private LongValElement2 cSp;
	private LongValElement2 cGp;
	private McsElementData mcs;
	/**
	 * During parsing this is assigned directly; on the delegate path only addCtrlPr creates it,
	 * and only once.
	 */
	private CtrlPr ctrlPr;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Local name of this element, kept to detect its matching end tag; the namespace is not
		// checked.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty tag such as <m:mPr/> leaves all nine fields null.
		if (reader.isEmptyElement())
			return;

		// After a skip() the reader already stands on the next node, so no further read is needed.
		for (boolean safeReadNext = false; safeReadNext && !reader.isEof() || reader.read();)
		{
			// Node type 15 is the closing tag, node type 1 an opening tag.
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			safeReadNext = false;
			// Only start tags are dispatched; text and whitespace between children are passed
			// over.
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Case labels 0 to 8 follow the order of names in tagNames, so adding or
				// reordering a name means renumbering the cases.
				switch (tagNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						MathEnumValue baseJc = new MathEnumValue(reader);
						// If baseJc appears twice, the second overwrites the first; the same
						// last-one-wins rule holds for every case in this switch.
						this.setBaseJc(baseJc);
					}
					break;
					case 1:
					{
						MathIntElement plcHide = new MathIntElement(reader);
						this.setPlcHide(plcHide);
					}
					break;
					case 2:
					{
						// rSpRule and cGpRule are parsed by the same class; only the target field
						// differs.
						ByteValElement3 rSpRule = new ByteValElement3(reader);
						this.setRSpRule(rSpRule);
					}
					break;
					case 3:
					{
						ByteValElement3 cGpRule = new ByteValElement3(reader);
						this.setCGpRule(cGpRule);
					}
					break;
					case 4:
					{
						// rSp, cSp and cGp all parse through the same class and differ only in the
						// setter that stores them.
						LongValElement2 rSp = new LongValElement2(reader);
						this.setRSp(rSp);
					}
					break;
					case 5:
					{
						LongValElement2 cSp = new LongValElement2(reader);
						this.setCSp(cSp);
					}
					break;
					case 6:
					{
						LongValElement2 cGp = new LongValElement2(reader);
						this.setCGp(cGp);
					}
					break;
					case 7:
					{
						McsElementData mcs = new McsElementData(reader);
						this.setMcs(mcs);
					}
					break;
					case 8:
					{
						CtrlPr ctrlPr = new CtrlPr(reader);
						// Assigned directly rather than through addCtrlPr, so a repeated ctrlPr in
						// the input replaces the earlier one instead of raising the exception
						// addCtrlPr throws.
						this.ctrlPr = ctrlPr;
					}
					break;
					default:
						// Any tag outside the nine names is skipped together with its whole
						// subtree.
						reader.skip();
						safeReadNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * This order fixes the switch case numbers in parseElement: baseJc is 0 and ctrlPr is 8.
	 */
	private static final AttributeNameTable tagNames = new AttributeNameTable("baseJc", "plcHide", "rSpRule",
			"cGpRule", "rSp", "cSp", "cGp", "mcs", "ctrlPr");

	/**
	 * Builds the block from the element the reader currently stands on, through the base class
	 * parseFrom.
	 */
	public MathPropsElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Instance made without a reader, for building the block in code through the delegates.
	 */
	public MathPropsElementData()
	{
		initDefaults();
	}

	/**
	 * Does nothing: unlike the list-holding classes beside it, this class has no collection to
	 * create.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// For the first eight children the add delegate carries only its identifier string and the
		// set delegate forwards its value to the matching private setter; ctrlPr is the other way
		// round.
		addBaseJcDelegate = new MathEnumValue.ValueOwner()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddBaseJcInternal()";
			}
		};

		// Setting through this delegate replaces any baseJc already held, with no check for an
		// existing one; the other set delegates behave the same way.
		setBaseJcDelegate = new MathEnumValue.ValueHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetBaseJcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_YAlignElementData)";
			}

			@Override
			public void apply(MathEnumValue value)
			{
				setBaseJc(value);
			}
		};

		addPlcHideDelegate = new MathIntElement.ValAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddPlcHideInternal()";
			}
		};

		setPlcHideDelegate = new MathIntElement.ValSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetPlcHideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
			}

			@Override
			public void apply(MathIntElement value)
			{
				setPlcHide(value);
			}
		};

		addRSpRuleDelegate = new ByteValElement3.ByteValAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddRSpRuleInternal()";
			}
		};

		setRSpRuleDelegate = new ByteValElement3.ByteValSetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetRSpRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SpacingRuleElementData)";
			}

			@Override
			public void invoke(ByteValElement3 value)
			{
				setRSpRule(value);
			}
		};

		addCGpRuleDelegate = new ByteValElement3.ByteValAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCGpRuleInternal()";
			}
		};

		setCGpRuleDelegate = new ByteValElement3.ByteValSetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCGpRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_SpacingRuleElementData)";
			}

			@Override
			public void invoke(ByteValElement3 value)
			{
				setCGpRule(value);
			}
		};

		addRSpDelegate = new LongValElement2.LongValAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddRSpInternal()";
			}
		};

		setRSpDelegate = new LongValElement2.LongValSetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetRSpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
			}

			@Override
			public void invoke(LongValElement2 value)
			{
				setRSp(value);
			}
		};

		addCSpDelegate = new LongValElement2.LongValAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCSpInternal()";
			}
		};

		setCSpDelegate = new LongValElement2.LongValSetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCSpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
			}

			@Override
			public void invoke(LongValElement2 value)
			{
				setCSp(value);
			}
		};

		addCGpDelegate = new LongValElement2.LongValAddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCGpInternal()";
			}
		};

		setCGpDelegate = new LongValElement2.LongValSetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCGpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_UnSignedIntegerElementData)";
			}

			@Override
			public void invoke(LongValElement2 value)
			{
				setCGp(value);
			}
		};

		addMcsDelegate = new McsElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddMcsInternal()";
			}
		};

		setMcsDelegate = new McsElementData.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetMcsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MCSElementData)";
			}

			@Override
			public void invoke(McsElementData value)
			{
				setMcs(value);
			}
		};

		// The only delegate here that creates a child: create() calls addCtrlPr, which builds an
		// empty CtrlPr, stores it and returns it.
		addCtrlPrDelegate = new CtrlPr.CtrlPrAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCtrlPrInternal()";
			}

			@Override
			public CtrlPr create()
			{
				return addCtrlPr();
			}
		};

		// Carries only its identifier; a ctrlPr is stored only by parsing or through the add
		// delegate above.
		setCtrlPrDelegate = new CtrlPr.RPrSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter writer, String localName)
	{
		// Children are written in the order baseJc, plcHide, rSpRule, cGpRule, rSp, cSp, cGp, mcs,
		// ctrlPr, each under the m prefix whatever ns was passed for this element.
		writer.writeStartElement(ns, localName, null);

		if (this.getBaseJc() != null)
		{
			this.getBaseJc().writeElement("m", writer, "baseJc");
		}
		if (this.getPlcHide() != null)
		{
			this.getPlcHide().writeElement("m", writer, "plcHide");
		}
		if (this.getRSpRule() != null)
		{
			this.getRSpRule().writeElement("m", writer, "rSpRule");
		}
		if (this.getCGpRule() != null)
		{
			this.getCGpRule().writeElement("m", writer, "cGpRule");
		}
		if (this.getRSp() != null)
		{
			this.getRSp().writeElement("m", writer, "rSp");
		}
		if (this.getCSp() != null)
		{
			this.getCSp().writeElement("m", writer, "cSp");
		}
		if (this.getCGp() != null)
		{
			this.getCGp().writeElement("m", writer, "cGp");
		}
		if (this.getMcs() != null)
		{
			McsElementData temp_mcs = this.getMcs();
			temp_mcs.writeElement("m", writer, "mcs");
		}
		if (this.getCtrlPr() != null)
		{
			this.getCtrlPr().writeElement("m", writer, "ctrlPr");
		}
		// The start tag was written unconditionally, so a block with every child null still comes
		// out as an empty element.
		writer.writeEndElement();
	}

	/**
	 * Callback through which a parent hands in a new property block; MathElementData implements
	 * invoke with its own setMPr.
	 */
	public abstract static class SetDelegate extends Delegate
	{
		public abstract void invoke(MathPropsElementData value);
	}

	/**
	 * Has no abstract method; MathElementData's instance overrides only getDelegateId.
	 */
	public abstract static class AddDelegate extends Delegate
	{
	}

	private MathEnumValue.ValueOwner addBaseJcDelegate;
	private MathEnumValue.ValueHandler setBaseJcDelegate;

	/**
	 * For the first eight children only the set delegate has a getter; for ctrlPr only the add
	 * delegate does.
	 */
	public final MathEnumValue.ValueHandler getSetBaseJcDelegate()
	{
		return this.setBaseJcDelegate;
	}

	private void setBaseJc(MathEnumValue baseJc)
	{
		this.baseJc = baseJc;
	}

	private MathIntElement.ValAdder addPlcHideDelegate;
	private MathIntElement.ValSetter setPlcHideDelegate;

	public final MathIntElement.ValSetter getSetPlcHideDelegate()
	{
		return this.setPlcHideDelegate;
	}

	private void setPlcHide(MathIntElement plcHide)
	{
		this.plcHide = plcHide;
	}

	private ByteValElement3.ByteValAddHandler addRSpRuleDelegate;
	private ByteValElement3.ByteValSetHandler setRSpRuleDelegate;

	public final ByteValElement3.ByteValSetHandler getSetRSpRuleDelegate()
	{
		return this.setRSpRuleDelegate;
	}

	private void setRSpRule(ByteValElement3 rSpRule)
	{
		this.rSpRule = rSpRule;
	}

	private ByteValElement3.ByteValAddHandler addCGpRuleDelegate;
	private ByteValElement3.ByteValSetHandler setCGpRuleDelegate;

	public final ByteValElement3.ByteValSetHandler getSetCGpRuleDelegate()
	{
		return this.setCGpRuleDelegate;
	}

	private void setCGpRule(ByteValElement3 cGpRule)
	{
		this.cGpRule = cGpRule;
	}

	private LongValElement2.LongValAddHandler addRSpDelegate;
	private LongValElement2.LongValSetHandler setRSpDelegate;

	public final LongValElement2.LongValSetHandler getSetRSpDelegate()
	{
		return this.setRSpDelegate;
	}

	private void setRSp(LongValElement2 rSp)
	{
		this.rSp = rSp;
	}

	private LongValElement2.LongValAddHandler addCSpDelegate;
	private LongValElement2.LongValSetHandler setCSpDelegate;

	public final LongValElement2.LongValSetHandler getSetCSpDelegate()
	{
		return this.setCSpDelegate;
	}

	private void setCSp(LongValElement2 cSp)
	{
		this.cSp = cSp;
	}

	private LongValElement2.LongValAddHandler addCGpDelegate;
	private LongValElement2.LongValSetHandler setCGpDelegate;

	public final LongValElement2.LongValSetHandler getSetCGpDelegate()
	{
		return this.setCGpDelegate;
	}

	private void setCGp(LongValElement2 cGp)
	{
		this.cGp = cGp;
	}

	private McsElementData.AddDelegate addMcsDelegate;

	private McsElementData.SetDelegate setMcsDelegate;

	public final McsElementData.SetDelegate getSetMcsDelegate()
	{
		return this.setMcsDelegate;
	}

	private void setMcs(McsElementData mcs)
	{

		this.mcs = mcs;
	}

	private CtrlPr.CtrlPrAdder addCtrlPrDelegate;
	private CtrlPr.RPrSetter setCtrlPrDelegate;

	public final CtrlPr.CtrlPrAdder getAddCtrlPrDelegate()
	{
		return this.addCtrlPrDelegate;
	}

	/**
	 * Keeps at most one ctrlPr on this path: if none is held, the first call creates and returns
	 * an empty CtrlPr and a second call throws. If parsing already stored a ctrlPr, even the first
	 * call throws.
	 */
	private CtrlPr addCtrlPr()
	{
		if (ctrlPr != null)
		{
			throw new Exception("Only one <ctrlPr> element can be added.");
		}
		// Stored before returning, so the caller fills in the same instance this block will later
		// write.
		ctrlPr = new CtrlPr();
		return ctrlPr;
	}

	/**
	 * Each getter returns the held instance itself, or null when that child is absent.
	 */
	public final MathEnumValue getBaseJc()
	{
		return baseJc;
	}

	public final MathIntElement getPlcHide()
	{
		return plcHide;
	}

	public final ByteValElement3 getRSpRule()
	{
		return rSpRule;
	}

	public final ByteValElement3 getCGpRule()
	{
		return cGpRule;
	}

	public final LongValElement2 getRSp()
	{
		return rSp;
	}

	public final LongValElement2 getCSp()
	{
		return cSp;
	}

	public final LongValElement2 getCGp()
	{
		return cGp;
	}

	public final McsElementData getMcs()
	{
		return mcs;
	}

	public final CtrlPr getCtrlPr()
	{
		return ctrlPr;
	}
}
