/*
 * Reads and writes an element with up to four optional children in a fixed order: a text block,
 * shape properties, text properties and an extension list. parseElement walks the child nodes
 * once, hands each recognized start element to its own parser class and stores the result in one
 * field, skipping any other child. writeElement emits the non-null fields in the same order.
 * initDelegates builds small callback objects that let outside code create or replace a child
 * through the private add and set methods, and each add method refuses to create a second
 * instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisUnitsLabelParser extends ElementBase3
{
	/**
	 * Each child field stays null when its element is absent, and writeElement then leaves that
	 * element out.
	 */
	private TextContentData text;
	private ShapePropertiesData shapeProperties;
	private TextBody textBody;
	private ExtensionListElement2 extLst;

	/**
	 * Callback objects assigned in initDelegates; each getDelegateId returns a fixed identifier,
	 * and its create or apply method forwards to the matching private add or set method below.
	 */
	private TextContentData.AddContentDelegate textAdder;
	private TextContentData.SetContentDelegate textSetter;
	private ShapePropertiesData.Factory shapePropertiesAdder;
	private ShapePropertiesData.Setter shapePropertiesSetter;
	private TextBody.TextBodyFactory textBodyAdder;
	private TextBody.TextBodySetter textBodySetter;
	private ExtensionListElement2.Adder extLstAdder;
	private ExtensionListElement2.Setter extLstSetter;

	/**
	 * Maps child local names to indexes 0 to 3, the order the switch in parseElement expects; a
	 * name not in the table falls to the default branch.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("tx", "spPr", "txPr", "extLst");

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is captured before readAttributes moves the reader, and it is used to recognize
		// this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Reads child nodes until the end element (node type 15) of this element; node type 1 is a start element.
		boolean unknownSkipped = false;
		// After reader.skip() the reader already stands on the next node, so the unknownSkipped
		// flag makes the condition test for end of input instead of calling read() again, which
		// would lose that node. Otherwise each pass calls read(), and the loop stops at end of
		// input or at an end element whose local name equals this element's.
		while ((unknownSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT
				|| !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unknownSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.getIndex(reader.getLocalName()))
				{
					case 0:
						// A second tx child replaces the first here without error, unlike addText,
						// which throws.
						text = new TextContentData(reader);
						break;
					case 1:
						shapeProperties = new ShapePropertiesData(reader);
						break;
					case 2:
						textBody = new TextBody(reader);
						break;
					case 3:
						extLst = new ExtensionListElement2(reader);
						break;
					default:
						// Skips the whole unknown subtree, including its descendants.
						reader.skip();
						unknownSkipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}


	/**
	 * Parsing constructor; the work is delegated to the inherited parseFrom.
	 */
	public AxisUnitsLabelParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Creates an empty instance with every child null, to be filled through the adder and setter
	 * callbacks.
	 */
	public AxisUnitsLabelParser()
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
		// These anonymous objects capture this instance, so calling create or apply on them
		// changes this element's fields.
		this.textAdder = new TextContentData.AddContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxInternal()";
			}

			@Override
			public TextContentData resolveOwner()
			{
				return addText();
			}
		};

		this.textSetter = new TextContentData.SetContentDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
			}

			@Override
			public void applyTo(TextContentData text)
			{
				setText(text);
			}
		};

		this.shapePropertiesAdder = new ShapePropertiesData.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddSpPrInternal()";
			}

			@Override
			public ShapePropertiesData create()
			{
				return addShapeProperties();
			}
		};

		this.shapePropertiesSetter = new ShapePropertiesData.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapePropertiesData shapeProperties)
			{
				setShapeProperties(shapeProperties);
			}
		};

		this.textBodyAdder = new TextBody.TextBodyFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxPrInternal()";
			}

			@Override
			public TextBody create()
			{
				return addTextBody();
			}
		};

		this.textBodySetter = new TextBody.TextBodySetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody textBody)
			{
				setTextBody(textBody);
			}
		};

		this.extLstAdder = new ExtensionListElement2.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddExtLstInternal()";
			}

		};

		this.extLstSetter = new ExtensionListElement2.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListElement2 extLst)
			{
				setExtLst(extLst);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
	{
		// Children are always written with the cx prefix, whatever prefix the caller passes for
		// this element.
		writer.writeStartElement(nsPrefix, localName, null);

		if (text != null)
			text.writeElement("cx", writer, "tx");

		if (shapeProperties != null)
			shapeProperties.writeElement("cx", writer, "spPr");

		if (textBody != null)
			textBody.writeElement("cx", writer, "txPr");

		if (extLst != null)
			extLst.writeElement("cx", writer, "extLst");

		writer.writeEndElement();
	}

	public final TextContentData.SetContentDelegate getTextSetter()
	{
		return this.textSetter;
	}

	/**
	 * Creates the text child on the first call; a second call throws, so a caller that wants to
	 * replace it must go through the setter.
	 */
	private TextContentData addText()
	{
		if (this.text != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");

		this.text = new TextContentData();
		return this.text;
	}

	/**
	 * Replaces the child without checks; null clears it, and writeElement then omits tx.
	 */
	private void setText(TextContentData text)
	{
		this.text = text;
	}

	public final ShapePropertiesData.Factory getShapePropertiesAdder()
	{
		return this.shapePropertiesAdder;
	}

	/**
	 * Same one-instance rule as addText, applied to spPr.
	 */
	private ShapePropertiesData addShapeProperties()
	{
		if (this.shapeProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");

		this.shapeProperties = new ShapePropertiesData();
		return this.shapeProperties;
	}

	private void setShapeProperties(ShapePropertiesData shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}

	public final TextBody.TextBodyFactory getTextBodyAdder()
	{
		return this.textBodyAdder;
	}

	/**
	 * Same one-instance rule, applied to txPr.
	 */
	private TextBody addTextBody()
	{
		if (this.textBody != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");

		this.textBody = new TextBody();
		return this.textBody;
	}

	private void setTextBody(TextBody textBody)
	{
		this.textBody = textBody;
	}

	public final ExtensionListElement2.Setter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	private void setExtLst(ExtensionListElement2 extLst)
	{
		this.extLst = extLst;
	}

	/**
	 * Null when no tx child was read, added or set.
	 */
	public final TextContentData getText()
	{
		return this.text;
	}

	public final ShapePropertiesData getShapeProperties()
	{
		return this.shapeProperties;
	}

	public final TextBody getTextBody()
	{
		return this.textBody;
	}

	public final ExtensionListElement2 getExtLst()
	{
		return this.extLst;
	}

	/**
	 * Callback type whose create returns an instance of this class, for a parent element that owns
	 * one.
	 */
	public static abstract class Adder extends DelegateBase
	{
		public abstract AxisUnitsLabelParser create();
	}

	public static abstract class Setter extends DelegateBase
	{
	}

}
