/*
 * Parses a numeric rule element: seven attributes go into typed fields, and an optional extLst
 * child is built from the reader. writeElement writes them back, leaving out each optional
 * attribute that still equals its default. reset sets those defaults: typeCode -1, FOR_SELF, an
 * empty forName, PT_TYPE_ALL, and NaN for the three numbers, where NaN marks a missing value. The
 * extLst child can also be created or replaced through the two delegates built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class NumericRuleParser extends ElementBase3
{
	/**
	 * Position found by AttributeNames2.indexOf for the "type" text; reset sets -1.
	 */
	private int typeCode;
	private int forTarget;
	private String forName;
	private int ptType;
	/**
	 * val, fact and max use NaN for absent: with val="2.5" and no fact, value becomes 2.5 while
	 * factor stays NaN, so only val is written back.
	 */
	private double value;
	private double factor;
	private double maxValue;
	private ExtensionList2 extLst;

	public static abstract class SetterBase extends DelegateBase
	{
	}

	public static abstract class AdderBase extends DelegateBase
	{
	}

	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * Both defaults are computed once from the same parsers used on input, so writeElement can
	 * compare parsed values against them and omit equal ones.
	 */
	public final static int FOR_SELF = ElementSelectionA.parse("self");
	public final static int PT_TYPE_ALL = DiagramNodeType.parseNodeType("all");

	@Override
	protected void initDelegates()
	{
		extLstAdder = new ElementBase2.ElementSupplier()
		{
			@Override
			public ElementBase2 get()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.AddExtLstInternal()";
			}

		};

		extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_NumericRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	/**
	 * Index 0 names the only handled child element, and 1 to 7 name attributes: readAttributes has
	 * no case 0, and parseElement handles only 0, so a child named "type" is skipped.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = 
		new AttributeNameTable (
		"extLst",
 		"type",
 		"for",
 		"forName",
 		"ptType",
 		"val",
 		"fact",
 		"max"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes (reader);

		// An empty element keeps extLst null, and only the attributes count.
		if (reader.isEmptyElement())
			return;
		boolean localSkipSerializing = false;
		// after a skip the reader already stands on the next node, so it is read again only otherwise
		for (;(localSkipSerializing && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName));)
		{
			localSkipSerializing = false;
			switch (reader.getNodeType())
			{
			case XmlReader.ELEMENT:
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					// A second <extLst> child replaces the first without the check createExtLst
					// makes.
					this.extLst = new ExtensionList2 (reader); 
					break;
				default:
					// The flag set after skip stops the loop condition from reading again, because
					// skip already moved to the next node.
					reader.skip();
					localSkipSerializing = true;
					break;
				}
				break;
			}
		}
	}


	private void readAttributes (XmlReader reader)
	{
		for (; reader.moveToNextAttribute();)
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
			case 1:
				// Each attribute overwrites its field, so with a repeated name only the last value
				// read survives.
				this.typeCode = AttributeNames2.indexOf(reader.getValue());
				break;
			case 2:
				this.forTarget = ElementSelectionA.parse(reader.getValue());
				break;
			case 3:
				this.forName = reader.getValue();
				break;
			case 4:
				this.ptType = DiagramNodeType.parseNodeType(reader.getValue());
				break;
			case 5:
				this.value = parseDouble(reader.getValue());
				break;
			case 6:
				this.factor = parseDouble(reader.getValue());
				break;
			case 7:
				this.maxValue = parseDouble(reader.getValue());
				break;
				default:
					// retry the lookup with the resolved attribute name
					switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
				{
				case 1:
					this.typeCode = AttributeNames2.indexOf(reader.getValue());
					break;
				case 2:
					this.forTarget = ElementSelectionA.parse(reader.getValue());
					break;
				case 3:
					this.forName = reader.getValue();
					break;
				case 4:
					this.ptType = DiagramNodeType.parseNodeType(reader.getValue());
					break;
				case 5:
					this.value = parseDouble(reader.getValue());
					break;
				case 6:
					this.factor = parseDouble(reader.getValue());
					break;
				case 7:
					this.maxValue = parseDouble(reader.getValue());
					break;
				}
				break;
			}
		}
		// Brings the reader back to the element node after the attribute walk, as parseElement
		// needs it there for isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		typeCode = -1;
		// These defaults are the values writeElement compares against to decide what to leave out.
		forTarget = FOR_SELF;
		forName = "";
		ptType = PT_TYPE_ALL;
		value = Double.NaN;
		factor = Double.NaN;
		maxValue = Double.NaN;
	}


	@Override
	protected void createChildren()
	{
	}


	public NumericRuleParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NumericRuleParser()
	{
		initDefaults();
	}

	@Override
	public void writeElement(
    	String acceptOuterNsPrefix,
    	UriMappingWriter writer,
    	String nsPrefix)
    {
		writer.writeStartElement(acceptOuterNsPrefix, nsPrefix, null);
		// type is the one attribute always written; nameAt maps the stored position back to its
		// name.
		writer.writeUriAttribute("type", AttributeNames2.nameAt(typeCode));
		if (forTarget != FOR_SELF)
			writer.writeUriAttribute("for", ElementSelectionA.format(forTarget));
		if (!"".equals(forName))
			writer.writeUriAttribute("forName", forName);
		if (ptType != PT_TYPE_ALL)
			writer.writeUriAttribute("ptType", DiagramNodeType.formatNodeType(ptType));
		// DoubleHelper.isNaN is used because NaN never equals itself, so a plain comparison could
		// not detect it.
		if (!DoubleHelper.isNaN(value))
			writer.writeUriAttribute("val", XmlConvert.writeDoubleValue(value));
		if (!DoubleHelper.isNaN(factor))
			writer.writeUriAttribute("fact", XmlConvert.writeDoubleValue(factor));
		if (!DoubleHelper.isNaN(maxValue))
			writer.writeUriAttribute("max", XmlConvert.writeDoubleValue(maxValue));
		if (extLst != null)
			extLst.writeElement("dgm", writer, "extLst");
		writer.writeEndElement();
    }


	/**
	 * Throws if extLst already exists, whether parsed or created; otherwise stores and returns a
	 * new empty list.
	 */
	private ElementBase2 createExtLst()
	{
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * Replaces any existing list without a check; the cast throws ClassCastException when value is
	 * another ElementBase2 type.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionList2)value;
	}


	public final int getTypeCode()
	{
		return typeCode;
	}

	public final int getForTarget()
	{
		return forTarget;
	}

	public final String getForName()
	{
		return forName;
	}

	public final int getPtType()
	{
		return ptType;
	}

	/**
	 * NaN when no "val" attribute was read.
	 */
	public final double getValue()
	{
		return value;
	}

	public final double getFactor()
	{
		return factor;
	}

}
