/*
 * Holds a title element's six optional children, tx, layout, overlay, spPr, txPr and extLst, each
 * in its own field, and has no attributes. parseElement fills the fields from child elements in
 * any order, a repeated child replacing the earlier one, and skips unknown children. Code building
 * a title uses the factories wired in initDelegates, which create an empty child, store it and
 * return it, throwing if that child already exists, while the setters behind the handlers replace
 * a child outright. writeElement emits whichever children are set, under the "c" prefix, in one
 * fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TitleElementData extends ElementBase3
{
	/**
	 * Each field stays null until its child is read, created or set.
	 */
	private TextParser tx;
	
	private LayoutElement layout;
	
	private BooleanElementData overlay;
	
	private ShapePropertiesData spPr;
	
	private TextBody txPr;
	
	private ExtensionListElement extLst;
	
	@Override
	protected void parseElement(XmlReader xr) 
	{
		String elementName = xr.getLocalName();
		
		readAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		
		// Set after skip(), which already moves the reader past the skipped child; the loop then
		// avoids a second read() that would pass over the next node.
		boolean contentRead = false;
		
		// reads up to the closing tag of this element; unknown children are skipped
		while ((contentRead && !xr.isEof() || xr.read())
				&& (xr.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xr.getLocalName(), elementName)))
		{
			contentRead = false;
			
			if (xr.getNodeType() == XmlReader.ELEMENT)
			{
				// Indices follow childNames; each known child is parsed by its own constructor
				// from the reader, and a second occurrence overwrites the field.
				switch (childNames.indexOf(xr.getLocalName()))
				{
					case 0:
						tx = new TextParser(xr);
						continue;
						
					case 1:
						layout = new LayoutElement(xr);
						continue;
						
					case 2:
						overlay = new BooleanElementData(xr);
						continue;
						
					case 3:
						spPr = new ShapePropertiesData(xr);
						continue;
						
					case 4:
						txPr = new TextBody(xr);
						continue;
						
					case 5:
						extLst = new ExtensionListElement(xr);
						continue;
						
					default:
						xr.skip();
						contentRead = true;
						continue;
				}//switch
			}
		}//while	
	}
	
	/**
	 * The reader never moves onto an attribute here, so no moveToElement is needed before
	 * parseElement tests isEmptyElement.
	 */
	private void readAttributes(XmlReader xr) 
	{
		// this element reads no attributes
	}
	
	public TitleElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public TitleElementData(){ initDefaults(); }
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// Each factory calls a create method that refuses a second child; each handler that
		// overrides apply or set replaces the field through its setter.
		txFactory = new TextParser.Adder(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTxInternal()";
			}
			@Override
			public TextParser create()
			{
				return createTx();
			}
			
		};
		
		txHandler = new TextParser.Setter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
			}	
		};
		
		layoutFactory = new LayoutElement.LayoutFactory(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddLayoutInternal()";
			}
			@Override
			public LayoutElement create()
			{
				return createLayout();
			}
			
		};
		
		layoutHandler = new LayoutElement.LayoutSetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}
			@Override
			public void apply(LayoutElement value)				{
				setLayout(value);
			}
		};
		
		overlayFactory = new BooleanElementData.VaryColorsFactory(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddOverlayInternal()";
			}
			@Override
			public BooleanElementData create()
			{
				return createOverlay();
			}
			
		};
		
		overlayHandler = new BooleanElementData.BooleanSetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
			@Override
			public void apply(BooleanElementData value)				{
				setOverlay(value);
			}
		};
		
		spPrFactory = new ShapePropertiesData.Factory(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddSpPrInternal()";
			}
			@Override
			public ShapePropertiesData create()
			{
				return createSpPr();
			}
			
		};
		
		spPrHandler = new ShapePropertiesData.Setter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}
			@Override
			public void apply(ShapePropertiesData value)				{
				setSpPr(value);
			}
		};
		
		txPrFactory = new TextBody.TextBodyFactory(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddTxPrInternal()";
			}
			@Override
			public TextBody create()
			{
				return createTxPr();
			}
			
		};
		
		txPrHandler = new TextBody.TextBodySetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}
			@Override
			public void apply(TextBody value)				{
				setTxPr(value);
			}
		};
		
		// extLst uses the general ElementBase2 supplier and setter types, so its setter has to
		// cast back to ExtensionListElement.
		extLstFactory = new ElementBase2.ElementSupplier(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return createExtLst();
			}
			
		};
		
		extLstHandler = new ElementBase2.ElementSetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);	
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement (String prefix, UriMappingWriter writer, String elName)
	{
		writer.writeStartElement (prefix, elName, null);	
	
		
		// Children are written in this fixed order whatever order they were read or set in, and
		// null fields are left out; with none set the element is written empty.
		if (tx != null)
		{
			tx.writeElement ("c", writer, "tx");
		}
		
		if (layout != null)
		{
			layout.writeElement("c", writer, "layout");
		}
		
		if (overlay != null)
		{
			overlay.writeElement("c", writer, "overlay");
		}
		
		if (spPr != null)
		{
			spPr.writeElement("c", writer, "spPr");
		}
		
		if (txPr != null)
		{
			txPr.writeElement("c", writer, "txPr");
		}
		
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		
		writer.writeEndElement ();
	}
	
	public static abstract class TitleFactory extends Delegate
	{
		public abstract TitleElementData create (); 
	}
	
	public static abstract class TitleHandler extends Delegate
	{
	}
	
	private TextParser.Adder txFactory;	

	public final TextParser.Adder getTxFactory()
	{
		return txFactory;
	}

	/**
	 * Creates tx only when absent: a second call throws rather than replacing the existing child,
	 * unlike a repeated tx in parseElement.
	 */
	private TextParser createTx()
	{
		if (this.tx != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		}
		this.tx = new TextParser();
		return this.tx;
	}
	
	private TextParser.Setter txHandler;

	
	private LayoutElement.LayoutFactory layoutFactory;	

	public final LayoutElement.LayoutFactory getLayoutFactory()
	{
		return layoutFactory;
	}

	/**
	 * Same single-instance rule as createTx, applied to layout; createOverlay, createSpPr and
	 * createTxPr follow it too.
	 */
	private LayoutElement createLayout()
	{
		if (this.layout != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <layout> element can be added.");
		}
		this.layout = new LayoutElement();
		return this.layout;
	}
	
	private LayoutElement.LayoutSetter layoutHandler;

	/**
	 * Replaces layout with no check; null clears it, so writeElement then omits it.
	 */
	private void setLayout (LayoutElement layout)
	{
		this.layout = layout;
	}
	
	private BooleanElementData.VaryColorsFactory overlayFactory;	

	public final BooleanElementData.VaryColorsFactory getOverlayFactory()
	{
		return overlayFactory;
	}

	private BooleanElementData createOverlay()
	{
		if (this.overlay != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <overlay> element can be added.");
		}
		this.overlay = new BooleanElementData();
		return this.overlay;
	}
	
	private BooleanElementData.BooleanSetter overlayHandler;

	private void setOverlay (BooleanElementData overlay)
	{
		this.overlay = overlay;
	}
	
	private ShapePropertiesData.Factory spPrFactory;	

	public final ShapePropertiesData.Factory getSpPrFactory()
	{
		return spPrFactory;
	}

	private ShapePropertiesData createSpPr()
	{
		if (this.spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		this.spPr = new ShapePropertiesData();
		return this.spPr;
	}
	
	private ShapePropertiesData.Setter spPrHandler;

	private void setSpPr (ShapePropertiesData spPr)
	{
		this.spPr = spPr;
	}
	
	private TextBody.TextBodyFactory txPrFactory;	

	public final TextBody.TextBodyFactory getTxPrFactory()
	{
		return txPrFactory;
	}

	private TextBody createTxPr()
	{
		if (this.txPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
		}
		this.txPr = new TextBody();
		return this.txPr;
	}
	
	private TextBody.TextBodySetter txPrHandler;

	private void setTxPr (TextBody txPr)
	{
		this.txPr = txPr;
	}
	
	private ElementBase2.ElementSupplier extLstFactory;	

	/**
	 * Returns the new ExtensionListElement as ElementBase2 to fit the supplier type; throws if
	 * extLst already exists.
	 */
	private ElementBase2 createExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		this.extLst = new ExtensionListElement();
		return this.extLst;
	}
	
	private ElementBase2.ElementSetter extLstHandler;

	/**
	 * Only extLst exposes its handler; the other children expose their factories instead.
	 */
	public final ElementBase2.ElementSetter getExtLstHandler()
	{
		return extLstHandler;
	}

	private void setExtLst (ElementBase2 extLst)
	{
		// The cast throws ClassCastException for any ElementBase2 that is not an
		// ExtensionListElement; null passes the cast and clears extLst.
		this.extLst = (ExtensionListElement) extLst;
	}
	
	public final TextParser getTx()
	{
		return tx;
	}
	
	public final LayoutElement getLayout()
	{
		return layout;
	}
	
	public final BooleanElementData getOverlay()
	{
		return overlay;
	}
	
	public final ShapePropertiesData getSpPr()
	{
		return spPr;
	}
	
	public final TextBody getTxPr()
	{
		return txPr;
	}
	
	/**
	 * Typed as ElementBase2 though the field only ever holds an ExtensionListElement or null.
	 */
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
	
	private static final AttributeNameTable childNames;
	
	static
	{
		// The order here sets the case numbers used in parseElement.
		childNames = new AttributeNameTable("tx", "layout", "overlay", "spPr", "txPr", "extLst");
	}
}
