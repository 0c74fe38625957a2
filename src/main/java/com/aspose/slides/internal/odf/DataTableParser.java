/*
 * Reads and writes one chart data table element, whose children are border, outline and key flags,
 * shape properties, text properties and an extension list. parseElement walks the child elements
 * of the current XML node, looks each local name up in elementNames and builds the matching child
 * object from the reader. Unknown children are skipped. writeElement emits whichever children are
 * non-null, in table order, under the "c" prefix. Every child is optional, so a default instance
 * writes an empty element. initDelegates builds provider and setter delegates that reach the
 * private add and set methods. The add methods allow only one instance per child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Every child field may be null; none is required by writeElement.
 */
public class DataTableParser extends ElementBase3{
	private BooleanElementData showHorzBorder;
	private BooleanElementData showVertBorder;
	private BooleanElementData showOutline;
	private BooleanElementData showKeys;
	private ShapePropertiesData shapeProperties;
	private TextBody textBody;
	private ExtensionListElement extensionList;

	/**
	 * Provider and setter delegates built by initDelegates; each forwards to the add or set method
	 * for the same child.
	 */
	private BooleanElementData.VaryColorsFactory showHorzBorderProvider;
	private BooleanElementData.BooleanSetter showHorzBorderSetter;
	private BooleanElementData.VaryColorsFactory showVertBorderProvider;
	private BooleanElementData.BooleanSetter showVertBorderSetter;
	private BooleanElementData.VaryColorsFactory showOutlineProvider;
	private BooleanElementData.BooleanSetter showOutlineSetter;
	private BooleanElementData.VaryColorsFactory showKeysProvider;
	private BooleanElementData.BooleanSetter showKeysSetter;
	private ShapePropertiesData.Factory shapePropertiesProvider;
	private ShapePropertiesData.Setter shapePropertiesSetter;
	private TextBody.TextBodyFactory textBodyProvider;
	private TextBody.TextBodySetter textBodySetter;
	private ElementBase2.ElementSupplier extensionListProvider;
	private ElementBase2.ElementSetter extensionListSetter;

	/**
	 * Positions here are the case numbers in the parse switch. The txPr entry, for example, is
	 * index 5 and fills textBody.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable( 
		"showHorzBorder",  
		"showVertBorder",  
		"showOutline",  
		"showKeys",  
		"spPr",  
		"txPr",  
		"extLst"  		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Remembered so that only the end tag with this element's own local name stops the loop.
		String startName = reader.getLocalName();

		readHeader(reader);

		// A self-closing element has no children or end tag, so parsing stops before reading past
		// it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no further read is needed
		for (boolean shouldLoop = false; (shouldLoop && !reader.isEof()) || reader.read();)
		{
			// Reset on each pass so that a skip affects only the following iteration.
			shouldLoop = false;
			// node type 1: element start
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Each child constructor consumes its own element from the reader before control
				// returns here.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
				case 0: 
					showHorzBorder = new BooleanElementData(reader); continue;
				case 1: 
					showVertBorder = new BooleanElementData(reader); continue;
				case 2: 
					showOutline = new BooleanElementData(reader); continue;
				case 3: 
					showKeys = new BooleanElementData(reader); continue;
				case 4: 
					shapeProperties = new ShapePropertiesData(reader); continue;
				case 5: 
					// The txPr element is parsed as a TextBody and kept in the textBody field.
					textBody = new TextBody(reader); continue;
				case 6: 
					extensionList = new ExtensionListElement(reader); continue;
				}
				// Unknown elements are skipped whole, and their content is discarded rather than
				// kept for output.
				reader.skip();

				shouldLoop = true;

				continue;
			}
			// node type 15: end of the element this parser started on
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) 
				&& (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
			{
				break;
			}
		}

	}

	/**
	 * Reads nothing from the start tag, so attributes are ignored.
	 */
	private void readHeader(XmlReader reader)
	{

	}

