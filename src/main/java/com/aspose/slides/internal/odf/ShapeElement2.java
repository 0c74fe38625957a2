/*
 * Holds one shape in the "dsp" drawing markup: an optional modelId attribute, required nvSpPr and
 * spPr elements, and optional style, txBody, txXfrm and extLst elements. parseElement reads the
 * attributes first, then builds each known child from the same reader and skips unknown ones.
 * Without a reader, the shape starts with empty nvSpPr and spPr from createChildren. Optional
 * parts are added later through the delegate objects built in initDelegates, and each adder
 * refuses to create a second instance. writeElement emits the attribute and children in one fixed
 * order and leaves out optional parts that are null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeElement2 extends OverridableElementData
{
	/**
	 * Value of the modelId attribute; it stays null when the attribute is absent.
	 */
	private String modelId;
	private NonVisualProps nvSpPr;
	private ShapePropertiesData spPr;
	private StyleReferencesData style;
	private TextBody txBody;
	private Transform2D txXfrm;
	private ExtensionList2 extLst;

	private StyleReferencesData.Factory styleAdder;
	private StyleReferencesData.Placeholder styleSetter;
	private TextBody.TextBodyFactory txBodyAdder;
	private TextBody.TextBodySetter txBodySetter;
	private Transform2D.PositionGetter txXfrmAdder;
	private Transform2D.PositionSetter txXfrmSetter;
	private ElementBase2.ElementSupplier extLstAdder;
	private ElementBase2.ElementSetter extLstSetter;

	/**
	 * readAttributes looks up only index 6, "modelId". Child elements are matched by name in
	 * parseElement instead.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[] { "nvSpPr", "spPr", "style", "txBody", "txXfrm", "extLst", "modelId" });

	@Override protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean nextElement = false;
		// after skip() the reader already stands on the next node, so no read is needed
		while ((nextElement && !reader.isEof()) || reader.read())
		{
			nextElement = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				String localName = reader.getLocalName();
				// Each known child overwrites any earlier child of the same name.
				if (localName.equals("nvSpPr"))
				{
					nvSpPr = new NonVisualProps(reader);
				}
				else if (localName.equals("spPr"))
				{
					spPr = new ShapePropertiesData(reader);
				}
				else if (localName.equals("style"))
				{
					style = new StyleReferencesData(reader);
				}
				else if (localName.equals("txBody"))
				{
					txBody = new TextBody(reader);
				}
				else if (localName.equals("txXfrm"))
				{
					txXfrm = new Transform2D(reader);
				}
				else if (localName.equals("extLst"))
				{
					extLst = new ExtensionList2(reader);
				}
				else
				{
					reader.skip();
					nextElement = true;
                    continue;
				}
				continue;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Skips namespace declarations, so an xmlns:... attribute is never compared against
			// the table.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			// The first lookup uses the name exactly as the reader reports it, including any
			// prefix.
			int attributeIndex = attributeNames.indexOf(reader.getName());
			boolean matched = false;
			if (attributeIndex == 6)
			{
				matched = true;
				modelId = reader.getValue();
			}
			// fall back to the name as resolved by the base class
			if (!matched)
			{
				attributeIndex = attributeNames.indexOf(qualifiedName(reader));
				if (attributeIndex == 6)
				{
					modelId = reader.getValue();
				}
			}
		}
		// Moves the reader from the last attribute back to the element node. parseElement's
		// isEmptyElement and read calls rely on the reader being positioned on the element.
		reader.moveToElement();
	}

	public ShapeElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ShapeElement2()
	{
		initDefaults();
	}

	@Override protected void reset()
	{
	}

	@Override protected void initDelegates()
	{
		// Each delegate pairs an id string with a call into one of the private add or set methods
		// below. The getters hand these delegates out, which is the only route to those methods
		// from outside.
		styleAdder = new StyleReferencesData.Factory() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddStyleInternal()";
			}

			@Override public StyleReferencesData create()
			{
				return addStyle();
			}
		};
		styleSetter = new StyleReferencesData.Placeholder() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
		txBodyAdder = new TextBody.TextBodyFactory() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxBodyInternal()";
			}

			@Override public TextBody create()
			{
				return addTxBody();
			}
		};
		txBodySetter = new TextBody.TextBodySetter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override public void apply(TextBody value)
			{
				setTxBody(value);
			}
		};
		txXfrmAdder = new Transform2D.PositionGetter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddTxXfrmInternal()";
			}

			@Override public Transform2D get()
			{
				return addTxXfrm();
			}
		};
		txXfrmSetter = new Transform2D.PositionSetter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetTxXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
			}

			@Override public void apply(Transform2D value)
			{
				setTxXfrm(value);
			}
		};
		extLstAdder = new ElementBase2.ElementSupplier() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.AddExtLstInternal()";
			}

			@Override public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ElementBase2.ElementSetter() 
		{
			@Override public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_ShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	@Override protected void createChildren()
	{
		nvSpPr = new NonVisualProps();
		spPr = new ShapePropertiesData();
	}

	/**
	 * The modelId attribute is written before any child element. nvSpPr and spPr have no null
	 * check, so parsing or createChildren must have set them. The four optional children follow in
	 * fixed order, each only when non-null.
	 */
	@Override public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("modelId", modelId);
		nvSpPr.writeElement("dsp", writer, "nvSpPr");
		spPr.writeElement("dsp", writer, "spPr");
		if (style != null)
		{
			style.writeElement("dsp", writer, "style");
		}
		if (txBody != null)
		{
			txBody.writeElement("dsp", writer, "txBody");
		}
		if (txXfrm != null)
		{
			txXfrm.writeElement("dsp", writer, "txXfrm");
		}
		if (extLst != null)
		{
			extLst.writeElement("dsp", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override public StyleReferencesData.Factory getStyleFactory() {
		return styleAdder;
	}

	/**
	 * Creates and stores an empty style, and throws if one is already present, whether it was read
	 * from XML or added earlier.
	 */
	private StyleReferencesData addStyle()
	{
		if (style != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be added.");
		}
		style = new StyleReferencesData();
		return style;
	}

	@Override public TextBody.TextBodyFactory getTxBodyFactory() {
		return txBodyAdder;
	}

	private TextBody addTxBody()
	{
		if (txBody != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
		}
		txBody = new TextBody();
		return txBody;
	}

	/**
	 * Unlike addTxBody, this replaces any existing text body without a check, and null removes it.
	 */
	private void setTxBody(TextBody value)
	{
		txBody = value;
	}

	@Override public Transform2D.PositionSetter getTxXfrmSetter() {
		return txXfrmSetter;
	}

	/**
	 * Applies the same single-instance rule as addStyle, here to the text transform.
	 */
	private Transform2D addTxXfrm()
	{
		if (txXfrm != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txXfrm> element can be added.");
		}
		txXfrm = new Transform2D();
		return txXfrm;
	}

	private void setTxXfrm(Transform2D value)
	{
		txXfrm = value;
	}

	@Override public ElementBase2.ElementSetter getExtLstSetter() {
		return extLstSetter;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList2();
		return extLst;
	}

	private void setExtLst(ElementBase2 value)
	{
		// Because of the cast, an ElementBase2 that is not an ExtensionList2 fails with a
		// ClassCastException.
		extLst = (ExtensionList2)value;
	}

	@Override public String getModelId() {
		return modelId;
	}

	/**
	 * Accepts null, which is also the state when no modelId attribute was read.
	 */
	@Override public void setModelId(String value) {
		modelId = value;
	}

	@Override public FinalXmlElementBase getNvSpPr() {
		return nvSpPr;
	}

	@Override public ShapePropertiesData getSpPr() {
		return spPr;
	}

	@Override public StyleReferencesData getStyle() {
		return style;
	}

	@Override public TextBody getTxBody() {
		return txBody;
	}

	@Override public Transform2D getTxXfrm() {
		return txXfrm;
	}

	@Override public ElementBase2 getExtLst() {
		return extLst;
	}
}