	/**
	 * Populates the fields from the element the reader stands on through the inherited parseFrom.
	 */
	public DataTableParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * Creates an instance without reading XML through the inherited initDefaults.
	 */
	public  DataTableParser()
	{
		initDefaults();
	}

	/**
	 * Clears nothing; any stored children remain.
	 */
	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier string from getDelegateId and calls the
		// matching private method of this instance.
		showHorzBorderProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowHorzBorderInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addShowHorzBorder();
				}
		};
		showHorzBorderSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowHorzBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setShowHorzBorder(value);
				}
		};
		showVertBorderProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowVertBorderInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addShowVertBorder();
				}
		};
		showVertBorderSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowVertBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setShowVertBorder(value);
				}
		};
		showOutlineProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowOutlineInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addShowOutline();
				}
		};
		showOutlineSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowOutlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setShowOutline(value);
				}
		};
		showKeysProvider = new BooleanElementData.VaryColorsFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddShowKeysInternal()";
				}
				@Override
				public BooleanElementData create() {
					return addShowKeys();
				}
		};
		showKeysSetter = new BooleanElementData.BooleanSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetShowKeysInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
				}
				@Override
				public void apply(BooleanElementData value) {
					setShowKeys(value);
				}
		};
		shapePropertiesProvider = new ShapePropertiesData.Factory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddSpPrInternal()";
				}
				@Override
				public ShapePropertiesData create() {
					return addShapeProperties();
				}
		};
		shapePropertiesSetter = new ShapePropertiesData.Setter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
				}
				@Override
				public void apply(ShapePropertiesData value) {
					setShapeProperties(value);
				}
		};
		// This pair handles the txPr child, routing to addTextBody and setTextBody.
		textBodyProvider = new TextBody.TextBodyFactory() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddTxPrInternal()";
				}
				@Override
				public TextBody create() {
					return addTextBody();
				}
		};
		textBodySetter = new TextBody.TextBodySetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
				}
				@Override
				public void apply(TextBody value) {
					setTextBody(value);
				}
		};
		extensionListProvider = new ElementBase2.ElementSupplier() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddExtLstInternal()";
				}
				@Override
				public ElementBase2 get() {
					return addExtensionList();
				}
		};
		extensionListSetter = new ElementBase2.ElementSetter() {
				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
				@Override
				public void set(ElementBase2 value) {
					setExtensionList(value);
				}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		// Children follow the order of elementNames and always use the "c" prefix, whatever prefix
		// the outer element gets. With every field null, only the start and end of the outer
		// element are written.
		writer.writeStartElement(prefix, localName, null); 

		if (showHorzBorder != null)
			showHorzBorder.writeElement("c", writer, "showHorzBorder"); 
		if (showVertBorder != null)
			showVertBorder.writeElement("c", writer, "showVertBorder"); 
		if (showOutline != null)
			showOutline.writeElement("c", writer, "showOutline"); 
		if (showKeys != null)
			showKeys.writeElement("c", writer, "showKeys"); 
		if (shapeProperties != null)
			shapeProperties.writeElement("c", writer, "spPr"); 
		if (textBody != null)
			textBody.writeElement("c", writer, "txPr"); 
		if (extensionList != null)
			extensionList.writeElement("c", writer, "extLst"); 
		writer.writeEndElement();
	}

	public final BooleanElementData.VaryColorsFactory getShowHorzBorderProvider()
	{
		return showHorzBorderProvider;
	}

	/**
	 * Creates and stores a child only while the field is null. If a child already exists, from
	 * parsing or an earlier call, it throws instead of replacing it.
	 */
	private BooleanElementData addShowHorzBorder()
	{
		if (showHorzBorder != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showHorzBorder> element can be added.");
		}
		showHorzBorder = new BooleanElementData();
		return showHorzBorder;
	}

	/**
	 * Replaces the child with no check, so null removes it from output.
	 */
	private void setShowHorzBorder(BooleanElementData showHorzBorder)
	{
		this.showHorzBorder = showHorzBorder;
	}

	public final BooleanElementData.VaryColorsFactory getShowVertBorderProvider()
	{
		return showVertBorderProvider;
	}

	/**
	 * Same one-instance rule as addShowHorzBorder, applied to showVertBorder.
	 */
	private BooleanElementData addShowVertBorder()
	{
		if (showVertBorder != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showVertBorder> element can be added.");
		}
		showVertBorder = new BooleanElementData();
		return showVertBorder;
	}

	private void setShowVertBorder(BooleanElementData showVertBorder)
	{
		this.showVertBorder = showVertBorder;
	}

	public final BooleanElementData.VaryColorsFactory getShowOutlineProvider()
	{
		return showOutlineProvider;
	}

	/**
	 * Same one-instance rule, applied to showOutline.
	 */
	private BooleanElementData addShowOutline()
	{
		if (showOutline != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showOutline> element can be added.");
		}
		showOutline = new BooleanElementData();
		return showOutline;
	}

	private void setShowOutline(BooleanElementData showOutline)
	{
		this.showOutline = showOutline;
	}

	public final BooleanElementData.VaryColorsFactory getShowKeysProvider()
	{
		return showKeysProvider;
	}

	/**
	 * Same one-instance rule, applied to showKeys.
	 */
	private BooleanElementData addShowKeys()
	{
		if (showKeys != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <showKeys> element can be added.");
		}
		showKeys = new BooleanElementData();
		return showKeys;
	}

	private void setShowKeys(BooleanElementData showKeys)
	{
		this.showKeys = showKeys;
	}

	public final ShapePropertiesData.Factory getShapePropertiesProvider()
	{
		return shapePropertiesProvider;
	}

	/**
	 * Same one-instance rule, applied to spPr.
	 */
	private ShapePropertiesData addShapeProperties()
	{
		if (shapeProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		shapeProperties = new ShapePropertiesData();
		return shapeProperties;
	}

	private void setShapeProperties(ShapePropertiesData shapeProperties)
	{
		this.shapeProperties = shapeProperties;
	}

	public final TextBody.TextBodyFactory getTextBodyProvider()
	{
		return textBodyProvider;
	}

	/**
	 * Same one-instance rule, applied to txPr.
	 */
	private TextBody addTextBody()
	{
		if (textBody != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		textBody = new TextBody();
		return textBody;
	}

	private void setTextBody(TextBody textBody)
	{
		this.textBody = textBody;
	}

	/**
	 * For extLst, the getter hands out the setter delegate rather than the provider.
	 */
	public final ElementBase2.ElementSetter getExtensionListSetter()
	{
		return extensionListSetter;
	}

	/**
	 * Same one-instance rule, applied to extLst; it returns the new list through its ElementBase2
	 * supertype.
	 */
	private ElementBase2 addExtensionList()
	{
		if (extensionList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionListElement();
		return extensionList;
	}

	private void setExtensionList(ElementBase2 value)
	{
		// The value must be an ExtensionListElement or the cast throws ClassCastException. null
		// passes the cast and clears the child.
		extensionList = (ExtensionListElement) value;
	}

	public final BooleanElementData getShowHorzBorder()
	{
		return showHorzBorder;
	}

	public final BooleanElementData getShowVertBorder()
	{
		return showVertBorder;
	}

	public final BooleanElementData getShowOutline()
	{
		return showOutline;
	}

	public final BooleanElementData getShowKeys()
	{
		return showKeys;
	}

	public final ShapePropertiesData getShapeProperties()
	{
		return shapeProperties;
	}

	/**
	 * Holds the parsed txPr child.
	 */
	public final TextBody getTextBody()
	{
		return textBody;
	}

	public final ElementBase2 getExtensionList()
	{
		return extensionList;
	}

	/**
	 * Setter declares no method of its own. Provider declares create, which returns a
	 * DataTableParser.
	 */
	public static abstract class Setter extends Delegate
	{
	}
	public static abstract class Provider extends Delegate
	{
		public abstract DataTableParser create();
	}
}
